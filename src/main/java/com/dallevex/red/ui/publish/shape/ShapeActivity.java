/*
 * Screen for choosing a shape while publishing: it sets the toolbar title, places a ShapeFragment
 * in the fragment container and creates a ShapePresenter for it. onCreate does not run that setup
 * directly. Instead it builds a join point and calls the lifecycle advice, which runs the setup
 * through onCreate_aroundBody0 and then logs the call. The setup reaches the base onCreate through
 * super$onCreate, because a static method cannot call super.
 */
package com.dallevex.red.ui.publish.shape;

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

public class ShapeActivity extends BaseActivity {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ShapeActivity.java", ShapeActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.publish.shape.ShapeActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 29);
    }

    /**
     * Reuses a fragment already in the container, such as one the fragment manager restored after
     * the activity was recreated, and adds a new one only when none is found, so the container
     * never gets a second fragment.
     */
    public static final void onCreate_aroundBody0(ShapeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);

        activity.setupToolbar(R.string.publish_select_shape);
        ShapeFragment shapeFragment = (ShapeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (shapeFragment == null) {
            shapeFragment = new ShapeFragment();
            BaseActivity.addFragmentToActivity(
                    activity.getSupportFragmentManager(), shapeFragment, R.id.fragment_container);
        }

        ShapePresenter shapePresenter = new ShapePresenter(shapeFragment);
    }

    // Lifecycle advice of Aspect woven around onCreate: logs the call and reports statistics
    public static final Object onCreate_aroundBody1$advice(ShapeActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The name comes from ajc$tjp_0, which describes onCreate, so for this class only the
        // general log line below applies.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        // The setup runs before anything is logged, so the log line appears only after onCreate
        // finishes without throwing.
        onCreate_aroundBody0(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        // target is this activity, so simpleName is ShapeActivity.
        String simpleName = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + simpleName + ", method:" + name);
        if (name.equals("onResume") && simpleName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + simpleName);
            StatisticsManager.getInstance().onPageEvent(simpleName);
        }
        // A back button call is recorded as a click on the toolbar id.
        if (name.equals("onBackBtnClick")) {
            RedLog.d("\u70b9\u51fb\u4e86\u8fd4\u56de\u5173\u95ed\u6309\u94ae");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The same join point is passed twice: once as a plain join point and once, cast, as the
        // proceeding join point that the advice reads the signature and target from.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        onCreate_aroundBody1$advice(this, savedInstanceState, joinPoint, Aspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public int getContentLayoutId() {
        // This layout provides the fragment_container that onCreate looks up and fills.
        return R.layout.activity_base;
    }

    /**
     * Puts no extras in the intent, since onCreate reads nothing from it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShapeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Gives the static setup body a way to reach BaseActivity.onCreate.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
