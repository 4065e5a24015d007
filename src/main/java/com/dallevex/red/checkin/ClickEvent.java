/*
 * Reports click positions under the click/position event. Each added click is queued and flushed
 * straight away as a JSON list built by Api.toJson.
 */
package com.dallevex.red.checkin;

import android.util.Log;

import com.dallevex.statistics.data.StatisticsContent;
import com.jy.base.api.Api;

import java.util.ArrayList;
import java.util.List;

public class ClickEvent extends Event {

    static class Click extends ShowEvent.ShownInfo {
    }

    private List<Click> clicks = new ArrayList<>();

    /**
     * The immediate TICK_FLUSH empties the list, so each click is normally reported on its own.
     */
    void addClick(Click info) {
        clicks.add(info);
        flush(FlushType.TICK_FLUSH);
    }

    /**
     * An empty list only logs a warning. The flush type is ignored and every path returns false.
     */
    @Override
    public boolean flush(FlushType type) {
        if (clicks.size() == 0) {
            Log.w(TAG, "click event flush but none event");
            return false;
        }
        String extra = Api.toJson(clicks);
        StatisticsContent statistics = new StatisticsContent();
        statistics.put(EXTRA_KEY, extra);
        reportEvent(CLICK_POSITION_EVENT, "点击", eventLabel, eventProp, statistics);
        Log.d(TAG, "click event flush, clicked extra:" + extra);
        clicks.clear();
        return false;
    }
}
