/*
 * One Robolectric test covers two paths by which the app's log reaches a local FeedbackServer.
 * Class setup starts the link server and the feedback server and points FeedbackUtils at the
 * latter through a system property, which tear-down clears. The test signs in as udb id 7, writes
 * and flushes a log line, sends a feedback and polls for its listener outcome. It then checks the
 * stored form and that an .xlog entry in the uploaded zip holds the line. Next it pushes a
 * HuYaUdbNotify to user 7 over the link and waits for a log upload under the fbId named in that
 * notice.
 */
package com.dallevex.mtp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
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
import mtpserver.MtpServerLink;
import redserver.RedServer;
import redserver.SignedIn;

/**
 * Job: a feedback is sent through the feedback SDK that the app sets up at its start, and the app's
 * log goes up with it; the logs go up too when the server asks for them down the long link.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    private static FeedbackServer feedbackServer;
    private static RedServer redServer;

    @BeforeClass
    public static void startServer() throws Exception {
        redServer = MtpServerLink.start();
        feedbackServer = FeedbackServer.start(0);
        // Set before any feedback is sent so uploads go to the local server. stopServer clears it
        // so other test classes don't inherit it.
        System.setProperty(FeedbackUtils.SERVER_URL_PROPERTY, feedbackServer.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(FeedbackUtils.SERVER_URL_PROPERTY);
        feedbackServer.stop();
        MtpServerLink.stop(redServer);
    }

    @Test
    public void theAppsLogGoesUpWithAFeedbackAndWhenTheServerAsksForIt() throws Exception {
        // setUdbId runs before updateWhenLogin so the link speaks for user 7. That is what later
        // lets redServer.linked(7L) and push(7L, ...) reach the app.
        UserUtils.setUdbId(7L);
        // The user's sign-in: the app's link to the server now speaks for the user.
        SdkManager.getInstance().mNsSdk.updateWhenLogin();
        RedLog.i("the line that support needs");
        // Flushing writes the line to the log file before the feedback packs the logs.
        RedLog.flush();

        // The listener stores "ok" on success or the failure message on failure. null means no
        // callback has come yet, which the poll below waits on for up to 400 × 25 ms, about 10 s.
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
        // The form and the log are both looked up under "fb-1". The form's uid 7 matches the
        // sign-in above, and its appId matches the app's config_feedback_app_id resource.
        Map<String, String> form = feedbackServer.feedbacks.get("fb-1");
        assertEquals("the feed does not load", form.get("fbDetails"));
        assertEquals("7", form.get("uid"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.config_feedback_app_id), form.get("appId"));
        Map<String, String> zipped = unzip(feedbackServer.logs.get("fb-1"));
        boolean found = false;
        for (Map.Entry<String, String> entry : zipped.entrySet()) {
            // Only .xlog entries count, and found becomes true if any of them contains the line.
            found |= entry.getKey().endsWith(".xlog") && entry.getValue().contains("the line that support needs");
        }
        assertTrue("zip holds " + zipped.keySet(), found);

        // The server asks for the logs down the long link.
        HuYaUdbNotify notify = new HuYaUdbNotify();
        // The JSON names fbId "fb-asked" and a log window from 0 to the largest long, with the
        // deadline also at the largest long, so the flushed line's time falls inside it.
        notify.sMsg = "{\"maxFileSize\":10485760,\"details\":{\"fbId\":\"fb-asked\",\"logBeginTime\":0,\"logEndTime\":"
                + Long.MAX_VALUE + ",\"logDeadlineTime\":" + Long.MAX_VALUE + ",\"platform\":\"android\"}}";
        // The push is sent only once the link for user 7 is up; before that the notice would have
        // no connection to travel down.
        SignedIn.await(() -> redServer.linked(7L));
        redServer.push(7L, FeedbackManager._kSecPackTypeHYUDBNotify, notify);
        SignedIn.await(() -> feedbackServer.logs.containsKey("fb-asked"));

        assertTrue(unzip(feedbackServer.logs.get("fb-asked")).values().stream()
                .anyMatch(log -> log.contains("the line that support needs")));
    }

    /**
     * Reads every zip entry into a map from entry name to its text decoded as UTF-8. If two
     * entries share a name, the later one replaces the earlier.
     */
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
