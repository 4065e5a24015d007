/*
 * Builds tracking data for single views, keyed by view id. registerEvent ties a view id and page
 * class to an event id, and getViewShownEventId picks the entry for the current page and asks
 * BusinessViewShownLogic for its properties; one singleton instance is shared.
 */
package com.dallevex.red.aop.statistics.event;

import android.text.TextUtils;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.statistics.business.BusinessViewShownLogic;
import com.dallevex.red.ui.library.LibraryFragment;
import com.dallevex.red.utils.Lists;

import java.util.List;
import java.util.Map;

/**
 * View 曝光所需相关数据
 */

public class ViewShownEventData extends BaseStatisticsEventData {

    /**
     * Never returns null: with no registration for the view id, no current page name or no page
     * match, the result has a null id and null properties. For example, goods_album_view on
     * LibraryFragment yields sys/pageshow/list-goodslists/library plus the business properties.
     */
    public TrackData getViewShownEventId(View v, Object o) {
        TrackData trackData = new TrackData();
        List<StatisticsModel> statisticsModels = getEventMap().get(v.getId());
        String pageName = getPageName();
        if (Lists.isNotEmpty(statisticsModels) && !TextUtils.isEmpty(pageName)) {
            for (StatisticsModel sm : statisticsModels) {
                if (sm.getPage().equals(pageName)) {
                    trackData = new TrackData();
                    trackData.setEventId(sm.getEventId());
                    Map<String, String> propMap = BusinessViewShownLogic.getPropMap(v, sm, pageName, o);
                    trackData.setProp(propMap);
                    break;
                }
            }
        }

        return trackData;
    }

    public static ViewShownEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ViewShownEventData() {
    }

    private static class SingletonHolder {
        public static final ViewShownEventData INSTANCE = new ViewShownEventData();
    }

    @Override
    public void clear() {
        // Later lookups then find no models, so results stay empty until registerEvent runs again.
        getEventMap().clear();
    }

    @Override
    public void registerEvent() {
        // 老物页老物专辑
        register(R.id.goods_album_view, LibraryFragment.class, "sys/pageshow/list-goodslists/library");
    }
}
