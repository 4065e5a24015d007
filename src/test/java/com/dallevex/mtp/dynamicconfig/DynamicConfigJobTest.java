package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import mtpserver.ConfigUiServant;
import mtpserver.MtpServerLink;
import redserver.RedServer;

/** Job: parameter and experiment values arrive from the config server and are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigJobTest {

    private RedServer server;
    private final ConfigUiServant configServant = new ConfigUiServant();

    @Before
    public void setUp() throws Exception {
        server = MtpServerLink.start(ConfigUiServant.NAME, configServant);
    }

    @After
    public void tearDown() {
        MtpServerLink.stop(server);
    }

    @Test
    public void valuesForTheAppArriveAtTheListenerAndAreReadBack() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("show_attendance", "1");
        configServant.params.put("cfg-app", params);
        Map<String, String> experiments = new HashMap<>();
        experiments.put("feed", "b");
        experiments.put("avatar", "a");
        configServant.experiments.put("cfg-app", experiments);
        configServant.params.put("other-app", new HashMap<>(Map.of("show_attendance", "0")));

        final Map<String, String> heardParams = new HashMap<>();
        final Map<String, String> heardExperiments = new HashMap<>();
        DynamicConfigManager.getInstance().init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public InitInfo getInitInfo() {
                return new InitInfo("cfg-app", 7L, "adr_red", "guid", "token", 0);
            }
        });
        DynamicConfigManager.getInstance().registerListener(new IDataConfigListener() {
            @Override
            public void onExperimentResult(Map<String, String> map, String requestTag) {
                heardExperiments.putAll(map);
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String requestTag) {
            }

            @Override
            public void onParamsConfigResult(Map<String, String> map, String requestTag) {
                heardParams.putAll(map);
            }
        });

        DynamicConfigManager.getInstance().queryDynamicConfig();
        for (int i = 0; i < 200 && (heardParams.isEmpty() || heardExperiments.isEmpty()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(params, heardParams);
        assertEquals(experiments, heardExperiments);
        assertEquals(1, DynamicConfigManager.getInstance().getInt("show_attendance", 0));
        assertEquals("avatar.a,feed.b",
                DynamicConfigManager.getInstance().getExperimentConfig().getExperimentMapString());
        assertEquals("device-1", DynamicConfigManager.getInstance().getRequestParam("deviceId"));
    }
}
