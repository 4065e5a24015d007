/*
 * Builds one JSON object for each reported event on the caller's thread, stamps it with the
 * process-wide state set by init, setSguid and setExperiment, and hands it to one background
 * thread that POSTs it. init must run first: until it does, report drops every event with a
 * warning, and registerActivityLifecycleMonitor only acts when the stored context is an
 * Application. The guid and experiment are volatile, so a value set on one thread is seen by the
 * next event built on any thread. A failed send is only logged; the event is not retried or kept.
 */
package com.dallevex.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.UidProvider;
import com.dallevex.statistics.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's statistics: each event goes, with the app, user, device and experiment it happened
 * under, as one JSON object POSTed to the statistics server, in the order reported. The server's
 * address is DEFAULT_REPORT_URL, or the system property red.statistics.url.
 */
public class LiveStaticsicsSdk {

    /**
     * Log tag for every warning and error written here.
     */
    public static final String TAG = "LiveStatistics";
    /**
     * Read again on each send, so setting the property also redirects events already queued but
     * not yet sent.
     */
    public static final String REPORT_URL_PROPERTY = "red.statistics.url";
    public static final String DEFAULT_REPORT_URL = "https://statwup.vendor.example/report";
    /**
     * Event id for page shows; the page name goes in props under "page".
     */
    public static final String EVENT_PAGE_SHOW = "sys/pageshow";

    /**
     * Holds the application context when there is one, so keeping it in a static field does not
     * hold on to an activity; set only by init.
     */
    private static Context sContext;
    private static StatisticsOption sOption;
    private static UidProvider sUidProvider;
    /**
     * Starts as "" and the setter turns null into "", so every event carries a string here, never
     * null.
     */
    private static volatile String sGuid = "";
    private static volatile String sExperiment = "";
    private static String sAndroidId = "";
    /**
     * Stops a second registration, which would report each page show twice.
     */
    private static boolean sLifecycleRegistered;
    /**
     * A single thread, so events are sent one at a time in the order report queued them; one slow
     * server reply delays every later event.
     */
    private static final ExecutorService sSender = Executors.newSingleThreadExecutor();

    /**
     * The Android id is read once here and reused for every event.
     */
    public static synchronized void init(Context context, StatisticsOption option, UidProvider uidProvider) {
        // Falls back to the given context when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sOption = option;
        sUidProvider = uidProvider;
        sAndroidId = Util.getAndroidId(sContext);
    }

    /**
     * null is stored as "".
     */
    public static void setSguid(String guid) {
        sGuid = guid == null ? "" : guid;
    }

    public static void setExperiment(String experiment) {
        sExperiment = experiment == null ? "" : experiment;
    }

    /**
     * Reports each page that comes to the front, under EVENT_PAGE_SHOW with the page's name.
     */
    public static synchronized void registerActivityLifecycleMonitor() {
        // Returns quietly when already registered, or when init has not run or stored a context
        // that is not an Application.
        if (sLifecycleRegistered || !(sContext instanceof Application)) {
            return;
        }
        // Set before registering, under the class lock, so concurrent callers register only once.
        sLifecycleRegistered = true;
        ((Application) sContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Example: resuming an activity of class MainActivity reports props {"page":
                // "MainActivity"}.
                java.util.HashMap<String, String> props = new java.util.HashMap<>();
                props.put("page", activity.getClass().getSimpleName());
                // Runs on the thread that resumes the activity; it only builds the JSON, and the
                // network work goes to sSender.
                reportEvent(EVENT_PAGE_SHOW, "", props, null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * props is sent as an empty object.
     */
    public static void reportEvent(String eventId, String eventDesc, long eventValue, String eventLabel) {
        report(eventId, eventDesc, eventValue, null, eventLabel);
    }

    /**
     * value is sent as 0.
     */
    public static void reportEvent(String eventId, String eventDesc, Map<String, String> props, String eventLabel) {
        report(eventId, eventDesc, 0L, props, eventLabel);
    }

    private static void report(String eventId, String eventDesc, long value, Map<String, String> props, String label) {
        // sOption serves as the sign that init has run.
        if (sOption == null) {
            Log.w(TAG, "not initialised, event dropped: " + eventId);
            return;
        }
        // Built before queuing, so "time" is when the event was reported, not when it was sent.
        final JSONObject event = new JSONObject();
        try {
            event.put("eventId", eventId);
            event.put("desc", eventDesc == null ? "" : eventDesc);
            event.put("value", value);
            event.put("label", label == null ? "" : label);
            // null props become {} so the server always gets an object.
            event.put("props", props == null ? new JSONObject() : new JSONObject(props));
            event.put("time", System.currentTimeMillis());
            // The provider is asked on each event, so a sign-in is reflected in the next event; 0
            // with no provider.
            event.put("uid", sUidProvider == null ? 0 : sUidProvider.getUid());
            event.put("guid", sGuid);
            event.put("exp", sExperiment);
            event.put("appId", sOption.appId);
            event.put("channel", sOption.channel);
            event.put("sdkVersion", sOption.sdkVersion);
            event.put("product", sOption.product);
            event.put("androidId", sAndroidId);
        } catch (JSONException e) {
            // A failing put drops the whole event rather than sending a partial one.
            Log.e(TAG, "event " + eventId + " not built", e);
            return;
        }
        // The event is final so the Runnable can capture it; sending happens later on sSender.
        sSender.execute(new Runnable() {
            @Override
            public void run() {
                send(event);
            }
        });
    }

    private static void send(JSONObject event) {
        String url = System.getProperty(REPORT_URL_PROPERTY, DEFAULT_REPORT_URL);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 10 s to connect and 10 s per read, so one event can hold the queue for about 20 s.
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(10_000);
            // Needed to send a request body.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The stream is closed in the finally even when the write fails.
            OutputStream out = conn.getOutputStream();
            try {
                // Encoded as UTF-8 to match the Content-Type header.
                out.write(event.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // Blocks until the server replies.
            int code = conn.getResponseCode();
            // For codes of 400 and up getInputStream throws, so the error stream is taken instead;
            // either is closed unread, since only the code matters.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                in.close();
            }
            // Codes 300 and up are logged as refused; 2xx passes silently.
            if (code >= 300) {
                Log.w(TAG, "event " + event.optString("eventId") + " refused: " + code);
            }
        } catch (java.io.IOException e) {
            // Also covers a malformed URL from the system property and timeouts.
            Log.w(TAG, "event " + event.optString("eventId") + " not sent: " + e);
        } finally {
            // conn stays null when opening the connection failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
