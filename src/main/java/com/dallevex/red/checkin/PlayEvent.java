/*
 * Measures play durations per content item. startPlay opens a record keyed by cid, cref and trace
 * id, and stopPlay closes it and moves it to the finished list. flush turns finished plays into
 * BrowsedInfo entries and reports those lasting at least one second as one view_timelenth event.
 * An END_FLUSH first closes every open play at the current time.
 */
package com.dallevex.red.checkin;

import android.util.Log;

import com.dallevex.statistics.data.StatisticsContent;
import com.jy.base.api.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayEvent extends Event {

    static class Play extends ShowEvent.ShownInfo {

        long started;
        long stopped;

        /**
         * Joins cid, cref and traceid with @, so for example 12@cref@t1; the same item on another
         * page or trace is tracked separately.
         */
        String id() {
            return this.cid + "@" + this.cref + "@" + this.traceid;
        }

        /**
         * Clamped at zero, so a stop earlier than the start gives 0 ms and the play is later
         * dropped.
         */
        long playedDuration() {
            return Math.max(0, this.stopped - this.started);
        }
    }

    private List<Play> plays = new ArrayList<>();
    private Map<String, Play> activePlays = new HashMap<>();

    void startPlay(Play info) {
        // A second start for the same key is ignored, so the first start time is kept.
        Play play = activePlays.get(info.id());
        if (play != null) {
            Log.w(TAG, "play event, a started play not stopped yet!");
            return;
        }
        activePlays.put(info.id(), info);
    }

    void stopPlay(Play info) {
        Play play = activePlays.get(info.id());
        if (play == null) {
            Log.w(TAG, "play event, a stopped play not started");
            return;
        }
        // Only the stop time comes from the argument; the start time is taken from the stored
        // record.
        play.stopped = info.stopped;
        plays.add(play);

        activePlays.remove(info.id());
    }

    @Override
    public boolean flush(FlushType type) {
        if (type == FlushType.END_FLUSH) {
            long now = System.currentTimeMillis();
            for (Play val : activePlays.values()) {
                val.stopped = now;
            }
            plays.addAll(activePlays.values());
            activePlays.clear();
        }

        List<ShowEvent.BrowsedInfo> longBrowsed = new ArrayList<>();
        List<ShowEvent.BrowsedInfo> browsed = new ArrayList<>();

        for (Play info : plays) {
            ShowEvent.BrowsedInfo bi = new ShowEvent.BrowsedInfo();
            bi.cref = info.cref;
            bi.traceid = info.traceid;
            bi.cid = info.cid;
            bi.dur = info.playedDuration();
            // For example, a start at 10000 and a stop at 13500 give 3500 ms, which is reported,
            // while 800 ms is dropped.
            if (bi.dur >= PlayEvent.MIN_PLAY_MILLIS) {
                if (bi.dur >= PlayEvent.MAX_BROWSE_MILLIS) {
                    longBrowsed.add(bi);
                    browsed.add(bi);
                } else {
                    browsed.add(bi);
                }
            }
        }

        if (browsed.size() > 0) {
            String extra = Api.toJson(browsed);
            StatisticsContent statistics = new StatisticsContent();
            statistics.put(EXTRA_KEY, extra);
            reportEvent(VIEW_TIME_EVENT, "浏览时长", this.eventLabel, this.eventProp, statistics);
            Log.d(TAG, "play event flush, played durations extra:" + extra);
        }

        // Finished plays are cleared even when none reached the threshold, and open plays survive
        // a TICK_FLUSH.
        plays.clear();
        return false;
    }
}
