package com.dallevex.mtp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UserUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import mtpserver.FeedbackServer;

/** Job: a feedback is sent through the feedback SDK that the app sets up at its start, and the app's log goes up with it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private static FeedbackServer feedbackServer;

    @BeforeClass
    public static void startServer() throws Exception {
        feedbackServer = FeedbackServer.start(0);
        System.setProperty(FeedbackUtils.SERVER_URL_PROPERTY, feedbackServer.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(FeedbackUtils.SERVER_URL_PROPERTY);
        feedbackServer.stop();
    }

    @Test
    public void aFeedbackIsSentAndTheAppsLogGoesUpWithIt() throws Exception {
        UserUtils.setUdbId(7L);
        RedLog.i("the line that support needs");
        RedLog.flush();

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
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.config_feedback_app_id), form.get("appId"));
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
