/*
 * Singleton that turns a clicked view id into TrackData. It looks the id up among registered
 * models and keeps the one whose page is the current fragment's. BusinessClickTrackLogic then
 * computes the event id and props. Registration comes from BusinessClickTrackRegister, run once in
 * the holder's static block after the instance exists, because registerEvent here does nothing.
 */
package com.dallevex.red.aop.statistics.event;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;

import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.statistics.business.BusinessClickTrackLogic;
import com.dallevex.red.aop.statistics.business.BusinessClickTrackRegister;
import com.dallevex.red.utils.Lists;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ClickEventData extends BaseStatisticsEventData {
    /**
     * The JVM initializes this holder once, on the first getInstance call, so the instance is
     * built and registerEvent2 runs a single time.
     */
    private static class SingletonHolder {
        public static final ClickEventData INSTANCE = new ClickEventData();
        static {
            INSTANCE.registerEvent2();
        }
    }

    public static ClickEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public TrackData getTrackData(@IdRes int id, String page) {
        return buildTrackData(id, page);
    }

    public TrackData getTrackData(View view, String page) {
        return buildTrackData(view, view.getId(), page);
    }

    @Nullable
    private TrackData buildTrackData(@IdRes int id, String page) {
        return buildTrackData(null, id, page);
    }

    /**
     * Returns null when the id has no models, the page name is empty, or no model matches the
     * page; otherwise the first match wins. The id path passes a null view, so the tag check is
     * skipped for it. A view tag, when set, must be a Boolean; true keeps the props but clears the
     * event id.
     */
    @Nullable
    private TrackData buildTrackData(View view, @IdRes int id, String page) {
        List<StatisticsModel> statisticsModels = getEventMap().get(id);
        String pageName = getPageName();
        if (Lists.isNotEmpty(statisticsModels) && !TextUtils.isEmpty(pageName)) {
            for (StatisticsModel statisticsModel : statisticsModels) {
                if (statisticsModel.getPage().equals(pageName)) {
                    TrackData trackData = new TrackData();
                    String eventId = BusinessClickTrackLogic.updateEventId(statisticsModel, page);
                    trackData.setEventId(eventId);
                    Map<String, String> mapParams = BusinessClickTrackLogic.getPropMap(view, statisticsModel, pageName, page);
                    trackData.setProp(mapParams);
                    if (view != null && view.getTag() != null && (boolean)view.getTag()) {
                        trackData.setEventId(null);
                    }
                    return trackData;
                }
            }
        }
        return null;
    }

    private ClickEventData() {
    }

    private void registerEvent2() {
        BusinessClickTrackRegister.registerEvent();
    }

    /**
     * Does nothing, so constructing the instance registers nothing.
     */
    @Override
    public void registerEvent() {

    }

    @Override
    public void clear() {
        getEventMap().clear();
    }

}
