/*
 * Maps list item types to item-click tracking rules and builds TrackData for a clicked item on the
 * current page. register() groups models by item type in a static SparseArray; getTrackData()
 * derives the type from the item, finds the model for the current fragment, and lets
 * BusinessItemClickTrackLogic compute the event id and properties from position, item and like.
 * Registration is triggered once, when getInstance() first loads the holder class, through
 * BusinessItemClickTrackRegister.
 */
package com.dallevex.red.data.statistics.event;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.dallevex.red.data.statistics.StatisticsModel;
import com.dallevex.red.data.statistics.business.BusinessItemClickTrackLogic;
import com.dallevex.red.data.statistics.business.BusinessItemClickTrackRegister;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemClickEventData extends BaseStatisticsEventData {

    /**
     * Keyed by item type rather than view id; each list holds one model per page.
     */
    public static final SparseArray<List<StatisticsModel>> ITEM_CLICK_EVENT_MAP = new SparseArray<>();

    /**
     * registerEvent2() runs from the static block only after INSTANCE has been fully constructed,
     * on first getInstance().
     */
    private static class SingletonHolder {
        public static final ItemClickEventData INSTANCE = new ItemClickEventData();

        static {
            INSTANCE.registerEvent2();
        }
    }

    public static ItemClickEventData getInstance() {
        return ItemClickEventData.SingletonHolder.INSTANCE;
    }

    private void registerEvent2() {
        BusinessItemClickTrackRegister.registerEvent();
    }

    /**
     * Empty because the base constructor calls it; registration happens in the holder's static
     * block instead.
     */
    @Override
    public void registerEvent() {

    }

    @Override
    public void clear() {
        ITEM_CLICK_EVENT_MAP.clear();
    }

    /**
     * Unlike the view-click lookup, every early exit returns an empty TrackData whose event id and
     * props are null, so callers must check the fields rather than test for null.
     */
    public TrackData getTrackData(int position, Object item, String like) {
        TrackData trackData = new TrackData();
        // The item type is decided by BusinessItemClickTrackRegister, so it must match the keys
        // passed to register().
        int itemType = BusinessItemClickTrackRegister.getItemType(item);
        List<StatisticsModel> statisticsModelList = ITEM_CLICK_EVENT_MAP.get(itemType);
        if (statisticsModelList == null || statisticsModelList.isEmpty()) {
            return trackData;
        }

        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity == null) {
            return trackData;
        }

        Fragment fragment = ((BaseActivity) activity).getFragment();
        String fragmentName = BaseStatisticsEventData.getClassName(fragment.getClass());

        StatisticsModel statisticsModel = null;
        for (StatisticsModel model : statisticsModelList) {
            if (model.getPage().equals(fragmentName)) {
                statisticsModel = model;
                break;
            }
        }
        if (statisticsModel == null) {
            return trackData;
        }
        //判断是否需要修正eventId
        String newEventId = BusinessItemClickTrackLogic.updateEventId(statisticsModel, position, item,like);
        trackData.setEventId(newEventId);
        //生成参数
        Map<String, String> propMap = BusinessItemClickTrackLogic.getPropMap(statisticsModel, position, item, fragmentName, like);
        trackData.setProp(propMap);

        return trackData;
    }

    private ItemClickEventData() {

    }

    public void register(int itemType, Class page, String eventId) {
        List<StatisticsModel> statisticsModelList = ITEM_CLICK_EVENT_MAP.get(itemType);
        if (statisticsModelList == null) {
            statisticsModelList = new ArrayList<>();
            ITEM_CLICK_EVENT_MAP.put(itemType, statisticsModelList);
        }
        String pageName = BaseStatisticsEventData.getClassName(page);
        // Built without an id because the map key here is the item type, not a view.
        StatisticsModel statisticsModel = new StatisticsModel(pageName, eventId);
        statisticsModelList.add(statisticsModel);
    }
}
