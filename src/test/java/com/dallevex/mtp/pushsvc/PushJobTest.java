/*
 * Robolectric tests that follow a push message from a local PushServer through PushService and
 * RemoteService to a notification, and from its click to the screen the message's action link
 * names. Class setup starts the app's link server, which receives arrival, click and token
 * reports, and points ConfigLoader and PushLink at the push server through system properties.
 * pushAndClick builds the PushService that the app asked to start, pushes one message and runs
 * RemoteService with the forwarded intent to post the notification. It then runs RemoteService
 * again with the notification's saved content intent. Other tests cover two notifications at once,
 * a click while only a side process runs, and binding a push token to a signed-in user.
 */
package com.dallevex.mtp.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.mtp.pushsvc.jni.PushLink;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;

import com.dallevex.mtp.push.YYPushReceiver;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.home.tips.list.TipsListActivity;
import com.dallevex.red.ui.topic.TopicActivity;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.UserUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import mtpserver.MtpServerLink;
import mtpserver.PushServer;
import redserver.RedServer;
import redserver.SignedIn;

/** Job: a push message from the push server becomes a notification and its click opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private static RedServer redServer;
    private static PushServer server;
    /**
     * Set by tests that build the push service and destroyed in tearDown, so no test leaves its
     * service running.
     */
    private ServiceController<PushService> service;

    @BeforeClass
    public static void startServers() throws Exception {
        // The app's receiver reports arrivals and clicks to the app's server.
        redServer = MtpServerLink.start();
        server = PushServer.start(0);
        // Both properties must be set before the push service starts, so its connection goes to
        // this server. stopServers clears them.
        System.setProperty(ConfigLoader.IP_PROPERTY, server.getHost());
        System.setProperty(PushLink.PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        System.clearProperty(ConfigLoader.IP_PROPERTY);
        System.clearProperty(PushLink.PORT_PROPERTY);
        server.stop();
        MtpServerLink.stop(redServer);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Every 20 ms for about 10 s, idles the main looper and takes the next started-service intent,
     * returning it once one targets type. Intents for other services are taken from the queue and
     * dropped. Returns null if no match arrives in time.
     */
    private static Intent nextStartedService(Application app, Class<?> type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aPushMessageBecomesANotificationWhoseClickOpensItsScreen() throws Exception {
        // A link of the app's own scheme, which its topic page declares.
        Intent opened = openedByClicking("hyaction://topic?topicId=7", TopicActivity.class);
        // The link's topicId 7 must reach the opened screen as the long extra topic_id.
        assertEquals(7L, opened.getLongExtra("topic_id", 0));
    }

    @Test
    public void aWebLinkOpensItsAddressAsWritten() throws Exception {
        Intent opened = openedByClicking("hyaction://web?url=https://example.com/Looks/Spring", WebViewActivity.class);
        // The url parameter must arrive with its case and slashes unchanged, even though it
        // contains its own "://".
        assertEquals("https://example.com/Looks/Spring", opened.getStringExtra("url"));
    }

    @Test
    public void aLinkWithoutItsIdStillOpensItsScreen() throws Exception {
        // With no topicId the click must still resolve to TopicActivity; no extra is checked.
        openedByClicking("hyaction://topic", TopicActivity.class);
    }

    private Intent openedByClicking(String link, Class<?> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        pushAndClick(app, link);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the click opened no screen", opened);
        // The opened intent is resolved through the package manager rather than by reading its
        // component, so an intent that names no class is matched through the manifest's filters.
        assertEquals(screen.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        return opened;
    }

    @Test
    public void aTipsLinkPushedWhileTheAppIsDownOpensTheTipsWhenHomeStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the app's download process runs: the app itself is down.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":filedownloader", 2, null)));
        pushAndClick(app, "hyaction://tips?tipsId=3");
        // The click keeps the link and starts the app; its home screen opens what the link names.
        assertEquals("hyaction://tips?tipsId=3", SharedPrefUtil.getString("notify_action_url"));
        // Cleared so that the only started activity checked afterwards is one that HomeActivity
        // itself opens.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("home opened no screen", opened);
        assertEquals(TipsListActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // Home removes the stored link after opening it, so a later home start does not open the
        // tips again.
        assertNull(SharedPrefUtil.getString("notify_action_url"));
    }

    @Test
    public void theOlderOfTwoNotificationsOpensItsOwnScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PushService is built from the intent the app sent at its start, just as pushAndClick
        // does.
        service = Robolectric.buildService(PushService.class, nextStartedService(app, PushService.class))
                .create().startCommand(0, 1);
        // Two messages arrive one after the other and the running RemoteService shows both.
        ServiceController<RemoteService> remote = null;
        // Topics 7 and 8 are pushed in turn. The first message builds RemoteService and the second
        // reuses that controller with the new intent, using start ids 7 and 8.
        for (int topic = 7; topic <= 8; topic++) {
            String payload = "{\"title\":\"Topic " + topic + "\",\"alert\":\"A look\",\"action\":\"hyaction://topic?topicId=" + topic + "\"}";
            server.push(AppPackageUtil.getAppKey(app), PushMessage.PUSH_NOTIFICATION_OPEN_APP, "Topic " + topic,
                    "A look", "", payload.getBytes(StandardCharsets.UTF_8), Collections.singletonMap("ticker", "Topic " + topic));
            Intent show = nextStartedService(app, RemoteService.class);
            assertNotNull("no message came over the link", show);
            remote = remote == null ? Robolectric.buildService(RemoteService.class, show).create() : remote.withIntent(show);
            remote.startCommand(0, topic);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 must hold the first message, titled "Topic 7", so that its intent is
        // the older of the two.
        Notification older = shadowOf(manager).getNotification(1);
        assertEquals("Topic 7", shadowOf(older).getContentTitle().toString());

        // Running the older notification's saved content intent in a fresh RemoteService must open
        // topic 7, not the newer topic 8.
        Robolectric.buildService(RemoteService.class, shadowOf(older.contentIntent).getSavedIntent()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the click opened no screen", opened);
        assertEquals(7L, opened.getLongExtra("topic_id", 0));
    }

    @Test
    public void aTokenThatTheChannelGivesAfterTheSignInIsBoundToTheUser() throws Exception {
        // Signed in at the start: home has updated the SDKs before the push channel hands its token over.
        UserUtils.setUdbId(42L);
        // The login update runs before the token arrives, so the binding has to be made when the
        // receiver gets the token.
        SdkManager.getInstance().updateSdksWhenLogin();
        new YYPushReceiver().onTokenReceived("Yypush", "token-1".getBytes(StandardCharsets.UTF_8), true,
                RuntimeEnvironment.getApplication());
        // The server is expected to hold user 42 under the key "1:token-1"; await keeps checking
        // until it appears.
        assertTrue(SignedIn.await(() -> Long.valueOf(42L).equals(redServer.state.pushBindings.get("1:token-1"))));
    }

    /** The push server sends a message whose action is the link; its notification is shown and clicked. */
    private void pushAndClick(Application app, String link) throws Exception {
        // The app's push SDK started the push service at the app's start.
        service = Robolectric.buildService(PushService.class, nextStartedService(app, PushService.class))
                .create().startCommand(0, 1);
        // The action field carries the link under test; the title and alert match the title and
        // text passed to push.
        String payload = "{\"title\":\"New topic\",\"alert\":\"A look for autumn\",\"action\":\"" + link + "\"}";
        server.push(AppPackageUtil.getAppKey(app), PushMessage.PUSH_NOTIFICATION_OPEN_APP, "New topic",
                "A look for autumn", "", payload.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("ticker", "New topic"));

        // The service hands the message to RemoteService, which puts up the notification.
        Intent show = nextStartedService(app, RemoteService.class);
        assertNotNull("no message came over the link", show);
        Robolectric.buildService(RemoteService.class, show).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, titled from the pushed message.
        assertEquals(1, notifications.size());
        assertEquals("New topic", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertTrue(server.getRequests().contains(11)); // the service registered its app on the link

        // A click runs the notification's intent: the app comes up, and its push callback opens the
        // screen that the action names.
        Intent click = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        // Starting a new RemoteService with the content intent's saved intent runs the same intent
        // a tap would send. Whatever activity it starts is left for the caller to read.
        Robolectric.buildService(RemoteService.class, click).create().startCommand(0, 1);
    }
}
