package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtpserver.ConfigUiServant;
import mtpserver.MtpServerLink;
import redserver.RedServer;

/** A server notice asks for a new query only from the app versions it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigNotifyTest {

    private RedServer server;
    private final ConfigUiServant configServant = new ConfigUiServant();
    private final List<Map<String, String>> results = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = MtpServerLink.start(ConfigUiServant.NAME, configServant);
        configServant.params.put("cfg-app", new HashMap<>(Map.of("show_attendance", "1")));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.5.1";
        DynamicConfigManager manager = (DynamicConfigManager) DynamicConfigManager.getInstance();
        manager.init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public InitInfo getInitInfo() {
                return new InitInfo("cfg-app", 7L, "adr_red", "guid", "token", 0);
            }
        });
        manager.registerListener(new IDataConfigListener() {
            @Override
            public void onExperimentResult(Map<String, String> map, String requestTag) {
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String requestTag) {
            }

            @Override
            public void onParamsConfigResult(Map<String, String> map, String requestTag) {
                results.add(new HashMap<>(map));
            }
        });
    }

    @After
    public void tearDown() {
        MtpServerLink.stop(server);
    }

    private int resultsAfterNotice(String min, String max, String skipped) throws InterruptedException {
        PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
        notify.sMinVersion = min;
        notify.sMaxVersion = max;
        notify.vVersionSkip = skipped == null ? new ArrayList<>() : new ArrayList<>(List.of(skipped));
        notify.iMaxDelay = 0;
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
        assertTrue(resultsAfterNotice("1.5.0", "1.6.0", null) > 0);
        assertEquals("1", results.get(0).get("show_attendance"));
    }

    @Test
    public void aNoticeForOtherOrSkippedVersionsIsIgnored() throws Exception {
        assertEquals(0, resultsAfterNotice("1.5.2", "", null));
        assertEquals(0, resultsAfterNotice("", "1.5.0", null));
        assertEquals(0, resultsAfterNotice("1.0.0", "2.0.0", "1.5.1"));
    }
}
