/*
 * Tests the push service's link against a local PushServer, whose port setUp publishes under
 * PushLink's port property key; tearDown destroys any built service before it clears that key and
 * stops the server. Each test writes the server's host into the config file on external storage,
 * builds PushService, and waits until its state reaches StateConnected. awaitState and
 * awaitRequest poll every 20 ms for up to ten seconds. awaitState idles the main looper before
 * each check, so state changes posted to it get to run.
 */
package com.dallevex.mtp.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dallevex.mtp.pushsvc.jni.PushLink;
import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.sm.StateConnected;
import com.dallevex.mtp.pushsvc.sm.StateConnectionBroken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtpserver.PushServer;

/** The push service's link: where it finds the server, and what it does when the link drops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushLinkTest {

    private PushServer server;
    private ServiceController<PushService> service;

    @Before
    public void setUp() throws Exception {
        // The port is read back from the server rather than fixed, so the property always carries
        // the port this server really has.
        server = PushServer.start(0);
        System.setProperty(PushLink.PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test failed before building its service, for example while writing the
        // config file.
        if (service != null) {
            service.destroy();
        }
        // Cleared so a later test in the same JVM never finds this server's port, which is gone
        // once the next line stops it.
        System.clearProperty(PushLink.PORT_PROPERTY);
        server.stop();
    }

    @Test
    public void theServerAddressFromTheConfigFileIsLinkedAndALostLinkBreaksTheState() throws Exception {
        linkToTheServer();

        // Stopping the server drops the link from the server's side; the service has to notice and
        // move to StateConnectionBroken on its own.
        server.stop();
        awaitState(StateConnectionBroken.class);

        // A second start keeps the running service (and this process) as it is.
        service.startCommand(0, 2);
        assertTrue(service.get().getState() instanceof StateConnectionBroken);
    }

    @Test
    public void thePeriodicStateUploadGoesToTheServer() throws Exception {
        linkToTheServer();
        // Called directly instead of waiting for its period, so the test needs no timer.
        service.get().uploadPushStatesToServer();
        awaitRequest(EventType.EVENT_UPLOAD_PUSH_STATE);
    }

    @Test
    public void aPingGoesToTheServerWhenTheScreenTurnsOn() throws Exception {
        // The app binds the service in the background, which registers its screen receiver.
        writeTheServerAddress();
        service = Robolectric.buildService(PushService.class,
                new Intent().putExtra("BackGroundStartService", true)).create().bind();
        awaitState(StateConnected.class);
        service.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        awaitRequest(EventType.EVENT_PING);
    }

    private void linkToTheServer() throws Exception {
        writeTheServerAddress();
        // Flags 0 and start id 1; the first test's second start uses id 2.
        service = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        awaitState(StateConnected.class);
    }

    private void writeTheServerAddress() throws Exception {
        // CONFIG_FILE is resolved under external storage; its parent is created first, since
        // Files.write fails when a directory is missing.
        File config = new File(Environment.getExternalStorageDirectory(), ConfigLoader.CONFIG_FILE);
        config.getParentFile().mkdirs();
        // Only the host goes into the file, ended by a newline; the port comes from the system
        // property.
        Files.write(config.toPath(), (server.getHost() + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private void awaitRequest(int type) throws InterruptedException {
        // The deadline is fixed once, ten seconds on, and each round sleeps 20 ms after its check.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (server.getRequests().contains(type)) {
                return;
            }
        }
        // The failure names every request type the server did get.
        fail(server.getRequests() + " holds no " + type);
    }

    private void awaitState(Class<?> state) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (state.isInstance(service.get().getState())) {
                return;
            }
        }
        // Reached only on timeout: comparing the expected simple name with the current state's
        // name shows both in the failure.
        assertEquals(state.getSimpleName(), service.get().getState().getName());
    }
}
