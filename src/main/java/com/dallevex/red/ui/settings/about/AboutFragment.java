/*
 * Builds the About page. Once the view exists it shows a rounded logo, the version text and the
 * newest version from the app config. It reacts to taps on the logo, the two policy entries and
 * the update check, and to a long press on the version row. onViewCreated wraps its work in an
 * AspectJ join point and passes it to onViewCreatedAdvice. That advice runs onViewCreatedBody
 * (base setup, then initView) and then reads the target's class name for page statistics. The
 * click handlers are called by the AboutFragment_ViewBinding listeners; logoClick counts taps in
 * mClickCount.
 */
package com.dallevex.red.ui.settings.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.helper.AppConfigHelper;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.soul.SoulGateActivity;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.PackageUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * {@link AboutFragment}
 * <p>
 * 关于页面
 */
public class AboutFragment extends BaseFragment {

    public static long[] mHits = new long[6];
    public static final int COUNTS = 6;
    public static final long DURATION = 2000;

    /**
     * Number of logo taps at which logoClick starts SoulGateActivity. It is compared with ==, so
     * only that exact tap matches.
     */
    public static final int DEBUG_MODE_COUNT = 36;

    /**
     * Static part for onViewCreated, created once by initJoinPoints when the class loads.
     */
    public static JoinPoint.StaticPart onViewCreatedJoinPoint = null;

    /**
     * These three view fields are assigned by AboutFragment_ViewBinding and set back to null by
     * its unbind, so they are usable only between binding and unbind.
     */
    @BindView(R.id.iv_app_Logo)
    public AppCompatImageView mAppLogoIv;

    @BindView(R.id.tv_app_version)
    public AppCompatTextView mVersionTv;

    @BindView(R.id.tv_new_version)
    public AppCompatTextView mNewTv;

    /**
     * Per-instance tap counter. It starts at 0 and nothing here resets it, so only a new fragment
     * instance starts over.
     */
    public int mClickCount;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AboutFragment.java", AboutFragment.class);
        onViewCreatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.settings.about.AboutFragment", "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 55);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_about;
    }

    /**
     * The page has no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * The base onViewCreated runs first, then initView fills the bound views.
     */
    public static final void onViewCreatedBody(AboutFragment fragment, View view, Bundle savedInstanceState, JoinPoint joinPoint) {
        fragment.superOnViewCreated(view, savedInstanceState);
        fragment.initView();
    }

    // Woven lifecycle advice: runs onViewCreated, then reports page statistics.
    public static final Object onViewCreatedAdvice(AboutFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // The body runs before the class name is read, so statistics follow the completed setup.
        onViewCreatedBody(fragment, view, savedInstanceState, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        // Page statistics are reported only when the signature name is onResume.
        if (methodName.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState);
        onViewCreatedAdvice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        // The logo comes from a drawable resource and is shown with a rounded treatment.
        ImageUtils.displayRound(this, mAppLogoIv, R.drawable.ic_logo);

        String bizVersion = PackageUtils.flutterBizVersion(getActivity());
        String versionName;
        // TextUtils.isEmpty treats null and "" alike. For a biz version "b", the text becomes the
        // fixed version plus "/b"; with null or "" it is the fixed version alone.
        if (!TextUtils.isEmpty(bizVersion)) {
            versionName = "2.1.4-753/" + bizVersion;
        } else {
            versionName = "2.1.4-753";
        }

        mVersionTv.setText(versionName);

        String newVersion = AppConfigHelper.getInstance().getNewestVersion();
        // With no newest version, mNewTv keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(newVersion)) {
            mNewTv.setText(newVersion);
        }
    }

    @OnClick(R.id.iv_app_Logo)
    public void logoClick() {
        // Example: taps 1 to 35 only log the count. Tap 36 starts SoulGateActivity. Tap 37 and
        // later do nothing more, because the counter keeps rising past 36.
        mClickCount++;
        RedLog.d("click logo count:" + mClickCount);
        if (mClickCount == DEBUG_MODE_COUNT) {
            RedLog.d("恭喜你，进入灵魂 debug 的模式");
            SoulGateActivity.start(getActivity());
        }
    }

    @OnClick(R.id.cv_user_service_policy)
    public void servicePoliceClick() {
        String title = getString(R.string.licences_service_policy);
        // Opens the service policy page in WebViewActivity, titled from a string resource.
        WebViewActivity.startActivity(getActivity(), title, "https://www.about-app.example/servicePolicy.html");
    }

    @OnClick(R.id.cv_privacy_policy)
    public void privacyPoliceClick() {
        // Opens the privacy policy page the same way, with its own resource title.
        String title = getString(R.string.licences_privacy_policy);
        WebViewActivity.startActivity(getActivity(), title, "https://www.about-app.example/privacyPolicy.html");
    }


    /**
     * Bound to a long press, not a click; it opens the thanks page in WebViewActivity.
     */
    @OnLongClick(R.id.cv_app_version)
    public void versionClick() {
        String title = getString(R.string.thanks_title);
        WebViewActivity.startActivity(getActivity(), title, "https://m.about-app.example/#/thanks");
    }

    @OnClick(R.id.cv_update_check)
    public void checkUpdate() {
        // Passes true to getAppConfig; nothing here reads a result.
        AppConfigHelper.getInstance().getAppConfig(true);
    }
}
