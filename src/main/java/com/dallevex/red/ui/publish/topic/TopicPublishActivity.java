/*
 * Hosts TopicPublishFragment. onCreate wraps its body in a join point so that a statistics advice
 * runs around it. The body runs the base onCreate, sets the toolbar title, reuses a fragment
 * already in fragment_container or adds a new one, and then creates a TopicPublishPresenter for
 * it. start opens the screen from any Context.
 */
package com.dallevex.red.ui.publish.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.picker.PickerActivity;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TopicPublishActivity extends BaseActivity {
    /**
     * Describes onCreate(Bundle) and is filled in once by the static initializer before any
     * instance is created.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("TopicPublishActivity.java", TopicPublishActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.publish.topic.TopicPublishActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 29);
    }

    public static final void onCreate_aroundBody0(TopicPublishActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The private super$onCreate bridge lets this static body method reach
        // BaseActivity.onCreate.
        activity.super$onCreate(savedInstanceState);
        activity.setupToolbar(R.string.publish_select_topic);
        TopicPublishFragment fragment = (TopicPublishFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After the activity is recreated, the fragment manager may already hold the fragment;
        // adding another would put a second fragment in the container.
        if (fragment == null) {
            fragment = new TopicPublishFragment();
            addFragmentToActivity(activity.getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
        // The presenter is not stored here.
        new TopicPublishPresenter(fragment);
    }

    // Logs the lifecycle call and reports page/back-button statistics after onCreate has run.
    public static final Object onCreate_aroundBody1$advice(TopicPublishActivity activity, Bundle savedInstanceState, JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
        // The method name is read from the join point's static signature before the body runs.
        org.aspectj.lang.Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onCreate_aroundBody0(activity, savedInstanceState, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        proceedingJoinPoint.getArgs();
        // The runtime class's simple name is used, so a subclass would be logged under its own
        // name.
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
        // onCreate discards this return value.
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TopicPublishActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        // This activity is passed as both the this-object and the target, and the bundle is the
        // only argument.
        onCreate_aroundBody1$advice(this, savedInstanceState, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
