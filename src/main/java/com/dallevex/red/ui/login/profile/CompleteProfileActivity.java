/*
 * Hosts the complete-profile screen. It sets up a toolbar with a gray skip button and no
 * navigation icon, places a CompleteProfileFragment in the fragment container and pairs it with a
 * CompleteProfilePresenter. Each of onCreate, onDestroy, onRightBtnClick and onBackPressed builds
 * a join point from a static part prepared in the class initializer. It passes that join point to
 * a matching advice method, which runs the body method and then logs the class and method name.
 * Bodies reach base-class behavior through private super helpers. A back press runs an empty body,
 * so it only produces the log line.
 */
package com.dallevex.red.ui.login.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.picker.PickerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 完善个人资料
 */
public class CompleteProfileActivity extends BaseActivity {

    /**
     * One static join-point description per advised method, filled once by preClinit before any
     * instance exists.
     */
    public static JoinPoint.StaticPart onCreateJoinPoint;
    public static JoinPoint.StaticPart onRightBtnClickJoinPoint;
    public static JoinPoint.StaticPart onBackPressedJoinPoint;
    public static JoinPoint.StaticPart onDestroyJoinPoint;

    /**
     * Assigned in onCreateBody and used by the skip click, so it must be set before
     * onRightBtnClick runs.
     */
    public CompleteProfileFragment mCompleteProfileFragment;
    public CompleteProfilePresenter mCompleteProfilePresenter;

    static {
        preClinit();
    }

    public static void preClinit() {
        Factory factory = new Factory("CompleteProfileActivity.java", CompleteProfileActivity.class);
        onCreateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.login.profile.CompleteProfileActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
        onRightBtnClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onRightBtnClick", "com.dallevex.red.ui.login.profile.CompleteProfileActivity", "", "", "", "void"), 49);
        onBackPressedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onBackPressed", "com.dallevex.red.ui.login.profile.CompleteProfileActivity", "", "", "", "void"), 61);
        onDestroyJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.dallevex.red.ui.login.profile.CompleteProfileActivity", "", "", "", "void"), 65);
    }

    @Override
    public int getContentLayoutId() {
        // onCreateBody places the fragment into this layout's fragment_container.
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState becomes the join point's only argument, and the activity serves as
        // both this and target.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        // The same object is passed as JoinPoint and ProceedingJoinPoint; the cast works because
        // AspectJ join point objects also implement ProceedingJoinPoint.
        onCreateAdvice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onCreateBody(CompleteProfileActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Calls the base onCreate through a helper, because this static body cannot use super
        // itself.
        activity.superOnCreate(savedInstanceState);

        activity.setupToolbar(null);
        activity.setRightBtnText(R.string.login_skip);
        activity.setRightBtnTextColor(R.color.color_gray);
        activity.hideToolbarNavigationIcon();

        // After recreation the fragment manager already holds the earlier fragment, so it is
        // reused. A new one is added only when the container is empty, which avoids stacking a
        // duplicate.
        activity.mCompleteProfileFragment = (CompleteProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (null == activity.mCompleteProfileFragment) {
            activity.mCompleteProfileFragment = new CompleteProfileFragment();
            addFragmentToActivity(activity.getSupportFragmentManager(), activity.mCompleteProfileFragment, R.id.fragment_container);
        }

        // A new presenter is built on every onCreate, including recreation, and bound to whichever
        // fragment was found or added.
        activity.mCompleteProfilePresenter = new CompleteProfilePresenter(activity.mCompleteProfileFragment);
    }

    // Lifecycle logging and statistics woven around onCreate.
    public static final Object onCreateAdvice(CompleteProfileActivity activity, Bundle savedInstanceState, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The name comes from the join point's signature; here it is always onCreate, so the log
        // reads, for example, className:CompleteProfileActivity, method:onCreate.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // The body runs before any logging, so the log appears after onCreate finishes, and an
        // exception from the body skips the logging entirely.
        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        // The class name is taken from the runtime class of the target, so a subclass would log
        // its own name.
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        // A page event is sent only for onResume on a class whose simple name matches
        // PickerActivity; a toolbar click event is sent only for onBackBtnClick.
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        // Returns null because every advised method here is void.
        return null;
    }

    @Override
    public void onDestroy() {
        // onDestroy takes no arguments, so the join point carries only this activity.
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        onDestroyAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onDestroyBody(CompleteProfileActivity activity, JoinPoint joinPoint) {
        // The base onDestroy runs before the log message.
        activity.superOnDestroy();
        RedLog.d("onDestroy");
    }

    // Lifecycle logging and statistics woven around onDestroy.
    public static final Object onDestroyAdvice(CompleteProfileActivity activity, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same steps as onCreateAdvice: the body first, then the lifecycle log, here with method
        // onDestroy.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onDestroyBody(activity, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    @Override
    public boolean isNeedRightButton() {
        return true;
    }

    @Override
    public void onRightBtnClick() {
        JoinPoint joinPoint = Factory.makeJP(onRightBtnClickJoinPoint, this, this);
        onRightBtnClickAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The base right-button handling runs first, then the fragment performs the skip.
     */
    public static final void onRightBtnClickBody(CompleteProfileActivity activity, JoinPoint joinPoint) {
        activity.superOnRightBtnClick();

        // Relies on onCreate having assigned the fragment.
        activity.mCompleteProfileFragment.skipClick();
    }

    // Lifecycle logging and statistics woven around onRightBtnClick.
    public static final Object onRightBtnClickAdvice(CompleteProfileActivity activity, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same steps as onCreateAdvice, logging method onRightBtnClick after the skip has run.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onRightBtnClickBody(activity, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // The advice still runs and logs even though the body does nothing.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Back press is swallowed: the super implementation is not called.
    public static final void onBackPressedBody(CompleteProfileActivity activity, JoinPoint joinPoint) {}

    // Lifecycle logging and statistics woven around onBackPressed.
    public static final Object onBackPressedAdvice(CompleteProfileActivity activity, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // The empty body means a back press produces only the lifecycle log and never reaches the
        // base implementation.
        onBackPressedBody(activity, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    /**
     * Launches with an intent carrying no extras, so the screen needs no input data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompleteProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * These helpers let the static bodies reach base-class implementations, which only instance
     * code can call with super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

    private void superOnRightBtnClick() {
        super.onRightBtnClick();
    }
}
