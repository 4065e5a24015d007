package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.yy.sdk.crashreport.CrashReport;

import mtpserver.CrashServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Job: an uncaught exception is caught and its report reaches the crash server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportJobTest {

    private CrashServer server;
    private Thread.UncaughtExceptionHandler previous;

    @Before
    public void setUp() throws Exception {
        server = CrashServer.start(0);
        System.setProperty(CrashManager.UPLOAD_URL_PROPERTY, server.getUrl());
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        System.clearProperty(CrashManager.UPLOAD_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void anUncaughtExceptionIsReportedWithItsStackAndTheHostsValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashReport.init(app, "crash-app", "store");
        CrashReport.setExtInfo(Collections.singletonMap("uid", "42"));

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        });
        crashing.start();
        crashing.join();

        CrashServer.Upload upload = null;
        for (int i = 0; i < 100 && upload == null; i++) {
            for (CrashServer.Upload each : server.getUploads()) {
                if ("1".equals(each.fields.get("stage"))) {
                    upload = each;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(upload != null);
        assertEquals("crash-app", upload.fields.get("appId"));
        JSONObject data = new JSONObject(upload.fields.get("data"));
        assertEquals(upload.fields.get("crashId"), data.getString("crashId"));
        assertTrue(data.getString("message").contains("IllegalStateException: boom in worker"));
        assertEquals("42", data.getJSONObject("ext").getString("uid"));
    }
}
