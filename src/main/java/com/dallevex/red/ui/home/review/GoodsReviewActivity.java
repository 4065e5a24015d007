/*
 * Hosts the goods-review screen: a toolbar and one GoodsReviewFragment inside the shared base
 * layout, wired to a new GoodsReviewPresenter. onCreate does not run its setup directly. It builds
 * an AspectJ join point and passes it to onCreate_aroundBody1$advice, which runs
 * onCreate_aroundBody0 and then logs the lifecycle call. The static join-point description is
 * built once in the class initializer, before any instance exists.
 */
package com.dallevex.red.ui.home.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.picker.PickerActivity;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class GoodsReviewActivity extends BaseActivity {

    // Static join point for the execution of onCreate, advised by the lifecycle aspect
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Describes onCreate as a method-execution join point, so each onCreate call reuses this one
     * static part instead of rebuilding the signature.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("GoodsReviewActivity.java", GoodsReviewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.home.review.GoodsReviewActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    /**
     * A null context falls back to the application. Any non-Activity context, such as that
     * application, needs FLAG_ACTIVITY_NEW_TASK, because Android will not start an activity from
     * outside a task without it.
     */
    public static void start(Context context) {
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, GoodsReviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        // Aspect.aspectOf() supplies the aspect instance. The same join point is passed twice, and
        // the advice reads the signature and target through the ProceedingJoinPoint cast.
        onCreate_aroundBody1$advice(this, savedInstanceState, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Original body of onCreate
    public static final void onCreate_aroundBody0(GoodsReviewActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);

        activity.setupToolbar(R.string.common_goods_review);

        // When the activity is recreated, for example after a rotation, the FragmentManager
        // restores the fragment into fragment_container. Reusing it here avoids adding a second
        // copy on top.
        GoodsReviewFragment fragment = (GoodsReviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new GoodsReviewFragment();
            addFragmentToActivity(activity.getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
        // A presenter is built in both branches, so a restored fragment also gets a presenter
        // through the constructor's setPresenter call.
        new GoodsReviewPresenter(fragment);
    }

    // Lifecycle logging and statistics around onCreate
    public static final Object onCreate_aroundBody1$advice(GoodsReviewActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The method name is read before the body runs and the target's class after it; both go
        // into the lifecycle log line.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onCreate_aroundBody0(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        String className = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
        if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        if (methodName.equals("onBackBtnClick")) {
            RedLog.d("\u70b9\u51fb\u4e86\u8fd4\u56de\u5173\u95ed\u6309\u94ae");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    /**
     * A static method cannot use super, so this instance helper lets onCreate_aroundBody0 reach
     * the superclass onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
