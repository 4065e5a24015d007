package com.dallevex.mtp.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.pushsvc.jni.PushLink;
import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import mtpserver.ConfigUiServant;
import mtpserver.MtpServerLink;
import mtpserver.PushServer;
import redserver.RedServer;

/** Job: a push message from the push server becomes a notification and its click opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushJobTest {

    private PushServer server;
    private RedServer redServer;
    private ServiceController<PushService> service;

    @Before
    public void setUp() throws Exception {
        // The app's receiver reports arrivals and clicks to the app's server.
        redServer = MtpServerLink.start(ConfigUiServant.NAME, new ConfigUiServant());
        server = PushServer.start(0);
        System.setProperty(ConfigLoader.IP_PROPERTY, server.getHost());
        System.setProperty(PushLink.PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        System.clearProperty(ConfigLoader.IP_PROPERTY);
        System.clearProperty(PushLink.PORT_PROPERTY);
        server.stop();
        MtpServerLink.stop(redServer);
    }

    @Test
    public void aPushMessageBecomesANotificationWhoseClickOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final PushEntity[] clicked = new PushEntity[1];
        HuyaPushSdk.getInstace().setCallback(new Callback() {
            @Override
            public void onNotificationClicked(long msgId, long taskId, PushEntity pushEntity, Context context, PushEnum type) {
                clicked[0] = pushEntity;
            }
        });
        service = Robolectric.buildService(PushService.class).create().startCommand(0, 1);

        String payload = "{\"title\":\"New follower\",\"alert\":\"Ann follows you\",\"action\":\"red://user?userid=7\"}";
        server.push(AppPackageUtil.getAppKey(app), PushMessage.PUSH_NOTIFICATION_OPEN_APP, "New follower",
                "Ann follows you", "", payload.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("ticker", "New follower"));

        // The service hands the message to RemoteService, which puts up the notification.
        Intent show = null;
        for (long end = System.currentTimeMillis() + 10000; show == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            show = shadowOf(app).getNextStartedService();
        }
        assertNotNull("no message came over the link", show);
        assertEquals(RemoteService.class.getName(), show.getComponent().getClassName());
        Robolectric.buildService(RemoteService.class, show).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("New follower", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertTrue(server.getRequests().contains(11)); // the service registered its app on the link

        // A click runs the notification's intent: the app opens, and its push callback gets the
        // payload with the action that names the screen.
        Intent click = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        Robolectric.buildService(RemoteService.class, click).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dallevex.red.ui.splash.SplashActivity", opened.getComponent().getClassName());
        assertNotNull("the click did not reach the app", clicked[0]);
        assertEquals("red://user?userid=7", clicked[0].getAction());
    }

    /** The app's push callback, with nothing to do but what a test overrides. */
    private static class Callback implements IHuyaPushCallback {
        public void onTokenReceived(PushEnum type, byte[] token, boolean isChannelResp, Context context) {}
        public void onSetTagRes(int code, Context context) {}
        public void onDelTagRes(int code, Context context) {}
        public void onAppBindRes(int code, String taskId, Context context) {}
        public void onAppUnbindRes(int code, String taskId, Context context) {}
        public void onNotificationArrived(long msgId, long taskId, PushEntity pushEntity, Context context, PushEnum type) {}
        public void onNotificationClicked(long msgId, long taskId, PushEntity pushEntity, Context context, PushEnum type) {}
        public void onPushMessageReceived(PushEntity pushEntity, PushEnum type, long pushId) {}
    }
}
