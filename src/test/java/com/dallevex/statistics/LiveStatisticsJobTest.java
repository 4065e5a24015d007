package com.dallevex.statistics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.statistics.core.StatisticsOption;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import mtpserver.StatisticsServer;

/** Job: statistics events are reported to the statistics server with who and where they came from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveStatisticsJobTest {

    private StatisticsServer server;

    @Before
    public void setUp() throws Exception {
        server = StatisticsServer.start(0);
        System.setProperty(LiveStaticsicsSdk.REPORT_URL_PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(LiveStaticsicsSdk.REPORT_URL_PROPERTY);
        server.stop();
    }

    private List<JSONObject> awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.getEvents().size() < count; i++) {
            Thread.sleep(50);
        }
        return server.getEvents();
    }

    @Test
    public void eventsReachTheServerInOrderWithUserAppAndExperiment() throws Exception {
        long[] uid = {7L};
        LiveStaticsicsSdk.init(RuntimeEnvironment.getApplication(),
                new StatisticsOption("stat-app", "store", "2.1.4", "pas"), () -> uid[0]);
        LiveStaticsicsSdk.setSguid("guid-1");
        LiveStaticsicsSdk.setExperiment("a.1,b.2");

        LiveStaticsicsSdk.reportEvent("usr/click/tab", "", 0L, null);
        uid[0] = 8L;
        LiveStaticsicsSdk.reportEvent("usr/click/list", "", Collections.singletonMap("pos", "3"), null);

        List<JSONObject> events = awaitEvents(2);
        assertEquals(2, events.size());
        assertEquals("usr/click/tab", events.get(0).getString("eventId"));
        assertEquals(7L, events.get(0).getLong("uid"));
        assertEquals("usr/click/list", events.get(1).getString("eventId"));
        assertEquals(8L, events.get(1).getLong("uid"));
        assertEquals("3", events.get(1).getJSONObject("props").getString("pos"));
        assertEquals("stat-app", events.get(1).getString("appId"));
        assertEquals("guid-1", events.get(1).getString("guid"));
        assertEquals("a.1,b.2", events.get(1).getString("exp"));
    }
}
