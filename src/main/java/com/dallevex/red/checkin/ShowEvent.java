/*
 * Tracks how long each row of a host's RecyclerView stays on screen and reports exposure
 * statistics from those times. On each idle callback it works out the visible adapter range. It
 * adds the time since the previous idle to every row still visible, then restarts the entry clock
 * for the new range. flush turns the accumulated durations into up to three reports: a
 * once-per-item position view after one second, a once-per-item valid view after five seconds, and
 * duration records. The host is held weakly; once it is gone, the next idle ends the event with a
 * final flush, after which idle callbacks do nothing.
 */
package com.dallevex.red.checkin;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.dallevex.statistics.model.EventParams;
import com.jy.base.api.Api;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 报曝光事件
 *
 */

public class ShowEvent extends EventBase {

    /**
     * Weak so the tracker never keeps the host alive; a cleared reference is treated as the host
     * being gone.
     */
    private WeakReference<ShowHost> hostRef;
    private boolean ended;
    /**
     * Inclusive first and last adapter positions from the latest idle, both -1 when nothing could
     * be measured.
     */
    private int[] visibleRange = new int[2];
    private Rect visibleRect = new Rect();
    /**
     * Keyed by adapter position; holds only rows whose host id is positive.
     */
    private SparseArray<ItemExposure> itemExposures = new SparseArray<>();
    /**
     * Time each position was seen visible at the previous idle; a row earns time only while it is
     * present here and still visible at the next idle.
     */
    private SparseArray<Long> enterTimes = new SparseArray<>();

    /**
     * Item ids already reported, kept for the object's lifetime (END_FLUSH does not clear them),
     * so each id is sent at most once per kind.
     */
    private List<Long> positionShownIds = new ArrayList<>();
    private List<Long> browsedIds = new ArrayList<>();

    @Override
    public void onIdle() {
        super.onIdle();
        if (!ended) {
            ShowHost host = getHost();
            if (host != null) {
                updateVisibleRange(host);
                recordEnterTimes(host);
            } else {
                endShow();
            }
        }
    }

