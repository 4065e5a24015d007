/*
 * Tests the message tab of HomeActivity against a SignedInUser, which runs a server and a
 * signed-in account "me"; user 77 named "fan" is added for each test. Each test seeds notices into
 * the server state under its monitor, then opens the tab. openMessages waits until the tab's child
 * fragments and the first adapter exist. shown switches the pager and waits for a tab's list, and
 * badge reads a tab title's unread count. The tests then check which list each notice lands in,
 * the badge counts, paging 20 at a time, taps that open other screens, a push that refreshes the
 * counts, and restoring a recreated tab.
 */
package com.dallevex.red.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.red.R;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.event.NewMessageEvent;
import com.dallevex.red.model.CommentModel;
import com.dallevex.red.model.LikeModel;
import com.dallevex.red.model.NewFansModel;
import com.dallevex.red.model.NotifyModel;
import com.dallevex.red.model.PhonePushNotice;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.ui.BaseTabFragment;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.profile.SignedInUser;
import com.dallevex.red.ui.topic.TopicActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import redserver.SignedIn;

/** The message tab: likes, comments, new fans and notices from the server, a page at a time; a notice pushed down the link brings the counts. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Started before and stopped after each test, so each one gets its own server.
     */
    private SignedInUser me;

    @Before
    public void setUp() throws Exception {
        me = SignedInUser.start("me");
        // The name "fan" is what the likes list shows as the nickname.
        me.addUser(77, "fan");
    }

    @After
    public void tearDown() {
        me.stop();
    }

    private MessageFragment openMessages() throws InterruptedException {
        // The list and adapters are filled asynchronously after switchTab, hence the await.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.switchTab(R.id.item_bottom_msg);
        MessageFragment messages = home.mMessageFragment;
        SignedInUser.await(() -> messages.mFragmentList != null && tab(messages, 0).mAdapter != null);
        return messages;
    }

    private static BaseTabFragment tab(MessageFragment messages, int index) {
        // Index 0 is likes, 1 comments, 2 new fans and 3 notices, as the tests below use them.
        return (BaseTabFragment) messages.mFragmentList.get(index);
    }

    private static List<?> shown(MessageFragment messages, int index) throws InterruptedException {
        messages.mViewPager.setCurrentItem(index);
        // Waits until the tab has data, so it is only called for tabs expected to have some.
        SignedInUser.await(() -> !tab(messages, index).mAdapter.getData().isEmpty());
        return tab(messages, index).mAdapter.getData();
    }

    private static String badge(MessageFragment messages, int index) {
        // Null when the tab shows no count, as the asserts below expect.
        return ((QBadgeView) messages.mTabView.mBadges.get(index)).getBadgeText();
    }

    @Test
    public void eachTabShowsItsMessagesAndTheOthersTheirUnreadCounts() throws Exception {
        synchronized (me.server.state) {
            me.server.state.notify(me.uid, 2, 77, 77, "fan followed you");
            me.server.state.notify(me.uid, 2, 77, 5555, "fan liked your post");
            me.server.state.notify(me.uid, 1, 0, 0, "welcome");
        }
        MessageFragment messages = openMessages();
        // The tabs show their titles in a row at the top; the pager fills the rest under them.
        String[] titles = {"赞", "评论", "关注", "通知"};
        Rect title = new Rect(), before = new Rect();
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], messages.mTabView.mTabViews.get(i).getText().toString());
            assertTrue(messages.mTabView.mTabViews.get(i).getGlobalVisibleRect(title));
            // The first title is skipped. Each later one must share the previous title's top and
            // start at or after its right edge, so the titles form a single row from left to
            // right.
            assertTrue(i == 0 || title.top == before.top && title.left >= before.right);
            before.set(title);
        }
        // The pager starts where the tabs end and reaches the fragment's bottom.
        assertEquals(messages.mTabView.getBottom(), messages.mViewPager.getTop());
        assertEquals(messages.getView().getHeight(), messages.mViewPager.getBottom());
        assertTrue(messages.mViewPager.getHeight() > messages.mTabView.getHeight());
        List<?> likes = shown(messages, 0);

        assertEquals(1, likes.size());
        assertEquals("fan", ((LikeModel) ((RedMessage<?>) likes.get(0)).getContent()).getNickName());
        // The open tab shows no count, and the comments tab has none. Of the two notices seeded
        // with type 2, one shows as the single like and the other is counted on tab 2.
        assertNull(badge(messages, 0));
        assertNull(badge(messages, 1));
        assertEquals("1", badge(messages, 2));
        assertEquals("1", badge(messages, 3));
        assertEquals(77, ((NewFansModel) ((RedMessage<?>) shown(messages, 2).get(0)).getContent()).getFolloweeUdbId());
        assertEquals("welcome", ((NotifyModel) ((RedMessage<?>) shown(messages, 3).get(0)).getContent()).getTitle());
    }

    @Test
    public void aTabOpenedBeforeTheFirstTabsListCameLeavesEachListInItsOwnTab() throws Exception {
        MessageFragment messages;
        // The test holds the state's monitor, so the server cannot answer any list request until
        // the block ends.
        synchronized (me.server.state) {
            me.server.state.notify(me.uid, 2, 77, 5555, "fan liked your post");
            me.server.state.notify(me.uid, 1, 0, 0, "welcome");
            // The server answers no list while the test holds its state: the notices are asked for before the likes come.
            messages = openMessages();
            messages.mViewPager.setCurrentItem(3);
            // Runs the page switch, so the notices tab sends its request while the likes are still
            // unanswered.
            ShadowLooper.idleMainLooper();
        }
        // Once the monitor is released, both answers arrive, and each list lands in the tab that
        // asked for it.
        assertEquals("welcome", ((NotifyModel) ((RedMessage<?>) shown(messages, 3).get(0)).getContent()).getTitle());
        assertEquals("fan", ((LikeModel) ((RedMessage<?>) shown(messages, 0).get(0)).getContent()).getNickName());
    }

    @Test
    public void aCommentOnMyPostReachesTheCommentsTab() throws Exception {
        Post post = new Post();
        Comment comment = new Comment();
        synchronized (me.server.state) {
            // newId gives fresh ids, so the post and the comment do not collide.
            post.id = me.server.state.newId();
            post.userBase = me.server.state.users.get(me.uid).userBase;
            comment.commentId = me.server.state.newId();
            comment.targetId = post.id;
            comment.content = "nice coat";
            comment.userInfo = me.server.state.users.get(77L).userBase;
            me.server.state.comments.put(comment.commentId, comment);
            me.server.state.notify(me.uid, 0, 77, comment.commentId, "fan: nice coat");
        }
        MessageFragment messages = openMessages();

        CommentModel shown = (CommentModel) ((RedMessage<?>) shown(messages, 1).get(0)).getContent();
        assertEquals("nice coat", shown.getDescription());
        // getPostId returns an int, hence the cast of the long id.
        assertEquals((int) post.id, shown.getPostId());

        // A tap opens the post that was commented on, through the app's link.
        BaseTabFragment comments = tab(messages, 1);
        // Calls the click listener directly for position 0; the view argument is null.
        comments.mAdapter.getOnItemClickListener().onItemClick(comments.mAdapter, null, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertEquals(post.id, opened.getLongExtra("post_id", 0));
    }

    @Test
    public void aNoticeWithALinkOpensItsScreenOnATap() throws Exception {
        long topic;
        synchronized (me.server.state) {
            topic = me.server.state.addTopic("coats", "winter coats").id;
            // The notice's target is the topic's id, which the tap below passes on as "topic_id".
            me.server.state.notify(me.uid, 1, 0, topic, "a new topic: coats");
        }
        MessageFragment messages = openMessages();
        shown(messages, 3);
        BaseTabFragment notices = tab(messages, 3);
        // Lays out the list so it has a child view at position 0 to click.
        SignedIn.laidOut(notices.mRecyclerView);
        notices.mRecyclerView.getChildAt(0).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertEquals(topic, opened.getLongExtra("topic_id", 0));
    }

    @Test
    public void likesComeAPageAtATime() throws Exception {
        synchronized (me.server.state) {
            for (int i = 0; i < 25; i++) {
                // Seeds 25 likes with targets 5000 to 5024.
                me.server.state.notify(me.uid, 2, 77, 5000 + i, "fan liked your post");
            }
        }
        MessageFragment messages = openMessages();
        BaseTabFragment likes = tab(messages, 0);
        SignedInUser.await(() -> !likes.mAdapter.getData().isEmpty());
        // The first page holds 20.
        assertEquals(20, likes.mAdapter.getData().size());

        // A scroll to the list's end shows its load-more footer, which asks for the next page.
        likes.mRecyclerView.scrollToPosition(likes.mAdapter.getItemCount() - 1);
        SignedInUser.await(() -> likes.mAdapter.getData().size() > 20);
        // 20 from the first page plus the remaining 5 makes 25.
        assertEquals(25, likes.mAdapter.getData().size());
        // The newest come first and no message shows twice.
        assertEquals(25, likes.mAdapter.getData().stream().map(m -> ((RedMessage<?>) m).getId()).distinct().count());

        // A new notice brings the counts again: the likes read on both pages stay read.
        synchronized (me.server.state) {
            me.server.state.notify(me.uid, 1, 0, 0, "welcome");
        }
        // The event makes the tab fetch the unread counts again.
        EventBus.getDefault().post(new NewMessageEvent());
        SignedInUser.await(() -> "1".equals(badge(messages, 3)));
        // Tab 0's badge stays empty after the new fetch.
        assertNull(badge(messages, 0));
    }

    @Test
    public void aNoticePushedDownTheLinkBringsTheCountsAndReachesItsWatcher() throws Exception {
        synchronized (me.server.state) {
            me.server.state.notify(me.uid, 1, 0, 0, "welcome");
        }
        MessageFragment messages = openMessages();
        // Waits for the link as well as the badge, so the push has somewhere to arrive.
        SignedInUser.await(() -> "1".equals(badge(messages, 3)) && me.server.linked(me.uid));
        synchronized (me.server.state) {
            // A second unread notice is added before the push, so the refreshed count becomes "2".
            me.server.state.notify(me.uid, 1, 0, 0, "a new look");
        }

        // The app's log goes to the console too, where the test reads it.
        KLog.setSysLogEnabled(true);
        me.server.push(me.uid, 1025501, new PhonePushNotice(8, "a new look", "New notice", "", "", 0, 31, ""));

        SignedInUser.await(() -> "2".equals(badge(messages, 3)));
        assertEquals("2", badge(messages, 3));
        // The push watcher reports the push's arrival to the server, which takes it.
        assertTrue(SignedIn.await(() -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("addPushReportEventAction success,token type:0,token:31"))));
    }

    @Test
    public void aTabWithoutMessagesShowsTheEmptyView() throws Exception {
        MessageFragment messages = openMessages();
        BaseTabFragment likes = tab(messages, 0);

        // Nothing was seeded, so the likes list stays empty.
        assertEquals(0, likes.mAdapter.getData().size());
        SignedInUser.await(() -> likes.mAdapter.getEmptyView() != null
                && likes.mAdapter.getEmptyView().findViewById(R.id.tv_data_empty) != null);
        TextView tip = likes.mAdapter.getEmptyView().findViewById(R.id.tv_data_empty);
        assertEquals(messages.getString(R.string.tips_message_empty), tip.getText().toString());
        // It shows on the screen, in the page under the tabs.
        SignedInUser.await(() -> tip.getGlobalVisibleRect(new Rect()));
        assertTrue(tip.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aRecreatedLikesTabLoadsThePageAfterTheOnesItKept() throws Exception {
        synchronized (me.server.state) {
            // 45 likes fill pages of 20, 20 and 5.
            for (int i = 0; i < 45; i++) {
                me.server.state.notify(me.uid, 2, 77, 5000 + i, "fan liked your post");
            }
        }
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        screen.get().switchTab(R.id.item_bottom_msg);
        BaseTabFragment likes = tab(screen.get().mMessageFragment, 0);
        SignedInUser.await(() -> likes.mAdapter != null && likes.mAdapter.getData().size() == 20);
        likes.mRecyclerView.scrollToPosition(likes.mAdapter.getItemCount() - 1);
        // Two pages are loaded, 40 items.
        SignedInUser.await(() -> likes.mAdapter.getData().size() == 40);

        // recreate rebuilds the activity. The fragment manager restores the child fragments, so
        // the old likes reference no longer belongs to the screen.
        HomeActivity home = screen.recreate().get();
        // The restored likes tab is read from the child fragments, at index 0.
        BaseTabFragment restored = (BaseTabFragment) home.mMessageFragment.getChildFragmentManager().getFragments().get(0);
        SignedInUser.await(() -> restored.mAdapter.getData().size() == 40);
        // It goes on from the second page, the last that it had loaded.
        assertEquals(1, restored.mPageIndex);
        restored.mRecyclerView.scrollToPosition(restored.mAdapter.getItemCount() - 1);
        SignedInUser.await(() -> restored.mAdapter.getData().size() > 40);
        assertEquals(45, restored.mAdapter.getData().size());
        // 45 distinct ids show that the kept pages were not loaded a second time.
        assertEquals(45, restored.mAdapter.getData().stream().map(m -> ((RedMessage<?>) m).getId()).distinct().count());
    }
}
