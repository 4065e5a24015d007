package com.dallevex.mtp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.logwrapper.KLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import mtpserver.ConfigUiServant;
import mtpserver.FeedbackServer;
import mtpserver.MtpServerLink;
import redserver.RedServer;

/** Job: a feedback is sent and the app's log goes up with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackJobTest {

    private RedServer server;
    private FeedbackServer feedbackServer;

    @Before
    public void setUp() throws Exception {
        server = MtpServerLink.start(ConfigUiServant.NAME, new ConfigUiServant());
        feedbackServer = FeedbackServer.start(0);
        System.setProperty(FeedbackUtils.SERVER_URL_PROPERTY, feedbackServer.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(FeedbackUtils.SERVER_URL_PROPERTY);
        feedbackServer.stop();
        MtpServerLink.stop(server);
    }

    @Test
    public void aFeedbackIsSentAndTheLogFileGoesUpWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The log as KLog leaves it (KLogTest covers the writing).
        final File logDir = new File(app.getFilesDir(), "log");
        logDir.mkdirs();
        Files.write(new File(logDir, KLog.LOG_NAME_PREFIX + "_20261217.xlog").toPath(),
                "I/FeedbackJobTest: the line that support needs\n".getBytes(StandardCharsets.UTF_8));

        FeedbackManager.getInstance().init(new FeedbackInitCallback() {
            @Override
            public FeedbackInitInfo getInitInfo() {
                return new FeedbackInitInfo("red", logDir.getAbsolutePath(), KLog.LOG_NAME_PREFIX, ".xlog");
            }

            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public long getUid() {
                return 7L;
            }

            @Override
            public boolean isInter() {
                return false;
            }
        });
        final String[] outcome = new String[1];
        FeedbackManager.getInstance().sendFeedback("suggest", "the feed does not load", "log", null,
                new IProgressListener() {
                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess() {
                        outcome[0] = "ok";
                    }

                    @Override
                    public void onFail(String msg) {
                        outcome[0] = msg;
                    }
                });
        for (int i = 0; i < 400 && outcome[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("ok", outcome[0]);
        Map<String, String> form = feedbackServer.feedbacks.get("fb-1");
        assertEquals("the feed does not load", form.get("fbDetails"));
        assertEquals("7", form.get("uid"));
        assertEquals("red", form.get("appId"));
        Map<String, String> zipped = unzip(feedbackServer.logs.get("fb-1"));
        boolean found = false;
        for (Map.Entry<String, String> entry : zipped.entrySet()) {
            found |= entry.getKey().endsWith(".xlog") && entry.getValue().contains("the line that support needs");
        }
        assertTrue("zip holds " + zipped.keySet(), found);
    }

    private static Map<String, String> unzip(byte[] zip) throws Exception {
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                entries.put(entry.getName(), out.toString(StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