    private void updateVisibleRange(ShowHost host) {
        // Reset first so that a missing RecyclerView, a non-linear layout manager or an exception
        // leaves an empty range, which the loops in recordEnterTimes skip because of their i >= 0
        // check.
        visibleRange[0] = visibleRange[1] = -1;
        RecyclerView rv = host == null ? null : host.getRecyclerView();
        if (rv == null) {
            return;
        }
        RecyclerView.LayoutManager rvLayManager = rv.getLayoutManager();
        if (rvLayManager instanceof LinearLayoutManager) {
            try {
                LinearLayoutManager linearLayManager = (LinearLayoutManager) rvLayManager;
                int firstPostion = linearLayManager.findFirstVisibleItemPosition();
                // The last row counts only when completely visible, while the first needs at least
                // half its height shown.
                int lastPostion = linearLayManager.findLastCompletelyVisibleItemPosition();
                View firstView = rv.getChildAt(0);
                if (firstView != null && firstView.getLocalVisibleRect(visibleRect)) {
                    // For example, a 100 px first child with 40 px showing gives 0.4, so the range
                    // starts at the next position.
                    float ratio = visibleRect.height() * 1.0f / firstView.getHeight();
                    if (ratio < 0.5f) {
                        // 移除屏幕小于一半的条目
                        firstPostion++;
                    }
                }
                // When no row is fully visible (for instance one tall row fills the screen), the
                // range shrinks to the first position alone.
                if (lastPostion < 0) {
                    lastPostion = firstPostion;
                }
                visibleRange[0] = firstPostion;
                visibleRange[1] = lastPostion;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void recordEnterTimes(ShowHost host) {
        long now = System.currentTimeMillis();
        //记录曝光
        for (int i = visibleRange[0]; i >= 0 && i <= visibleRange[1]; i++) {
            ItemExposure exposure = itemExposures.get(i);
            // A row seen for the first time only gets an entry; its time starts counting from the
            // enter time set below, so it earns nothing on this idle.
            if (exposure == null) {
                exposure = new ItemExposure();
                exposure.itemId = host.getTieId(i);
                if (exposure.hasValidId()) {
                    itemExposures.put(i, exposure);
                }
            } else {
                // Rows with no enter time, meaning not visible at the previous idle, add nothing
                // for this interval. Example: visible at idles at 0 and 1200 ms gives 1200; still
                // visible at 3000 adds 1800, for 3000 in total.
                Long enterTime = enterTimes.get(i);
                if (enterTime != null) {
                    exposure.duration += now - enterTime;
                }
            }
        }

        //记录新的暴露
        enterTimes.clear();
        // The map was just cleared and is rebuilt from the new range, so rows that scrolled off
        // lose their entry and stop accruing time.
        for (int i = visibleRange[0]; i >= 0 && i <= visibleRange[1]; i++) {
            enterTimes.put(i, now);
        }
    }

    void endShow() {
        // The ended flag makes this run once; afterwards onIdle skips all tracking.
        if (!ended) {
            ended = true;
            flush(Event.FlushType.END_FLUSH);
        }
    }

    /**
     * Order matters: reportShownItems must read durations before reportBrowsedDurations resets
     * them to zero. Returns whether the event has ended.
     */
    @Override
    public synchronized boolean flush(Event.FlushType type) {
        if (itemExposures.size() > 0) {
            reportShownItems();
            reportBrowsedDurations(type);
        }
        // Only the end flush drops per-position state; earlier flushes leave it in place so time
        // keeps accruing.
        if (type == Event.FlushType.END_FLUSH) {
            itemExposures.clear();
            enterTimes.clear();
        }
        return ended;
    }

    private void reportShownItems() {
        // Both values are copied into every record of this flush.
        String cref = statistics.get("cref");
        String traceId = statistics.get("traceid");
        List<PositionShownInfo> positionShownInfos = new ArrayList<>();
        List<ShownInfo> browsedInfos = new ArrayList<>();
        for (int i = 0; i < itemExposures.size(); i++) {
            int bannerIndex = itemExposures.keyAt(i);
            ItemExposure itemExposure = itemExposures.get(bannerIndex);
            // Five seconds of accumulated time makes a valid view and one second makes a position
            // view, so a row past five seconds in its first flush produces both.
            if (itemExposure.reachedBrowseTime() && !isBrowsed(itemExposure.itemId)) {
                ShownInfo viewUrlInfo = new ShownInfo();
                viewUrlInfo.cref = cref;
                viewUrlInfo.traceid = traceId;
                viewUrlInfo.cid = String.valueOf(itemExposure.itemId);
                browsedInfos.add(viewUrlInfo);
                markBrowsed(itemExposure.itemId);
            }
            if (itemExposure.reachedShowTime() && !isPositionShown(itemExposure.itemId)) {
                PositionShownInfo bannerShowInfo = new PositionShownInfo();
                bannerShowInfo.cref = cref;
                bannerShowInfo.traceid = traceId;
                bannerShowInfo.cid = String.valueOf(itemExposure.itemId);
                // pos is bannerIndex, the adapter position of the item.
                bannerShowInfo.pos = bannerIndex;
                positionShownInfos.add(bannerShowInfo);
                markPositionShown(itemExposure.itemId);
            }
        }
        if (positionShownInfos.size() > 0) {
            String extraPosition = Api.toJson(positionShownInfos);
            EventParams params = new EventParams();
            params.put("extra", extraPosition);
            reportEvent("pageview/position", "展示", eventLabel, eventProp, params);
            Log.d("checkin", "show event flush, shown extra:" + extraPosition);
        }
        if (browsedInfos.size() > 0) {
            String extraValidView = Api.toJson(browsedInfos);
            EventParams params = new EventParams();
            params.put("extra", extraValidView);
            reportEvent("valid_view", "有效浏览", eventLabel, eventProp, params);
            Log.d("checkin", "show event flush, browsed extra:" + extraValidView);
        }
    }

    /**
     * Sends accumulated time for rows that reached one second, but only when the show is ending,
     * the row reached five seconds, or it is no longer visible; otherwise the time keeps accruing.
     * Sent time is reset to zero, so the next record covers only later time, and the row must
     * gather another second before it is sent again.
     */
    private void reportBrowsedDurations(Event.FlushType type) {
        String cref = statistics.get("cref");
        String traceId = statistics.get("traceid");
        List<BrowsedInfo> infos = new ArrayList<>();
        for (int i = 0; i < itemExposures.size(); i++) {
            int bannerIndex = itemExposures.keyAt(i);
            ItemExposure itemExposure = itemExposures.get(bannerIndex);
            if (itemExposure.reachedShowTime()) {
                if (type == Event.FlushType.END_FLUSH || itemExposure.reachedBrowseTime() || enterTimes.get(bannerIndex) == null) {
                    BrowsedInfo info = new BrowsedInfo();
                    info.cref = cref;
                    info.traceid = traceId;
                    info.cid = String.valueOf(itemExposure.itemId);
                    info.dur = itemExposure.duration;
                    infos.add(info);
                    itemExposure.duration = 0;
                }
            }
        }
        if (infos.size() > 0) {
            String extraView = Api.toJson(infos);
            EventParams params = new EventParams();
            params.put("extra", extraView);
            reportEvent("view_timelenth", "浏览时长", eventLabel, eventProp, params);
            Log.d("checkin", "show event flush, browsed durations extra:" + extraView);
        }
    }


    void setHost(ShowHost host) {
        this.hostRef = new WeakReference<>(host);
    }

    boolean isHost(ShowHost host) {
        // Identity comparison; a null argument matches when no host was set or the host was
        // collected.
        return getHost() == host;
    }

    private ShowHost getHost() {
        return hostRef == null ? null : hostRef.get();
    }

    private boolean isPositionShown(long id) {
        return positionShownIds.contains(id);
    }
    private void markPositionShown(long id) {
        positionShownIds.add(id);
    }

    private boolean isBrowsed(long id) {
        return browsedIds.contains(id);
    }
    private void markBrowsed(long id) {
        browsedIds.add(id);
    }

    /**
     * Per-position accumulator; the thresholds are milliseconds, since durations are differences
     * of currentTimeMillis.
     */
    static class ItemExposure {
        long duration = 0;
        long itemId = 0;

        boolean reachedShowTime() {
            return this.duration >= 1000;
        }

        boolean reachedBrowseTime() {
            return this.duration >= 5000;
        }

        /**
         * Rows with zero or negative ids are never stored and so never reported.
         */
        boolean hasValidId() {
            return this.itemId > 0;
        }
    }

    static class ShownInfo implements Serializable {
        String cref = "";
        String traceid = "";
        String cid = "";

        @Override
        public String toString() {
            return "EventInfo { cref:" + cref + ", traceid:" + traceid + ", cid:" + cid + "}";
        }
    }

    static class PositionShownInfo extends ShownInfo {
        long pos;
    }

    static class BrowsedInfo extends ShownInfo {
        long dur = 0;
    }
}
