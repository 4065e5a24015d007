/*
 * Opens the About screen. On creation it runs the base activity setup, titles the toolbar and
 * places one AboutFragment in the fragment container. onCreate does not do this work itself. It
 * builds an AspectJ join point from the static part prepared when the class loads and hands it to
 * onCreateAdvice. onCreateAdvice runs onCreateBody, then logs the class and method names and, for
 * certain names, reports statistics. superOnCreate exists so that the static body can still reach
 * BaseActivity.onCreate.
 */
package com.dallevex.red.ui.settings.about;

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
import com.dallevex.red.utils.PackageUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class AboutActivity extends BaseActivity {

    /**
     * Describes the execution of onCreate. It is filled once by initJoinPoints from the static
     * block, before any instance exists, and every onCreate call reads it to build its join point.
     */
    public static JoinPoint.StaticPart onCreateJoinPoint = null;

    /**
     * Holds the fragment shown in fragment_container. After the activity is recreated it is taken
     * back from the fragment manager instead of being built again.
     */
    public AboutFragment mAboutFragment;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AboutActivity.java", AboutActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.settings.about.AboutActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 32);
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * The base onCreate must run first, before the toolbar is set up or the fragment manager is
     * used.
     */
    public static final void onCreateBody(AboutActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        String title = activity.getResources().getString(R.string.setting_about_app);
        // In the test environment a fixed suffix is added to the resource title; otherwise the
        // title is used as it is.
        activity.setupToolbar(PackageUtils.isTestEnv() ? title + "(测试环境)" : title);
        // After a configuration change or a restore, the fragment manager already holds the
        // fragment in fragment_container. Adding a new one without this lookup would stack a
        // second copy.
        activity.mAboutFragment = (AboutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (null == activity.mAboutFragment) {
            activity.mAboutFragment = new AboutFragment();
            addFragmentToActivity(activity.getSupportFragmentManager(), activity.mAboutFragment, R.id.fragment_container);
        }
    }

    // Woven lifecycle advice: runs onCreate, then logs and reports statistics.
    public static final Object onCreateAdvice(AboutActivity activity, Bundle savedInstanceState, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The cast to MethodSignature is stored as a plain Signature; only the method name is used
        // below.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // The body runs before any logging. If it throws, no log line or statistic is produced.
        onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        // Both conditions must hold: the signature name is onResume and the target's simple class
        // name equals PickerActivity's.
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        // Always returns null, and onCreate ignores the value.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity is passed as both this and target. The bundle is the only argument recorded
        // in the join point.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        onCreateAdvice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Private bridge that lets the static onCreateBody call BaseActivity.onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
