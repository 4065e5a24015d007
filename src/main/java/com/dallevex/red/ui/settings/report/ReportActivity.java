/*
 * Hosts the report screen. start packs a report type and a target id into an intent. onCreate
 * titles the toolbar from that type, adds or reuses a ReportFragment in the container and builds a
 * ReportPresenter for it, and the toolbar's right button forwards to the fragment's submit. Both
 * onCreate and onRightBtnClick build a join point and call a static advice method, which runs the
 * real body first and then logs the class and method name. The fragment reads the same page_type
 * and id extras, so both sides must use the same keys.
 */
package com.dallevex.red.ui.settings.report;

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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class ReportActivity extends BaseActivity {

    /**
     * Source-only retention means the values travel as plain ints in the intent; they are not
     * contiguous and jump from 1 to 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {
        int TYPE_NONE = -1;
        int TYPE_POST = 0;
        int TYPE_COMMENT = 1;
        int TYPE_QUESTION = 5;
    }

    /**
     * A null context falls back to the application, and any context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK, because Android requires a new task to start an activity from
     * outside one. Example: start(null, TYPE_COMMENT, 42) launches with page_type 1 and id 42 in a
     * new task.
     */
    public static void start(Context context, int reportType, long id) {
        if (context == null) {
            context = RedApplication.getRedApplication();
        }
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("page_type", reportType);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Set in onCreateBody and read by onRightBtnClickBody, so the right button works only after
     * onCreate has run.
     */
    public ReportFragment mReportFragment;

    public static void initJoinPoints() {
		Factory factory = new Factory("ReportActivity.java", ReportActivity.class);
		onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.settings.report.ReportActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 60);
		onRightBtnClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onRightBtnClick", "com.dallevex.red.ui.settings.report.ReportActivity", "", "", "", "void"), 88);
	}

    static {
		initJoinPoints();
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, (Object) this, (Object) this, (Object) savedInstanceState);
		onCreateAdvice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

    public static final void onCreateBody(ReportActivity reportActivity, Bundle bundle, JoinPoint joinPoint) {
        // superOnCreate exists because this static body cannot call super itself. It must run
        // first: after a recreation, super.onCreate restores the old fragment, which the lookup
        // below then finds.
        reportActivity.superOnCreate(bundle);
        reportActivity.setTitleText();
        reportActivity.setRightBtnText(R.string.common_submit);
        // Create the fragment
        reportActivity.mReportFragment = (ReportFragment) reportActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment is added only when none is found, so a restored fragment is reused instead of
        // a second copy being stacked in the container.
        if (reportActivity.mReportFragment == null) {
            reportActivity.mReportFragment = new ReportFragment();
            addFragmentToActivity(reportActivity.getSupportFragmentManager(), reportActivity.mReportFragment, R.id.fragment_container);
        }
        // Create the presenter
        new ReportPresenter(reportActivity.mReportFragment);
    }

    public static final Object onCreateAdvice(ReportActivity reportActivity, Bundle bundle, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // The advice runs the body before it logs, so a throw from onCreateBody skips the log. For
        // this join point the log reads method:onCreate with the runtime class's simple name, for
        // example className:ReportActivity.
        onCreateBody(reportActivity, bundle, proceedingJoinPoint);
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

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    private void setTitleText() {
        // A missing page_type defaults to the post title. TYPE_NONE, and any value outside the
        // three cases such as 2, leaves setupToolbar uncalled.
        int pageType = getIntent().getIntExtra("page_type", ReportType.TYPE_POST);
        switch (pageType) {
            case ReportType.TYPE_COMMENT:
                setupToolbar(R.string.report_comment);
                break;
            case ReportType.TYPE_POST:
                setupToolbar(R.string.report_post);
                break;
            case ReportType.TYPE_QUESTION:
                setupToolbar(R.string.report_question);
                break;
            case ReportType.TYPE_NONE:
            default:
                break;
        }
    }

    @Override
    public boolean isNeedRightButton() {
        return true;
    }

    @Override
    public void onRightBtnClick() {
		JoinPoint joinPoint = Factory.makeJP(onRightBtnClickJoinPoint, (Object) this, (Object) this);
		onRightBtnClickAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

    public static final void onRightBtnClickBody(ReportActivity reportActivity, JoinPoint joinPoint) {
        // Submission and its checks live in the fragment; this only forwards the tap.
        reportActivity.mReportFragment.submitClick();
    }

    public static final Object onRightBtnClickAdvice(ReportActivity reportActivity, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // Same order as the onCreate advice: the click body runs first, then the class and method
        // name are logged with method:onRightBtnClick.
        onRightBtnClickBody(reportActivity, proceedingJoinPoint);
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

    public static JoinPoint.StaticPart onCreateJoinPoint;
    public static JoinPoint.StaticPart onRightBtnClickJoinPoint;
}
