/*
 * Handles one debounced click: doClick wraps the clicked view in a join point and passes it to
 * doClickAdvice, which may report the view to the statistics manager before doClickBody calls
 * switchRatio on the target. The static clickJoinPoint must be filled by preClinit while the class
 * loads, before any click arrives.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CaptureTopView_ViewBinding$3 extends DebouncingOnClickListener {
	public final CaptureTopView_ViewBinding binding;
	public final CaptureTopView target;

	public CaptureTopView_ViewBinding$3(CaptureTopView_ViewBinding binding, CaptureTopView target) {
		this.binding = binding;
		this.target = target;
	}

	@Override
	public void doClick(View clickedView) {
	    // The join point's argument array holds only clickedView, so args[0] below is that view.
	    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, clickedView);
	    doClickAdvice(this, clickedView, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	/**
	 * This null initializer sits above the static block, so class setup runs it first and
	 * preClinit then overwrites it; moved below the block, it would leave the field null.
	 */
	public static JoinPoint.StaticPart clickJoinPoint = null;

	static {
	    preClinit();
	}

	public static void preClinit() {
	    Factory factory = new Factory("CaptureTopView_ViewBinding.java", CaptureTopView_ViewBinding$3.class);
	    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.widget.CaptureTopView_ViewBinding$3", "android.view.View", "p0", "", "void"), 60);
	}
	public static final void doClickBody(CaptureTopView_ViewBinding$3 listener, View clickedView, JoinPoint joinPoint) {
	    listener.target.switchRatio();
	}
	// 点击事件统计，之后执行原点击逻辑
	public static final void doClickAdvice(CaptureTopView_ViewBinding$3 listener, View clickedView, JoinPoint joinPoint, AspectStatistics statisticsAspect, ProceedingJoinPoint proceedingJoinPoint) {
	    RedLog.d("onClickListener 666");
	    Object[] args = proceedingJoinPoint.getArgs();
	    // A null clickedView fails the instanceof test, so nothing is counted and only the final
	    // body call runs.
	    if (args != null && args.length > 0 && args[0] instanceof View) {
	        View view = (View) args[0];
	        proceedingJoinPoint.getTarget();
	        String className = RedLog.getClassName();
	        // On a matching class name the body runs and the method returns early, so the click is
	        // not counted.
	        if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
	            RedLog.d("这里不处理自定义Click事件");
	            doClickBody(listener, clickedView, proceedingJoinPoint);
	            return;
	        }
	        StatisticsManager.getInstance().onClickEvent(view);
	    }
	    doClickBody(listener, clickedView, proceedingJoinPoint);
	}
}
