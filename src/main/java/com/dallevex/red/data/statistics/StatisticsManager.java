/*
 * Sends statistics events through LiveStaticsicsSdk from a lazily created singleton. Each public
 * method turns its input (view id, View, item data, RecyclerView or page name) into TrackData
 * through one of the event data singletons, then hands it to reportEvent. reportEvent drops null
 * data or an empty event id, so input with no usable event id sends nothing. Overloads without a
 * postId delegate with null, and onEvent reports a raw event id directly.
 */
package com.dallevex.red.data.statistics;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.data.statistics.event.ClickEventData;
import com.dallevex.red.data.statistics.event.ItemClickEventData;
import com.dallevex.red.data.statistics.event.ItemShownEventData;
import com.dallevex.red.data.statistics.event.PageEventData;
import com.dallevex.red.data.statistics.event.TrackData;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.Map;

public class StatisticsManager {
    public static final String TAG = "StatisticsRed";

    public static StatisticsManager getInstance() {
        // The holder class is initialised on the first getInstance call, and the JVM does that
        // once, so every caller shares one instance.
        return StatisticsManagerHolder.INSTANCE;
    }

    private StatisticsManager() {
    }

    private static class StatisticsManagerHolder {
        public static final StatisticsManager INSTANCE = new StatisticsManager();
    }

    private void reportEvent(final TrackData trackData) {
        // Null data or an empty id sends nothing and writes no log, so a lookup that yields either
        // is silent.
        if (trackData == null || TextUtils.isEmpty(trackData.getEventId())) {
            return;
        }

        LiveStaticsicsSdk.reportEvent(trackData.getEventId(), "", trackData.getProp(), null);
        Log.d(TAG, "[埋点]: id=" + trackData.getEventId() + ", prop={" + StringUtils.map2String(trackData.getProp()) + "}");
    }

    /**
     * Clears all four event data singletons that feed this manager.
     */
    public void clear() {
        ClickEventData.getInstance().clear();
        ItemClickEventData.getInstance().clear();
        PageEventData.getInstance().clear();
        ItemShownEventData.getInstance().clear();
    }

    public void onClickEvent(@IdRes int viewId) {
        onClickEvent(viewId, null);
    }

    public void onClickEvent(View view) {
        onClickEvent(view, null);
    }

    public void onItemClickEvent(Object itemData, int position) {
        onItemClickEvent(itemData, position, null);
    }

    public void onEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // With no properties, 0L is passed in the third slot instead of a map.
        LiveStaticsicsSdk.reportEvent(eventId, "", 0L, null);
        Log.d(TAG, "[埋点]: id=" + eventId);
    }

    public void onEvent(String eventId, Map<String, String> prop) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        // A null map falls back to the 0L overload; the log line still runs with the null map.
        if (prop == null) {
            LiveStaticsicsSdk.reportEvent(eventId, "", 0L, null);
        } else {
            LiveStaticsicsSdk.reportEvent(eventId, "", prop, null);
        }

        Log.d(TAG, "[埋点]: id=" + eventId + ", prop={" + StringUtils.map2String(prop) + "}");
    }

    public void onClickEvent(@IdRes int viewId, String postId) {
        reportEvent(ClickEventData.getInstance().getTrackData(viewId, postId));
    }

    public void onClickEvent(View view, String postId) {
        // Only the View overload ignores null; the id overload always looks up ClickEventData.
        if (view == null) {
            return;
        }

        reportEvent(ClickEventData.getInstance().getTrackData(view, postId));
    }

    public void onItemClickEvent(Object itemData, int position, String postId) {
        reportEvent(ItemClickEventData.getInstance().getTrackData(position, itemData, postId));
    }

    public void onItemShownEvent(RecyclerView recyclerView) {
        // Each TrackData given to the callback goes through reportEvent, so the same null and
        // empty-id filter applies.
        ItemShownEventData.getInstance().getViewShownEventId(recyclerView, (pageName, trackData) -> {
            RedLog.d("pageName: " + pageName + ", get event id: " + trackData);
            reportEvent(trackData);
        });
    }

    /**
     * 发布页面事件
     *
     * @param pageName 页面名字
     */
    public void onPageEvent(String pageName) {
        // When RedUtils.isDoubleClick() is true the page event is dropped and only logged.
        if (!RedUtils.isDoubleClick()) {
            TrackData trackData = PageEventData.getInstance().getTrackData(pageName);
            RedLog.d("pageName: " + pageName + ", get event id: " + (trackData == null ? "" : trackData.getEventId()));
            reportEvent(trackData);
        } else {
            RedLog.d("pageName: " + pageName + ", double click ignore");
        }
    }

}
