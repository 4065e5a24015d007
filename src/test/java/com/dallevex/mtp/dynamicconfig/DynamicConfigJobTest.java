/*
 * Two Robolectric tests check that values served by the config-center servant reach the app. One
 * server is started for the whole class and reached through MtpServerLink. Each test puts params,
 * and in the first test also experiments, under the app's dynamic-config app id. It then triggers
 * a query and checks the values in SharedPrefUtil, DynamicConfigManager and ExperimentManager. The
 * first test triggers the query with connectivity broadcasts, and the second with
 * SdkManager.updateSdksWhenLogin.
 */
package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.utils.PackageUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import mtpserver.ConfigUiServant;
import mtpserver.MtpServerLink;
import redserver.RedServer;
import redserver.SignedIn;

/** Job: after a sign-in, and again when the network comes back, the app asks the config center; its values arrive and the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicConfigJobTest {

    private static RedServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MtpServerLink.start();
    }

    @AfterClass
    public static void stopServer() {
        MtpServerLink.stop(server);
    }

    @Test
    public void valuesForTheAppArriveAndAreRead() throws Exception {
        ConfigUiServant config = MtpServerLink.servant(server, ConfigUiServant.NAME);
        Map<String, String> experiments = new HashMap<>(Map.of("feed", "b", "avatar", "a"));
        // Only values under getDynamicConfigAppId should reach the app. If the "other-app" entry
        // with show_attendance 0 leaked through, the asserts below would fail.
        config.params.put(PackageUtils.getDynamicConfigAppId(), new HashMap<>(Map.of("show_attendance", "1")));
        config.experiments.put(PackageUtils.getDynamicConfigAppId(), experiments);
        config.params.put("other-app", new HashMap<>(Map.of("show_attendance", "0")));

        // The first broadcast after the receiver registers is the sticky one, which it skips.
        ShadowLooper.idleMainLooper();
        // Two broadcasts are sent, each followed by a main-looper idle, so at least one arrives
        // after the sticky one that the receiver skips.
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
        }
        // Polls up to 1200 times at 25 ms, about 30 s in all. Each round idles the main looper so
        // callbacks posted there run, until both the stored flag and the experiment map match.
        for (int i = 0; i < 1200 && (SharedPrefUtil.getInt("show_attendance") != 1
                || !experiments.equals(ExperimentManager.getInstance().mExperimentMap)); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, SharedPrefUtil.getInt("show_attendance"));
        assertEquals(1, DynamicConfigManager.getInstance().getInt("show_attendance", 0));
        assertEquals(experiments, ExperimentManager.getInstance().mExperimentMap);
        // Each experiment appears as name.value and the pairs are joined by commas, so feed=b and
        // avatar=a give "avatar.a,feed.b".
        assertEquals("avatar.a,feed.b",
                DynamicConfigManager.getInstance().getExperimentConfig().getExperimentMapString());
    }

    @Test
    public void aSignInAsksTheConfigCenterWithoutWaitingForANetworkChange() throws Exception {
        ConfigUiServant config = MtpServerLink.servant(server, ConfigUiServant.NAME);
        config.params.put(PackageUtils.getDynamicConfigAppId(), new HashMap<>(Map.of("show_attendance", "2")));

        // What the home screen runs once the user's login is checked.
        SdkManager.getInstance().updateSdksWhenLogin();
        // No connectivity broadcast is sent in this test, so the flag can only reach 2 through the
        // query that the login update starts.
        SignedIn.await(() -> SharedPrefUtil.getInt("show_attendance") == 2);

        assertEquals(2, SharedPrefUtil.getInt("show_attendance"));
    }
}
