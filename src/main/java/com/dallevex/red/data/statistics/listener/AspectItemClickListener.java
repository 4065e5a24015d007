/*
 * Wraps a BaseQuickAdapter item-click handler so that each tap first reports the tapped data item
 * and its position to StatisticsManager and then reaches the subclass's onItemClickDiy with the id
 * given at construction. onItemClick boxes the position into the JoinPoint args and calls
 * onItemClick_aroundBody1$advice. The JoinPoint is built from ajc$tjp_0, which ajc$preClinit sets
 * at class load. The advice reads the adapter and position back from those args, looks up the data
 * item, and then proceeds to onItemClick_aroundBody0.
 */
package com.dallevex.red.data.statistics.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 列表项点击经统计切面处理后，交给 onItemClickDiy 自定义处理
 */
public abstract class AspectItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Passed to onItemClickDiy unchanged on every item click.
     */
    public String id;

    public AspectItemClickListener(String id) {
        this.id = id;
    }

    public abstract void onItemClickDiy(BaseQuickAdapter adapter, View view, int position, String id);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Args are stored in the order adapter, view, position; the advice relies on index 0 for
        // the adapter and index 2 for the boxed position.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClick_aroundBody1$advice(this, adapter, view, position, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("AspectItemClickListener.java", AspectItemClickListener.class);
        // Parameter types and names are colon-separated lists in the same order as the args array;
        // 19 is the recorded source line.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dallevex.red.data.statistics.listener.AspectItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 19);
    }

    public static final void onItemClick_aroundBody0(AspectItemClickListener itemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        itemClickListener.onItemClickDiy(adapter, view, position, itemClickListener.id);
    }

    public static final void onItemClick_aroundBody1$advice(AspectItemClickListener itemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        RedLog.d("onItemClickListener aspect");
        Object object = proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        // No type checks are made here. args[0] must be a BaseQuickAdapter, args[2] an Integer,
        // and nowPosition must lie inside getData(); otherwise a cast or get throws and
        // onItemClickDiy is never reached.
        if (null != args && args.length > 0) {
            BaseQuickAdapter nowBaseQuickAdapter = (BaseQuickAdapter) args[0];
            // Casting the Object to int unboxes the Integer: for a tap at position 4 this gives 4,
            // and getData().get(4) is the fifth item.
            int nowPosition = (int) args[2];
            Object mArticleBean = nowBaseQuickAdapter.getData().get(nowPosition);
            // 调用监听器
            StatisticsManager.getInstance().onItemClickEvent(mArticleBean, nowPosition);
        }
        // Runs after the statistic, so onItemClickDiy is called once per tap, including when args
        // is empty.
        onItemClick_aroundBody0(itemClickListener, adapter, view, position, proceedingJoinPoint);
    }
}
