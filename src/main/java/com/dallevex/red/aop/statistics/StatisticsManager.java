/*
 * Central entry point for analytics events. Each public method either takes an event id directly
 * or asks one of the singleton event-data lookups (click, item click, item shown, view shown,
 * page) for a TrackData. That TrackData then goes through reportEvent to LiveStaticsicsSdk. Every
 * report is also logged, to Logcat in snapshot builds and to RedLog otherwise. The single instance
 * is created lazily by a nested holder class.
 */
package com.dallevex.red.aop.statistics;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.aop.statistics.event.ClickEventData;
import com.dallevex.red.aop.statistics.event.ItemClickEventData;
import com.dallevex.red.aop.statistics.event.ItemShownEventData;
import com.dallevex.red.aop.statistics.event.PageEventData;
import com.dallevex.red.aop.statistics.event.TrackData;
import com.dallevex.red.aop.statistics.event.ViewShownEventData;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.Map;

public class StatisticsManager {

    public static final String TAG = "StatisticsRed";

    /**
     * Lazy singleton: INSTANCE is built when the holder class is first loaded, and class loading
     * ensures only one is made even across threads.
     */
    public static StatisticsManager getInstance() {
        return StatisticsManagerHolder.INSTANCE;
    }

    private StatisticsManager() {
    }

    /**
     * Calls clear on the click, item-click, page and item-shown lookups.
     */
    public void clear() {
        ClickEventData.getInstance().clear();
        ItemClickEventData.getInstance().clear();
        PageEventData.getInstance().clear();
        ItemShownEventData.getInstance().clear();
    }

    public void onClickEvent(View view) {
        onClickEvent(view, null);
    }

    /**
     * Routes to the private overload with no extra param.
     */
    public void onClickEvent(@IdRes int viewId) {
        onClickEvent(viewId, null);
    }

    /**
     * Sends an id with no properties; a null or empty id is dropped before anything is reported or
     * logged.
     */
    public void onEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // 0L is passed in the property-map position, so this uses the SDK overload that takes no
        // map.
        LiveStaticsicsSdk.reportEvent(eventId, "", 0L, null);
        // Snapshot builds log straight to Logcat; other builds log through RedLog.
        if (PackageUtils.isSNAPSHOT()) {
            Log.d(TAG, "[埋点]: id=" + eventId);
        } else {
            RedLog.d(TAG, "[埋点]: id=" + eventId);
        }
    }

    public void onEvent(String eventId, Map<String, String> propMap) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // list clicks without any properties are not reported
        if(eventId.equals("usr/click/list") && (propMap ==null||propMap.size() ==0)){
            return;
        }
        // A null map goes through the 0L overload so the SDK never receives a null map; an empty
        // map is still sent as a map.
        if (propMap == null) {
            LiveStaticsicsSdk.reportEvent(eventId, "", 0L, null);
        } else {
            LiveStaticsicsSdk.reportEvent(eventId, "", propMap, null);
        }
        if (PackageUtils.isSNAPSHOT()) {
            Log.d(TAG, "[埋点]: id=" + eventId + ", prop={" + StringUtils.map2String(propMap) + "}");
        } else {
            RedLog.d(TAG, "[埋点]: id=" + eventId + ", prop={" + StringUtils.map2String(propMap) + "}");
        }
    }

    public void onItemClickEvent(Object data, int viewId) {
        onItemClickEvent(data, viewId, null);
    }

    public void onItemShownEvent(RecyclerView recyclerView) {
        // The lookup resolves the list's page and TrackData and passes them to this callback,
        // which logs them and then reports the data.
        ItemShownEventData.getInstance().getViewShownEventId(recyclerView, (page, data) -> {
            RedLog.d("pageName: " + page + ", get event id: " + data);
            reportEvent(data);
        });
    }

    public void onItemClickEvent(Object data, int viewId, Object extraData) {
        // The item data, view id and extraData are all handed to the item-click lookup, which
        // builds the TrackData.
        reportEvent(ItemClickEventData.getInstance().getTrackData(viewId, data, extraData));
    }

    public void onClickEvent(View view, String param) {
        // Null views are dropped before any lookup.
        if (view == null) {
            return;
        }
        reportEvent(ClickEventData.getInstance().getTrackData(view, param));
    }

    /**
     * Private: outside code reaches it only through the one-argument viewId overload.
     */
    private void onClickEvent(@IdRes int viewId, String param) {
        reportEvent(ClickEventData.getInstance().getTrackData(viewId, param));
    }

    public void onPageEvent(String page) {
        // When isDoubleClick reports a repeat, no page event is looked up or sent. A null
        // TrackData logs an empty id and is then skipped by reportEvent.
        if (!RedUtils.isDoubleClick()) {
            TrackData data = PageEventData.getInstance().getTrackData(page);
            RedLog.d("pageName: " + page + ", get event id: " + (data == null ? "" : data.getEventId()));
            reportEvent(data);
        } else {
            RedLog.d("pageName: " + page + ", double click ignore");
        }
    }

    public void onViewShownEvent(View view, Object extraData) {
        reportEvent(ViewShownEventData.getInstance().getViewShownEventId(view, extraData));
    }

    /**
     * Shared sink for every TrackData path: null data or an empty id is dropped; otherwise the id
     * and its property map go to the SDK and the log.
     */
    private void reportEvent(TrackData value) {
        if (value == null || TextUtils.isEmpty(value.getEventId())) {
            return;
        }
        LiveStaticsicsSdk.reportEvent(value.getEventId(), "", value.getProp(), null);
        if (PackageUtils.isSNAPSHOT()) {
            Log.d(TAG, "[埋点]: id=" + value.getEventId() + ", prop={" + StringUtils.map2String(value.getProp()) + "}");
        } else {
            RedLog.d(TAG, "[埋点]: id=" + value.getEventId() + ", prop={" + StringUtils.map2String(value.getProp()) + "}");
        }
    }

    private static class StatisticsManagerHolder {

        public static final StatisticsManager INSTANCE = new StatisticsManager();

    }
}
