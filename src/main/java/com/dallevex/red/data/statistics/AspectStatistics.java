/*
 * Reports statistics for the app by running around-advice on activity and fragment callbacks,
 * Android and ButterKnife click listeners, adapter item clicks, a touch listener, the project's
 * own listener hooks and the follow and like buttons. Each advice reads the method name, target or
 * arguments from the join point and turns them into a page, click or item-click event on the
 * StatisticsManager singleton. Lifecycle advice calls proceed() first and reports after the
 * original body; click, touch and item advice report first and then proceed. The aspect keeps no
 * state of its own, and every report goes through StatisticsManager.
 */
package com.dallevex.red.data.statistics;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.R;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.utils.RedUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class AspectStatistics {
    /**
     * Compared with the intercepted method's signature name; page events for activities and
     * fragments are tied to this exact name.
     */
    public static final String ON_RESUME = "onResume";
    public static final String ON_BACK_BTN_CLICK = "onBackBtnClick";

    /** The one instance that the woven code reaches through aspectOf(), as ajc makes it. */
    private static final AspectStatistics ajc$perSingletonInstance = new AspectStatistics();

    /**
     * Returns the same object on every call, so no advice can hold per-target data.
     */
    public static AspectStatistics aspectOf() {
        return ajc$perSingletonInstance;
    }

    /**
     * Matches every method whose name starts with "on" in BaseActivity or any subclass, so
     * lifecycle callbacks and onBackBtnClick pass through the same advice.
     */
    @Around("execution(* com.dallevex.red.ui.BaseActivity+.on**(..))")
    public Object onActivityMethodJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        // The original runs before any reporting; if it throws, the exception propagates and
        // nothing is logged or reported.
        Object result = joinPoint.proceed();

        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        // The name comes from the runtime class and not the declaring type, so an inherited
        // onResume still reports the subclass: PickerActivity using BaseActivity's onResume gives
        // className "BaseActivity" but classSimpleName "PickerActivity".
        String classSimpleName = ((BaseActivity) target).getClass().getSimpleName();

        RedLog.d("activity lifecycle, className:" + classSimpleName + ", method:" + methodName);

        // Only PickerActivity's resume becomes a page event here; other activities' callbacks are
        // only logged.
        if (methodName.equals(ON_RESUME) && classSimpleName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + classSimpleName);
            StatisticsManager.getInstance().onPageEvent(classSimpleName);
        }

        if (methodName.equals(ON_BACK_BTN_CLICK)) {
            RedLog.d("点击了返回关闭按钮");
            // The back button click is reported by the toolbar id, so it is counted under whatever
            // event ClickEventData maps to R.id.toolbar.
            int backViewId = R.id.toolbar;
            StatisticsManager.getInstance().onClickEvent(backViewId);
        }

        return result;
    }

    /**
     * LibraryDetailFragment.onResume is excluded so that onLibraryDetailFragmentVisible alone
     * reports it.
     */
    @Around("execution(* com.dallevex.red.ui.BaseFragment+.on**(..)) && !execution(* com.dallevex.red.ui.library.detail.LibraryDetailFragment.onResume(..))")
    public Object onFragmentMethodJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        Object result = joinPoint.proceed();
        Object target = joinPoint.getTarget();
        String classSimpleName = ((BaseFragment) target).getClass().getSimpleName();

        // Any BaseFragment subclass resume gives a page event keyed by its runtime simple name;
        // other "on" methods pass through without a report.
        if (methodName.equals(ON_RESUME)) {
            RedLog.d("fragment onResume: className:" + classSimpleName);
            StatisticsManager.getInstance().onPageEvent(classSimpleName);
        }
        return result;
    }

    /**
     * Where the broader fragment pointcut also matches onFirstVisible, it reports nothing because
     * it acts only on onResume, so each onFirstVisible call yields one page event from here.
     */
    @Around("execution(* com.dallevex.red.ui.BaseFragment+.onFirstVisible(..))")
    public Object onFragmentVisible(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        Object result = joinPoint.proceed();
        Object target = joinPoint.getTarget();
        String classSimpleName = ((BaseFragment) target).getClass().getSimpleName();

        RedLog.d("onFragmentVisible className:" + className + ", target:" + target);

        // Reported on every onFirstVisible call, still subject to the isDoubleClick check inside
        // onPageEvent.
        StatisticsManager.getInstance().onPageEvent(classSimpleName);
        return result;
    }

    /**
     * The cast below needs LibraryDetailFragment to be a BaseFragment. The BaseFragment+ advice
     * excludes its onResume, so onPageEvent is called once for one resume.
     */
    @Around("execution(* com.dallevex.red.ui.library.detail.LibraryDetailFragment.onResume(..))")
    public Object onLibraryDetailFragmentVisible(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();

        Object result = joinPoint.proceed();
        Object target = joinPoint.getTarget();
        String classSimpleName = ((BaseFragment) target).getClass().getSimpleName();

        RedLog.d("LibraryDetailFragment onVisible className:" + className + ", target:" + target);

        StatisticsManager.getInstance().onPageEvent(classSimpleName);
        return result;
    }

    /**
     * target(Object) and this(Object) need a non-null instance, so static methods with these names
     * are not matched.
     */
    @Around("(execution(* android.view.View.OnClickListener.onClick(..))||execution(* butterknife.internal.DebouncingOnClickListener.doClick(..)))  && target(Object) && this(Object)")
    public void onClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onClickListener 666");
        Object[] args = joinPoint.getArgs();

        // A click is reported only when the first argument is a View; otherwise the original still
        // runs, but nothing is reported.
        if (args != null && args.length > 0 && args[0] instanceof View) {
            View v = (View) args[0];

            Object target = joinPoint.getTarget();
            // When RedLog.getClassName() gives AspectClickListener's simple name, the click is not
            // reported here and is left to onAspectClickListener.
            String simpleName = RedLog.getClassName();
            if (simpleName != null && simpleName.equals(AspectClickListener.class.getSimpleName())) {
                RedLog.d("这里不处理自定义Click事件");
                // Proceeding and returning here makes the original run once on this path and skips
                // the proceed at the end.
                joinPoint.proceed();
                return;
            }
            StatisticsManager.getInstance().onClickEvent(v);
        }

        joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.data.statistics.listener.AspectClickListener.onClickDiy(..))")
    public void onAspectClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onAspectClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        // Expects the view at index 0 and a String postId at index 1; the click is reported with
        // that postId before the listener body runs.
        if (args != null && args.length > 0) {
            View v = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("onClickDiy postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(v, postId);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.data.statistics.listener.AspectDynamicListener.onClickDiy(..))")
    public void onAspectDynamicListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("AspectDynamicListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        // Same argument layout as onAspectClickListener: view first, postId second.
        if (args != null && args.length > 0) {
            View v = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("onClickDiy postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(v, postId);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.data.statistics.listener.AspectItemClickListener.onItemClickDiy(..))")
    public void onAspectItemClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onAspectItemClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {

            // Expects the adapter at index 0, the position at index 2 and the postId at index 3;
            // with position 4 the reported item is getData().get(4).
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) args[0];
            String postId = (String) args[3];
            int position = (int) args[2];
            Object o = quickAdapter.getData().get(position);
            StatisticsManager.getInstance().onItemClickEvent(o, position, postId);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.data.statistics.listener.AspectTextClickListener.onClick(..))")
    public void simpleTextClickMethodJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("AspectTextClickListener page 666：");
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0 && args[0] instanceof View) {
            View v = (View) args[0];
            // The postId is read from index 2 and the event is keyed by the view's id rather than
            // the View object.
            String postId = (String) args[2];
            StatisticsManager.getInstance().onClickEvent(v.getId(), postId);
        }

        joinPoint.proceed();
    }

    /**
     * 触摸抬起时直接模拟一个点击
     */
    @Around("execution(* com.dallevex.red.data.statistics.listener.AspectTouchListener.onTouch(..))")
    public Object touchMethodJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        View v = (View) args[0];
        MotionEvent event = (MotionEvent) args[1];
        // Only ACTION_UP counts as a click, and only when RedUtils.isDoubleClick() is false; every
        // other action passes through unreported.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP && !RedUtils.isDoubleClick()) {
            int id = v.getId();
            StatisticsManager.getInstance().onClickEvent(v);
            RedLog.d("Touch Event 模拟点击效果");
        }

        // The original's return value is passed back unchanged, so whether the touch is consumed
        // does not depend on this advice.
        return joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.ui.widget.FollowButton.passForAop(..))")
    public void onOnFollowButton(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("FollowButton aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        // The button's passForAop call carries the view and a postId, reported before the method
        // body runs.
        if (args != null && args.length > 0) {
            View v = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("FollowButton postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(v, postId);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.ui.widget.LikeButton.passForAop(..))")
    public void onLikeButton(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("LikeButton aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        // Same layout as the follow button: view at index 0 and postId at index 1.
        if (args != null && args.length > 0) {
            View v = (View) args[0];
            String postId = (String) args[1];
            RedLog.d("LikeButton postId:" + postId);
            StatisticsManager.getInstance().onClickEvent(v, postId);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener.onItemClick(..))")
    public void onItemClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onItemClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) args[0];
            // The item is looked up by the position at index 2 and reported without a postId.
            int position = (int) args[2];
            Object o = quickAdapter.getData().get(position);
            StatisticsManager.getInstance().onItemClickEvent(o, position);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener.onItemChildClick(..))")
    public void onItemChildClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        RedLog.d("onItemChildClickListener aspect");
        Object target = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) args[0];
            // The child view at index 1 is reported, not the adapter item.
            View view = (View) args[1];
            StatisticsManager.getInstance().onClickEvent(view);
        }

        Object proceed = joinPoint.proceed();
    }

    @Around("execution(* com.dallevex.red.ui.search.goods.SearchGoodsFragment.onItemClick(..))")
    public Object searchGoodsClickMethodJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        boolean isFragment = target instanceof Fragment;
        RedLog.d("intercept page：" + target);

        // Only logs the target; no event is reported, and the result is returned unchanged.
        return joinPoint.proceed();
    }
}
