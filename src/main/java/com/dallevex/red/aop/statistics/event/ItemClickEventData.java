/*
 * Singleton for list-item click tracking. BusinessItemClickTrackRegister turns the item data into
 * an int type, which selects the registered models. The first model whose page equals the current
 * fragment's class name is used, and BusinessItemClickTrackLogic then computes the event id and
 * props from the position, the item and the extra object.
 */
package com.dallevex.red.aop.statistics.event;

import android.text.TextUtils;

import com.dallevex.red.aop.statistics.StatisticsModel;
import com.dallevex.red.aop.statistics.business.BusinessItemClickTrackLogic;
import com.dallevex.red.aop.statistics.business.BusinessItemClickTrackRegister;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.Lists;

import java.util.List;

/**
 * @Description item click事件埋点
 * item点击注册{@link BusinessItemClickTrackRegister#registerEvent()}
 * 事件id逻辑{@link BusinessItemClickTrackLogic#updateEventId(StatisticsModel, int, Object)}
 * props里携带额外参数逻辑{@link BusinessItemClickTrackLogic#getPropMap(StatisticsModel, int, Object, String, Object)}
 */
public class ItemClickEventData extends BaseStatisticsEventData {
    /**
     * The static block registers the models once, on the first getInstance call, right after the
     * instance is built.
     */
    private static class SingletonHolder {
        public static final ItemClickEventData INSTANCE = new ItemClickEventData();
        static {
            BusinessItemClickTrackRegister.registerEvent();
        }
    }

    public static ItemClickEventData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Never returns null. With no matching model, the TrackData is returned without any event id
     * or props set by this method, so callers must check its contents rather than the reference.
     */
    public TrackData getTrackData(int position, Object itemData, Object object) {
        TrackData t = new TrackData();
        int itemType = BusinessItemClickTrackRegister.getItemType(itemData);
        List<StatisticsModel> statisticsModels = getEventMap().get(itemType);
        String pageName = getPageName();
        if (Lists.isNotEmpty(statisticsModels) && !TextUtils.isEmpty(pageName)) {
            for (StatisticsModel statisticsModel : statisticsModels) {
                if (statisticsModel.getPage().equals(pageName)) {
                    t.setEventId(BusinessItemClickTrackLogic.updateEventId(statisticsModel, position, object));
                    t.setProp(BusinessItemClickTrackLogic.getPropMap(statisticsModel, position, itemData, pageName, object));
                    return t;
                }
            }
        }
        return t;
    }

    private ItemClickEventData() {
    }

    /**
     * Only logs; the models are registered from the holder's static block instead.
     */
    @Override
    public void registerEvent() {
        RedLog.d("registerEvent");
    }

    @Override
    public void clear() {
        getEventMap().clear();
    }

}
