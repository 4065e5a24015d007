/*
 * Lets a worker thread die from an uncaught exception and waits for the crash handler, installed
 * at the app's start, to send a stage 1 report to a local CrashServer. It then checks the report's
 * app id, its crash id and its JSON data.
 */
package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.UserUtils;

import mtpserver.CrashServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the crash report that the app sets up at its start catches an uncaught exception and sends it. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportJobTest {

    private static CrashServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CrashServer.start(0);
        System.setProperty(CrashManager.UPLOAD_URL_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(CrashManager.UPLOAD_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void anUncaughtExceptionIsReportedWithItsStackAndTheAppsValues() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        });
        crashing.start();
        // join returns only after the uncaught exception has been dispatched on the dying thread,
        // but the upload may land later, hence the polling below.
        crashing.join();

        CrashServer.Upload upload = null;
        // Makes up to 100 passes of 50 ms, about 5 s in all, and each pass keeps the last stage 1
        // upload it sees.
        for (int i = 0; i < 100 && upload == null; i++) {
            for (CrashServer.Upload each : server.getUploads()) {
                if ("1".equals(each.fields.get("stage"))) {
                    upload = each;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(upload != null);
        assertEquals(PackageUtils.getCrashAppId(), upload.fields.get("appId"));
        JSONObject data = new JSONObject(upload.fields.get("data"));
        // The crashId form field must match the crashId inside data, and ext.uid must hold the
        // current udb id as text.
        assertEquals(upload.fields.get("crashId"), data.getString("crashId"));
        assertTrue(data.getString("message").contains("IllegalStateException: boom in worker"));
        assertEquals(String.valueOf(UserUtils.getUdbId()), data.getJSONObject("ext").getString("uid"));
    }
}
