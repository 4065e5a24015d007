/*
 * Robolectric tests of how DynamicConfigManager reacts to PullDynamicConfigNotify notices and to
 * config changes made on the server. setUp serves show_attendance 1 for the app, sets the
 * installed version name to 1.5.1 and registers a listener that copies every params answer into
 * results. resultsAfterNotice hands a notice straight to onReceiveNotify, runs the main looper and
 * polls for answers, then returns how many arrived. The tests compare that count against the
 * version window each notice names. The last test instead changes the servant's config over the
 * link and waits for the getter to return the new value.
 */
package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.red.utils.PackageUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtpserver.ConfigUiServant;
import mtpserver.MtpServerLink;
import redserver.RedServer;
import redserver.SignedIn;

/** A server notice asks for a new query only from the app versions it names; a config change on the server sends one down the link. */
@RunWith(RobolectricTestRunner.class)
public class DynamicConfigNotifyTest {

    private static RedServer server;
    /**
     * Filled by the listener registered in setUp and cleared by resultsAfterNotice before each
     * notice.
     */
    private final List<Map<String, String>> results = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
        server = MtpServerLink.start();
    }

    @AfterClass
    public static void stopServer() {
        MtpServerLink.stop(server);
    }

    @Before
    public void setUp() throws Exception {
        ConfigUiServant config = MtpServerLink.servant(server, ConfigUiServant.NAME);
        config.params.put(PackageUtils.getDynamicConfigAppId(), new HashMap<>(Map.of("show_attendance", "1")));
        Application app = RuntimeEnvironment.getApplication();
        // 1.5.1 is the version that each notice's minimum, maximum and skip list are compared
        // against.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.5.1";
        DynamicConfigManager.getInstance().registerListener(recordingInto(results));
    }

    /** A listener that keeps each answer's values. */
    private static IDataConfigListener recordingInto(List<Map<String, String>> answers) {
        return new IDataConfigListener() {
            @Override
            public void onExperimentResult(Map<String, String> map, String requestTag) {
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String requestTag) {
            }

            @Override
            public void onParamsConfigResult(Map<String, String> map, String requestTag) {
                // Storing a copy keeps the recorded values fixed, whatever later happens to the
                // map passed in.
                answers.add(new HashMap<>(map));
            }
        };
    }

    /**
     * Sends one notice for the window min to max, with an optional skipped version, and counts the
     * params answers that follow. It first runs main-looper tasks due within three seconds, then
     * makes up to 80 polls of 25 ms (about 2 s) for a first answer. A result of 0 means no answer
     * came.
     */
    private int resultsAfterNotice(String min, String max, String skipped) throws InterruptedException {
        PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
        notify.sMinVersion = min;
        notify.sMaxVersion = max;
        // null skips no version; otherwise the list holds just that one version.
        notify.vVersionSkip = skipped == null ? new ArrayList<>() : new ArrayList<>(List.of(skipped));
        notify.iMaxDelay = 0;
        // Cleared before the notice so the count includes only answers to this notice.
        results.clear();
        ((DynamicConfigManager) DynamicConfigManager.getInstance()).onReceiveNotify(notify);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        for (int i = 0; i < 80 && results.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return results.size();
    }

    @Test
    public void aNoticeForThisVersionBringsTheValuesAgain() throws Exception {
        // 1.5.1 lies between 1.5.0 and 1.6.0, so at least one answer is expected, carrying the
        // served value "1".
        assertTrue(resultsAfterNotice("1.5.0", "1.6.0", null) > 0);
        assertEquals("1", results.get(0).get("show_attendance"));
    }

    /** A listener that wants one answer leaves as it gets it; the listener after it still hears. */
    @Test
    public void aListenerLeavingOnItsAnswerLetsTheNextOneHearIt() throws Exception {
        List<Map<String, String>> next = Collections.synchronizedList(new ArrayList<>());
        DynamicConfigManager.getInstance().registerListener(new IDataConfigListener() {
            @Override
            public void onExperimentResult(Map<String, String> map, String requestTag) {
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String requestTag) {
            }

            @Override
            public void onParamsConfigResult(Map<String, String> map, String requestTag) {
                // The listener unregisters itself inside the callback, while the manager is still
                // delivering that answer. The next listener's recorded answer shows that delivery
                // carries on past it.
                DynamicConfigManager.getInstance().unregisterListener(this);
            }
        });
        DynamicConfigManager.getInstance().registerListener(recordingInto(next));
        assertTrue(resultsAfterNotice("1.5.0", "1.6.0", null) > 0);
        assertEquals("1", next.get(0).get("show_attendance"));
    }

    @Test
    public void aNoticeForOtherOrSkippedVersionsIsIgnored() throws Exception {
        // Each of the three notices is expected to bring no answer. In the first, the minimum
        // 1.5.2 is above 1.5.1. In the second, the maximum 1.5.0 is below it. In the third, 1.5.1
        // falls inside the 1.0.0 to 2.0.0 window but is listed as skipped.
        assertEquals(0, resultsAfterNotice("1.5.2", "", null));
        assertEquals(0, resultsAfterNotice("", "1.5.0", null));
        assertEquals(0, resultsAfterNotice("1.0.0", "2.0.0", "1.5.1"));
    }

    @Test
    public void aConfigChangeOnTheServerReachesTheGettersWithoutARestart() throws Exception {
        ConfigUiServant config = MtpServerLink.servant(server, ConfigUiServant.NAME);
        // Waits until server.linked(0) holds, so the notice that set produces has a connected link
        // to travel down.
        SignedIn.await(() -> server.linked(0));

        config.set(PackageUtils.getDynamicConfigAppId(), Map.of("show_attendance", "3"));
        // The app asks again within two seconds of the notice: the clock runs while the answer comes.
        SignedIn.await(() -> {
            // Each poll moves the main looper clock forward 100 ms, so the delayed query the
            // notice schedules gets to run. Without this advance the query would stay queued.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return DynamicConfigManager.getInstance().getInt("show_attendance", 0) == 3;
        });

        assertEquals(3, DynamicConfigManager.getInstance().getInt("show_attendance", 0));
    }
}
