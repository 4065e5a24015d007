/*
 * Hosts the recommended-user screen. start launches it. onCreate builds a join point from
 * ajc$tjp_0 and hands it to the around-advice method, which runs the real onCreate body and then
 * logs and reports lifecycle statistics. The body reuses a RecommendUserFragment already in the
 * container or adds a new one, then creates a RecommendUserPresenter that registers itself on that
 * fragment. ajc$tjp_0 is set by the static initializer, so it exists before any onCreate call
 * needs it.
 */
package com.dallevex.red.ui.home.users;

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
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class RecommendUserActivity extends BaseActivity {
    /**
     * Static description of the onCreate execution, filled once at class load and shared by the
     * join point of every instance.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // Static join point for the woven onCreate execution
    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendUserActivity.java", RecommendUserActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.home.users.RecommendUserActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 30);
    }

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendUserActivity.class);
        context.startActivity(intent);
    }

    /**
     * Real onCreate body. It reaches BaseActivity.onCreate through super$onCreate first, because a
     * static method cannot call super itself, and only then sets the toolbar and uses the fragment
     * manager.
     */
    public static final void onCreate_aroundBody0(RecommendUserActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setupToolbar(R.string.home_header_recommend_user);
        RecommendUserFragment fansFragment = (RecommendUserFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The lookup gives null on first creation; after recreation the fragment manager restores
        // the earlier fragment, and reusing it avoids adding a second copy to the container.
        if (fansFragment == null) {
            fansFragment = new RecommendUserFragment();
            addFragmentToActivity(activity.getSupportFragmentManager()
                    , fansFragment, R.id.fragment_container);
        }
        // The presenter is not stored here; its constructor calls setPresenter on the fragment,
        // which keeps the reference.
        new RecommendUserPresenter(fansFragment);
    }

    // Around advice: runs onCreate, then logs the lifecycle call and reports statistics
    public static final Object onCreate_aroundBody1$advice(RecommendUserActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // Proceeds by calling the body directly instead of proceedingJoinPoint.proceed(), so the
        // body runs once and before any logging.
        onCreate_aroundBody0(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        // The target is this activity, so className is RecommendUserActivity and methodName is
        // onCreate when the checks below compare them.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // this is passed as both the executing object and the target, and the bundle becomes the
        // join point's only argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        onCreate_aroundBody1$advice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * Bridge that lets the static body method reach BaseActivity.onCreate through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
