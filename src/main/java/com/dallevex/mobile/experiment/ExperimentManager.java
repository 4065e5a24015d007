/*
 * Keeps a caller-supplied experiment map plus a map of pinned groups, and renders their merge into
 * the single string mExperiment. Each mutator is synchronized and ends in experimentChange. That
 * method rebuilds the string, pushes it to LiveStaticsicsSdk and notifies the optional
 * ExperimentChange listener. The constructor registers a MonitorSDK filter that tags metrics with
 * an "oexp" dimension holding the current string, so monitoring and statistics carry the same
 * value.
 */
package com.dallevex.mobile.experiment;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/*
 * Livesupport  实验管理
 * */

public class ExperimentManager {
    public static final String KEY_EXPERIMENT = "mExperiment";

    /**
     * Created eagerly, so the monitor filter is registered as soon as this class is initialised.
     */
    public final static ExperimentManager ourInstance = new ExperimentManager();

    public String mExperiment = "";
    public Map<String, String> mExperimentMap = new HashMap<>();

    public Map<String, String> mPinExperimentMap = new HashMap<>();

    public ExperimentChange mExperimentChange;

    public static ExperimentManager getInstance() {
        return ourInstance;
    }

    public ExperimentManager() {
        initMonitorExpFilter();
    }

    private void initMonitorExpFilter() {
        MonitorSDK.addFilter(new MetricFilter() {
            @Override
            public boolean doFilter(MetricDetail md) {
                // Reads mExperiment without taking the lock; while it is empty, no dimension is
                // added.
                if (TextUtils.isEmpty(mExperiment)) {
                    return false;
                }
                ArrayList<Dimension> vDimension = md.getVDimension();
                if (vDimension == null) {
                    vDimension = new ArrayList<>();
                }
                // The list is written back to md because a new list may have been created above.
                vDimension.add(new Dimension("oexp", mExperiment));
                md.vDimension = vDimension;
                return false;
            }
        });
    }

    /**
     * 设置上报给统计 exp信息
     */
    private void setStatisticsExp() {
        LiveStaticsicsSdk.setExperiment(mExperiment);

    }

    public String getExperiment() {
        return mExperiment;
    }

    /**
     * 设置实验
     */
    public synchronized void setExperiment(Map<String, String> m) {
        // Both null means nothing changed; mExperimentMap starts non-null, so this only applies
        // after a null has been stored.
        if (mExperimentMap == null && m == null) {
            return;
        }

        // Equal contents skip the rebuild, but a null m still replaces a non-null map.
        if (m != null && m.equals(mExperimentMap)) {
            return;
        }

        // Stores the caller's map by reference without copying it, so later changes to that map
        // show up in the next rebuild.
        mExperimentMap = m;
        experimentChange();
    }

    /**
     * 投放的实验组
     *
     * @param subTo K-实验组
     * @param groupName V-组名
     */
    public synchronized void pinExperiment(String subTo, String groupName) {
        if (TextUtils.isEmpty(subTo) || TextUtils.isEmpty(groupName)) {
            return;
        }
        // Pinning the same group again returns early, so no duplicate notification is sent.
        String pinnedGroup = mPinExperimentMap.get(subTo);
        if (groupName.equals(pinnedGroup)) {
            return;
        }

        mPinExperimentMap.put(subTo, groupName);
        experimentChange();
    }

    /**
     * 取消已投放的实验组
     */
    public synchronized void unpinExperiment(String subTo) {
        if (TextUtils.isEmpty(subTo)) {
            return;
        }
        mPinExperimentMap.remove(subTo);
        // This result is overwritten, because experimentChange recomputes the same string.
        mExperiment = getExperimentString();
        experimentChange();
    }


    private String getExperimentString() {
        // With no base map, pinned groups are ignored and the result is empty.
        if (mExperimentMap == null || mExperimentMap.size() == 0) {
            return "";
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(mExperimentMap);

        // Pins are added second, so they override the base value for the same key.
        treeMap.putAll(mPinExperimentMap);

        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys, so the output is stable. Base {b=2,a=1} with pin {a=9} builds
        // ",a.9,b.2", which becomes "a.9,b.2".
        for (String key : treeMap.keySet()) {
            sb.append(",");
            String value = treeMap.get(key);
            sb.append(key);
            sb.append(".");
            sb.append(value);
        }

        // 去除第一个逗号
        if (sb.length() > 0) {
            return sb.substring(1, sb.length());
        }
        return "";
    }


    /**
     * Returns a new single-entry map each time, keyed by KEY_EXPERIMENT.
     */
    public Map<String, String> getExperimentMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_EXPERIMENT, mExperiment);
        return map;
    }

    private void experimentChange() {
        mExperiment = getExperimentString();
        setStatisticsExp();

        // The listener runs while the calling mutator still holds this object's lock.
        if (mExperimentChange != null) {
            mExperimentChange.onChange(mExperiment);
        }
    }



    public interface ExperimentChange {
        void onChange(String exp);
    }

    public void setExperimentChange(ExperimentChange experimentChange) {
        mExperimentChange = experimentChange;
    }
}
