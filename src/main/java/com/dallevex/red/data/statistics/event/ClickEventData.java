/*
 * Maps view ids to click-tracking rules and turns a click into TrackData for the page that is
 * showing. register() appends one StatisticsModel per id and page into a shared static
 * SparseArray, and lookups pick the model whose page matches the current fragment's simple class
 * name. The event id and property map are then produced by BusinessClickTrackLogic from that model
 * and the optional like argument. Registrations are triggered once, when getInstance() first loads
 * the holder class, through BusinessClickTrackRegister.
 */
package com.dallevex.red.data.statistics.event;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.red.data.statistics.StatisticsModel;
import com.dallevex.red.data.statistics.business.BusinessClickTrackLogic;
import com.dallevex.red.data.statistics.business.BusinessClickTrackRegister;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClickEventData extends BaseStatisticsEventData {

    /**
     * Keyed by view resource id; each list can hold several models, one per page that tracks the
     * same id.
     */
    public static final SparseArray<List<StatisticsModel>> CLICK_EVENT_MAP = new SparseArray<>();

    /**
     * The holder class is loaded on the first getInstance() call, so INSTANCE is built and then
     * registerEvent2() runs exactly once, after construction has finished.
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

    private void registerEvent2() {
        BusinessClickTrackRegister.registerEvent();
    }

    /**
     * Left empty because the base constructor calls it during construction; registration instead
     * happens in the holder's static block once the instance exists.
     */
    @Override
    public void registerEvent() {

    }

    @Override
    public void clear() {
        CLICK_EVENT_MAP.clear();
    }

    /**
     * Returns null when the id has no models, there is no current activity, the activity is not a
     * BaseActivity, it has no fragment, or no model names that fragment's page.
     */
    @Nullable
    private TrackData buildTrackData(@IdRes int id, String like) {
        List<StatisticsModel> statisticsModelList = CLICK_EVENT_MAP.get(id);
        if (statisticsModelList == null || statisticsModelList.isEmpty()) {
            return null;
        }

        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }

        if (!(activity instanceof BaseActivity)) {
            return null;
        }

        Fragment fragment = ((BaseActivity) activity).getFragment();
        if (fragment == null) {
            return null;
        }

        String fragmentName = BaseStatisticsEventData.getClassName(fragment.getClass());

        // The first registered match wins; if the same id and page were registered twice, the
        // later entry is never used.
        StatisticsModel statisticsModel = null;
        for (StatisticsModel model : statisticsModelList) {
            if (model.getPage().equals(fragmentName)) {
                statisticsModel = model;
                break;
            }
        }
        if (statisticsModel == null) {
            return null;
        }
        TrackData trackData = new TrackData();
        //判断是否需要修正eventId
        String newEventId = BusinessClickTrackLogic.updateEventId(statisticsModel, like);
        trackData.setEventId(newEventId);
        //生成参数
        Map<String, String> propMap = BusinessClickTrackLogic.getPropMap(statisticsModel, fragmentName, like);
        trackData.setProp(propMap);

        return trackData;
    }

    /**
     * Same as passing a null like value.
     */
    public TrackData getTrackData(@IdRes int id){
        return buildTrackData(id,null);
    }

    public TrackData getTrackData(@IdRes int id,String like){
        return buildTrackData(id,like);
    }

    /**
     * A view without an id yields View.NO_ID, which only resolves if something was registered
     * under that value.
     */
    public TrackData getTrackData(View view,String like){
        return buildTrackData(view.getId(), like);
    }

    private ClickEventData() {

    }

    /**
     * Always appends, so duplicates are kept. Example: registering one id for FooFragment and for
     * BarFragment gives a two-entry list, and the showing fragment picks which applies.
     */
    public void register(@IdRes int resId, Class page, String eventId) {
        List<StatisticsModel> statisticsModelList = CLICK_EVENT_MAP.get(resId);
        if (statisticsModelList == null) {
            statisticsModelList = new ArrayList<>();
            CLICK_EVENT_MAP.put(resId, statisticsModelList);
        }
        String pageName = BaseStatisticsEventData.getClassName(page);
        StatisticsModel statisticsModel = new StatisticsModel(resId, pageName, eventId);
        statisticsModelList.add(statisticsModel);
    }
}
