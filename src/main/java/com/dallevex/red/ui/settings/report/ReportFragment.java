/*
 * Shows the report form and turns the user's choices into a report request. onViewCreated hooks up
 * the radio group and reads the report type and target id from the host activity's intent. Each
 * radio check maps the chosen button to a report code, and submitClick sends type, id, code and
 * the typed reason to the presenter, which answers through reportSuccess or reportFailure.
 * onViewCreated and onCheckedChanged each build a join point and call a static advice that runs
 * the body and then checks the method name for page statistics.
 */
package com.dallevex.red.ui.settings.report;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ReportFragment extends BaseFragment implements ReportContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Set by setPresenter and used by submitClick to send the report.
     */
    public ReportContract.Presenter mPresenter;

    @BindView(R.id.report_radio_group)  public RadioGroup mRadioGroup;
    @BindView(R.id.et_report_reason)    public AppCompatEditText mReportReasonEt;

    /**
     * Hold the content type and target id from the intent; both stay 0 if onViewCreated finds no
     * activity or no intent.
     */
    public int mReportType;
    /**
     * -1 means no reason has been chosen yet, and submitClick refuses to send while it stays -1.
     */
    public int mReportCode = -1;
    public long mId;

    public static void initJoinPoints() {
		Factory factory = new Factory("ReportFragment.java", ReportFragment.class);
		onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.settings.report.ReportFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 43);
		onCheckedChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.dallevex.red.ui.settings.report.ReportFragment", "android.widget.RadioGroup:int", "group:checkedId", "", "void"), 82);
	}

    static {
		initJoinPoints();
	}

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onViewCreatedJoinPoint, (Object) this, (Object) this, (Object) view, (Object) savedInstanceState);
		onViewCreatedAdvice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

    public static final void onViewCreatedBody(ReportFragment reportFragment, View view, Bundle bundle, JoinPoint joinPoint) {
        reportFragment.superOnViewCreated(view, bundle);
        // initView must run before the user can check a button; otherwise checks never reach
        // onCheckedChanged and the code stays -1.
        reportFragment.initView();
        if (reportFragment.getActivity() != null && reportFragment.getActivity().getIntent() != null) {
            // TYPE_POST is the same default the activity uses for its title.
            reportFragment.mReportType = reportFragment.getActivity().getIntent().getIntExtra("page_type",
                    ReportActivity.ReportType.TYPE_POST);
            // A missing id extra gives 0.
            reportFragment.mId = reportFragment.getActivity().getIntent().getLongExtra("id", 0);
        }
    }

    public static final Object onViewCreatedAdvice(ReportFragment reportFragment, View view, Bundle bundle, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // Runs the body directly with the proceeding join point, then reads the target's class
        // name for the statistics check, which fires only for a method named onResume.
        onViewCreatedBody(reportFragment, view, bundle, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        String className = ((BaseFragment) target).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    private void superOnViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void setPresenter(ReportContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    private void initView() {
        // Registering this fragment sends every check change through onCheckedChanged and its
        // advice.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is boxed with Conversions.intObject because join point arguments are Objects.
		JoinPoint joinPoint = Factory.makeJP(onCheckedChangedJoinPoint, (Object) this, (Object) this, (Object) group, Conversions.intObject(checkedId));
		onCheckedChangedAdvice(this, group, checkedId, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

    public static final void onCheckedChangedBody(ReportFragment reportFragment, RadioGroup radioGroup, int i, JoinPoint joinPoint) {
        // Maps each radio id to a report code; for example, checking rb_unfriendly sets 3. An id
        // not listed leaves the previous code in place.
        switch (i) {
            case R.id.rb_ad:
                reportFragment.mReportCode = 0;
                break;
            case R.id.rb_porn:
                reportFragment.mReportCode = 1;
                break;
            case R.id.rb_illegal:
                reportFragment.mReportCode = 2;
                break;
            case R.id.rb_unfriendly:
                reportFragment.mReportCode = 3;
                break;
            case R.id.rb_other:
                reportFragment.mReportCode = 4;
                break;
        }
    }

    public static final Object onCheckedChangedAdvice(ReportFragment reportFragment, RadioGroup radioGroup, int i, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        onCheckedChangedBody(reportFragment, radioGroup, i, proceedingJoinPoint);
        Object target = proceedingJoinPoint.getTarget();
        String className = ((BaseFragment) target).getClass().getSimpleName();
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    public void submitClick() {
        // With no radio button checked, a toast asks for a report type and nothing is sent.
        if (mReportCode == -1) {
            ToastUtils.showToast(R.string.tips_choose_report_type);
            return;
        }
        // An empty reason is allowed and is sent as an empty string. Example: comment 42 with
        // rb_porn checked sends reportPost(1, 42, 1, text).
        String reportText = mReportReasonEt.getText().toString();
        mPresenter.reportPost(mReportType, mId, mReportCode, reportText);
    }

    @Override
    public void reportSuccess() {
        // Success shows a toast and then calls finish; on failure the form stays open so the user
        // can submit again.
        ToastUtils.showToast(R.string.tips_feedback_success);
        finish();
    }

    @Override
    public void reportFailure(String msg) {
        // The presenter's message is shown exactly as received.
        ToastUtils.showToast(msg);
    }

    public static JoinPoint.StaticPart onViewCreatedJoinPoint;
    public static JoinPoint.StaticPart onCheckedChangedJoinPoint;
}
