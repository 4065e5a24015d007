/*
 * Sends events through the StatisticsManager singleton and reads them back from a local statistics
 * server. The server's URL goes into a system property before any test runs and is cleared after
 * all of them. Because both tests share the server, each test picks out its own events by id with
 * awaitEvents, which polls until enough matching events are in. The second test reaches its share
 * event by clicking through the real post page, which is built on FeedServer's data.
 */
package com.dallevex.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.ui.home.FeedServer;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtpserver.StatisticsServer;

/** Job: the app's events go to the statistics server (set up at the app's start) with who and where they came from. */
@RunWith(RobolectricTestRunner.class)
public class LiveStatisticsJobTest {

    private static StatisticsServer server;

    @Rule
    public final FeedServer world = new FeedServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StatisticsServer.start(0);
        // Reports go to this URL, and clearing the property in @AfterClass leaves no address
        // behind for later test classes.
        System.setProperty(LiveStaticsicsSdk.REPORT_URL_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(LiveStaticsicsSdk.REPORT_URL_PROPERTY);
        server.stop();
    }

    /** The events with these ids, as the server got them (the app reports others too, such as page views). */
    private static List<JSONObject> awaitEvents(String... ids) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        // Makes at most 100 polls of 50 ms, about 5 s in all. On timeout the shorter list is
        // returned, and the caller's size assertion then fails.
        for (int i = 0; i < 100 && events.size() < ids.length; i++) {
            Thread.sleep(50);
            // Each poll rebuilds the list from the server's whole record, so order follows the
            // server and nothing is counted twice across polls. Matching events are counted rather
            // than distinct ids, so two reports with one id also end the wait.
            events.clear();
            for (JSONObject event : server.getEvents()) {
                if (List.of(ids).contains(event.getString("eventId"))) {
                    events.add(event);
                }
            }
        }
        return events;
    }

    @Test
    public void theAppsEventsReachTheServerInOrderWithUserAndApp() throws Exception {
        // The uid is set before each event, so each report carries the id current when it was
        // made: 7 for the tab click and 8 for the list click.
        UserUtils.setUdbId(7L);
        StatisticsManager.getInstance().onEvent("usr/click/tab");
        UserUtils.setUdbId(8L);
        StatisticsManager.getInstance().onEvent("usr/click/list", Collections.singletonMap("pos", "3"));

        List<JSONObject> events = awaitEvents("usr/click/tab", "usr/click/list");
        assertEquals(2, events.size());
        assertEquals("usr/click/tab", events.get(0).getString("eventId"));
        assertEquals(7L, events.get(0).getLong("uid"));
        assertEquals(8L, events.get(1).getLong("uid"));
        assertEquals("3", events.get(1).getJSONObject("props").getString("pos"));
        assertEquals(PackageUtils.getStatisticsAppId(), events.get(1).getString("appId"));
        assertEquals(UserUtils.getGuid(), events.get(1).getString("guid"));
    }

    @Test
    public void aShareFromAPostIsCountedWithItsTarget() throws Exception {
        Post post = world.post(world.user("writer"), "my new coat", 5);
        world.signIn("reader");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PostActivity.start(from, post.id);
        PostFragment fragment = Robolectric.buildActivity(PostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get().mPostFragment;
        // Waits until row 0 of the post page has a view holder, because the share button is looked
        // up inside it.
        FeedServer.waitFor("the post", () -> fragment.mRecyclerView.findViewHolderForAdapterPosition(0) != null);

        fragment.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_post_detail_share).performClick();
        // Picks a share target in the dialog that the share button opened; the shareid prop
        // asserted below names this target.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_qq).performClick();
        // Sent in order, so once this one is in, every report of the click is too.
        StatisticsManager.getInstance().onEvent("usr/click/after_share");
        awaitEvents("usr/click/after_share");

        // The marker event is already in, so this wait sees every report of the share click, and
        // exactly one is expected.
        List<JSONObject> events = awaitEvents("usr/click/share_btn-post/postlandingpage");
        assertEquals(1, events.size());
        assertEquals("QQ", events.get(0).getJSONObject("props").optString("shareid"));
    }
}
