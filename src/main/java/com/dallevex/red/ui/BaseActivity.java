/*
 * Abstract base for the app's activities: it sets the content layout, binds views, sets up the
 * toolbar, registers with EventBus, looks up the current fragment and reports a touch-driven focus
 * callback. Each overridden lifecycle callback, and the toolbar back and right-button clicks,
 * builds an AspectJ join point from a static part made in initJoinPoints and passes it to a
 * matching static advice method. That advice first calls the private perform method that does the
 * real work, then logs and may record a statistics event. Subclasses supply getContentLayoutId and
 * override the boolean hooks to opt into a right toolbar button, EventBus registration or
 * returning home when the task root closes. State shared across all activities lives in the static
 * mFragmentId and the static join point parts.
 */
package com.dallevex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.HomeFragment;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.utils.ApkDownloader;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Activity的基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Container id from the most recent addFragmentToActivity call. Because it is static, it is
     * shared by every activity, so getFragment looks up whichever container was used last anywhere
     * in the app.
     */
    public static int mFragmentId;

    /**
     * Both toolbar views are bound by ButterKnife in performOnCreate and stay null when the
     * subclass layout lacks these ids, which is why every toolbar method checks them first.
     */
    @BindView(R.id.toolbar) @Nullable public Toolbar mToolbar;
    @BindView(R.id.toolbar_title) @Nullable public TextView mToolbarTitle;

    /**
     * Set only when isNeedRightButton returns true and setupToolBarBase inflates the right-button
     * stub; the setRightBtn methods do nothing while it is null.
     */
    public AppCompatTextView mRightBtn;
    /**
     * Returned by ButterKnife.bind in performOnCreate and released in performOnDestroy.
     */
    public Unbinder mUnbinder;

    /**
     * View and listener pair stored by setViewFocusListener; dispatchTouchEvent reports on every
     * touch whether the event falls within mFocusView.
     */
    public View mFocusView;
    public View.OnFocusChangeListener mOnFocusChangeListener;

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
        @NonNull Fragment fragment,
        int containerViewId) {

        // Adds the fragment to the container on first use, capped at RESUMED, and only shows it
        // once it is already added, so repeated calls with the same fragment never add it twice.
        // commit is asynchronous, so the fragment may not be attached when this returns, but
        // mFragmentId is updated right away.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(containerViewId, fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        mFragmentId = containerViewId;
    }

    /**
     * 获取最上层显示的Fragment
     *
     * @return 最上层显示的Fragment
     */
    public Fragment getFragment() {
        // Starts from the fragment in the last recorded container, then replaces it for the two
        // activities that track their own current fragment. In HomeActivity it takes that
        // activity's current fragment, and when that is a HomeFragment, the child it reports. In
        // PickerActivity it takes its current fragment. Other activities get null when nothing
        // sits in that container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(mFragmentId);
        if (this instanceof HomeActivity) {
            fragment = ((HomeActivity) this).getCurrentFragment();
            if (fragment instanceof HomeFragment) {
                fragment = ((HomeFragment) fragment).getCurrentFragment();
            }
        } else if (this instanceof PickerActivity) {
            fragment = ((PickerActivity) this).getCurrentFragment();
        }
        return fragment;
    }

    public static final Object onCreateAdvice(BaseActivity activity, Bundle savedInstanceState, JoinPoint joinPoint,
        Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The advice methods all share one tail: the page event fires only for onResume in
        // PickerActivity, and the toolbar click event only for onBackBtnClick. Because this static
        // part is named onCreate, neither branch matches here and only the log line is written.
        // Each advice returns null, which the void callers discard.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        // The real creation runs before any logging, so the layout and bindings exist by the time
        // the log is written.
        activity.performOnCreate(savedInstanceState, proceedingJoinPoint);

        Object target = proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        // The name comes from the runtime class of the target, so a subclass such as
        // PickerActivity is logged under its own name rather than BaseActivity.
        String activityName = ((BaseActivity) target).getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    private void performOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        // Framework creation runs first; the layout must be set before ButterKnife.bind so the
        // bound ids can be found, and binding happens before any subclass code reads mToolbar.
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        mUnbinder = ButterKnife.bind(this);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
    }

    /**
     * Creation goes through the advice rather than calling super directly. A subclass that
     * overrides onCreate must call super to get the layout, the binding and the status bar setup.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        onCreateAdvice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The focus check runs before dispatch and for every touch action, so the listener hears
        // about the event even when a child view consumes it.
        isRangeOf(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void isRangeOf(MotionEvent ev) {
        // result is whatever UiUtil reports for mFocusView and this event. The listener is called
        // on every touch, so during one gesture it can receive true and false many times.
        boolean result = UiUtil.inRangeOfView(mFocusView, ev);
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(mFocusView, result);
        }
    }

    public static final Object onActivityResultAdvice(BaseActivity activity, int requestCode, int resultCode,
        Intent data, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same shape as the other advice methods: it delegates to performOnActivityResult and then
        // logs. Here methodName is onActivityResult, so no statistics event is recorded.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnActivityResult(requestCode, resultCode, data, proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }
        return null;
    }

    private void performOnActivityResult(int requestCode,
        int resultCode,
        Intent data,
        JoinPoint joinPoint) {
        // super runs first so fragments still receive their results. Only the install-packages
        // request is handled here. Results other than OK or CANCELED are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.Code.REQUEST_CODE_INSTALL_PACKAGES) {
            if (resultCode == RESULT_OK) {
                RedLog.d("安装新应用授权成功");
                // With permission granted, the downloader is asked to install its package; a
                // cancel shows a toast asking for the install permission.
                ApkDownloader.getInstance().installAPK();

            } else if (resultCode == RESULT_CANCELED) {
                RedLog.d("安装新应用授权取消");
                ToastUtils.showToast(R.string.upgrade_request_install_permission);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // The integer codes are boxed through Conversions, so the join point's argument array
        // holds the request code, the result code and the intent in declared order.
        JoinPoint joinPoint = Factory.makeJP(onActivityResultJoinPoint, this, this,
            new Object[] { Conversions.intObject(requestCode),
                Conversions.intObject(resultCode), intent });
        onActivityResultAdvice(this, requestCode, resultCode, intent, joinPoint, Aspect.aspectOf(),
            (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Used by performOnCreate as the content view. Each subclass must return a valid layout;
     * including toolbar and toolbar_title ids enables the toolbar helpers.
     */
    public abstract int getContentLayoutId();

    /**
     * Read only by setupToolBarBase; returning true makes it inflate the right_btn stub and wire
     * up mRightBtn.
     */
    public boolean isNeedRightButton() {
        return false;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Returning true keeps the subscription through onStop, so events still arrive while the
     * activity is stopped; it is then removed only in onDestroy.
     */
    public boolean skipUnRegisterEventBus() {
        return false;
    }

    /**
     * Checked together with isTaskRoot in finishEx and performOnBackPressed; returning true sends
     * the user to HomeActivity when this activity is the last one in its task.
     */
    public boolean checkBack2Home() {
        return false;
    }

    public void finishEx() {
        // For a task root that opts in, it starts HomeActivity through startAndClear instead of
        // calling finish, passing true when UserUtils has no token (null or empty). Otherwise it
        // simply finishes.
        if (isTaskRoot() && checkBack2Home()) {
            HomeActivity.startAndClear(this, TextUtils.isEmpty(UserUtils.getToken()));
        } else {
            finish();
        }
    }

    @Override public void onBackPressed() {
        // Back presses go through the advice, which calls performOnBackPressed.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void performOnBackPressed(JoinPoint joinPoint) {
        // The default back handling runs first. Afterwards a task root that opts in still opens
        // HomeActivity, always passing false here, whereas finishEx passes whether the token is
        // empty.
        super.onBackPressed();
        if (isTaskRoot() && checkBack2Home()) {
            HomeActivity.startAndClear(this, false);
        }
    }

    public static final Object onBackPressedAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        // Because this static part is named onBackPressed and not onBackBtnClick, the system back
        // key never records the toolbar click event; only the log line is written.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnBackPressed(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    @Override public void onStart() {
        JoinPoint joinPoint = Factory.makeJP(onStartJoinPoint, this, this);
        onStartAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void performOnStart(JoinPoint joinPoint) {
        super.onStart();
        // Registration is skipped when the activity is already registered, because EventBus throws
        // when the same subscriber registers twice. This happens when skipUnRegisterEventBus kept
        // the subscription across onStop.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static final Object onStartAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        // The name here is onStart, so this advice only logs after the start and registration have
        // run.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnStart(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    @Override
    public void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopJoinPoint, this, this);
        onStopAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void performOnStop(JoinPoint joinPoint) {
        super.onStop();
        // Example: with isRegisterEventBus true and skipUnRegisterEventBus false, the activity
        // unregisters here and onStart registers it again on return. With skip true, the
        // subscription lasts until onDestroy.
        if (!skipUnRegisterEventBus() && isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static final Object onStopAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        // The name here is onStop, so this advice only logs.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnStop(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        onResumeAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void performOnResume(JoinPoint joinPoint) {
        // Only the framework resume runs here; the page statistic is added afterwards by
        // onResumeAdvice.
        super.onResume();
    }

    public static final Object onResumeAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnResume(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        // Example: a resuming PickerActivity gives methodName onResume and activityName
        // PickerActivity, so a page event is sent under that name. Any other subclass that resumes
        // only logs.
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        onDestroyAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void performOnDestroy(JoinPoint joinPoint) {
        // Unbinding releases the ButterKnife bindings and clears the bound fields, so mToolbar and
        // mToolbarTitle must not be used after this.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // This check depends only on isRegisterEventBus, so activities that kept the subscription
        // through onStop are unregistered here.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
            RedLog.d("onDestroy() 解除EventBus的注册");
        }
        // These calls run on every destroy of every subclass, not only the activity that opened
        // the input or dialog. The shared upload is left to the screen that started it; the
        // publish screens cancel theirs when destroyed.
        InputMethodUtils.clear();
        DialogUtils.clear();
    }

    public static final Object onDestroyAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        // The name here is onDestroy, so this advice only logs after cleanup.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnDestroy(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    public void hideToolbar() {
        if (mToolbar != null) {
            // GONE removes the toolbar from the layout as well as hiding it; nothing happens when
            // the layout has no toolbar.
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void hideToolbarNavigationIcon() {
        if (mToolbar != null) {
            // This only clears the icon; a later setupToolbar call sets the back arrow again.
            mToolbar.setNavigationIcon(null);
        }
    }

    /**
     * 初始化Toolbar
     *
     * @param title 控制Title的常亮
     */
    public void setupToolbar(int title) {
        setupToolBarBase();
        // A title of 0 means no resource, so the current text stays; any other value must be a
        // string resource id.
        if (mToolbarTitle != null && title != 0) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * 初始化Toolbar
     *
     * @param title 控制Title的String
     */
    public void setupToolbar(String title) {
        setupToolBarBase();
        // A null or empty title is skipped and the existing text stays.
        if (mToolbarTitle != null && !TextUtils.isEmpty(title)) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * TOP title 部分,设置统一导航图标
     */
    public void setupToolbarNavigationIcon(int resid) {
        if (mToolbar != null) {
            // Call this after setupToolbar, because setupToolBarBase always resets the icon to the
            // back arrow.
            mToolbar.setNavigationIcon(resid);
        }
    }

    private void setupToolBarBase() {
        if (mToolbar != null) {
            // The toolbar becomes the action bar. Its built-in title is turned off because the
            // title is shown in mToolbarTitle, and home-as-up gives it a navigation button.
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // Set after setSupportActionBar so the app's back arrow replaces the default up
            // indicator.
            mToolbar.setNavigationIcon(R.drawable.ic_back_arrow);
            if (isNeedRightButton()) {
                // The stub is inflated and mRightBtn is found inside the inflated layout. Clicks
                // go through an AspectClickListener built with an empty string, whose onClickDiy
                // records a statistic and then calls onRightBtnClick.
                ViewStub stub = findViewById(R.id.right_btn);
                View rightButtonView = stub.inflate();
                mRightBtn = rightButtonView.findViewById(R.id.toolbar_right);
                mRightBtn.setOnClickListener(new AspectClickListener("") {
                    @Override public void onClickDiy(View v, String postId) {
                        // The join point is built with the listener itself as this and target, and
                        // with the clicked view and postId as arguments, so args holds both
                        // entries read below.
                        JoinPoint joinPoint = Factory.makeJP(onClickDiyJoinPoint, this, this, v, postId);
                        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                        // click statistics recorded before the click is handled
                        RedLog.d("onAspectClickListener aspect");
                        proceedingJoinPoint.getTarget();
                        Object[] args = proceedingJoinPoint.getArgs();
                        if (args != null && args.length > 0) {
                            View clickedView = (View) args[0];
                            String clickedId = (String) args[1];
                            RedLog.d("onClickDiy postId:" + clickedId);
                            StatisticsManager.getInstance().onClickEvent(clickedView, clickedId);
                        }
                        // Called after the statistic is recorded, so subclass handling cannot
                        // prevent the click from being counted.
                        onRightBtnClick();
                    }
                });
            }
            // The navigation button leads to onBackBtnClick, which hides the keyboard, finishes or
            // returns home, and records the toolbar click statistic.
            mToolbar.setNavigationOnClickListener((v) -> onBackBtnClick());
        }
    }

    /**
     * 设置右上角按钮文字
     *
     * @param value 文字的值
     */
    public void setRightBtnText(int value) {
        // value is a string resource id; zero and negative values are ignored.
        if (mRightBtn != null && value > 0) {
            mRightBtn.setText(value);
        }
    }

    public void setRightBtnTextSize(int value) {
        if (mRightBtn != null) {
            // value is in scaled pixels, so the size follows the user's font scale.
            mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        }
    }

    public void setRightBtnTextColor(int colorId) {
        if (mRightBtn != null && colorId > 0) {
            // colorId is a color resource id resolved from the current resources; zero and
            // negative values are skipped.
            mRightBtn.setTextColor(getResources().getColor(colorId));
        }
    }

    public void onRightBtnClick() {
        // The base handling only logs, since performOnRightBtnClick is empty. Subclasses override
        // this to react, and an override that does not call super also skips that log.
        JoinPoint joinPoint = Factory.makeJP(onRightBtnClickJoinPoint, this, this);
        onRightBtnClickAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final Object onRightBtnClickAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        // methodName is onRightBtnClick, so no statistics branch fires; the right-button click
        // statistic comes from the listener in setupToolBarBase instead.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnRightBtnClick(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    /**
     * toolbar 导航返回部分按钮点击事件
     */
    public void onBackBtnClick() {
        // Reached from the toolbar navigation listener; subclasses can override it to change what
        // the back button does.
        JoinPoint joinPoint = Factory.makeJP(onBackBtnClickJoinPoint, this, this);
        onBackBtnClickAdvice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final Object onBackBtnClickAdvice(BaseActivity activity, JoinPoint joinPoint, Aspect aspect,
        ProceedingJoinPoint proceedingJoinPoint) {
        // This is the one advice whose name matches the onBackBtnClick branch: after
        // performOnBackBtnClick runs, a click event is recorded under R.id.toolbar.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();

        activity.performOnBackBtnClick(proceedingJoinPoint);

        BaseActivity baseActivity = (BaseActivity) proceedingJoinPoint.getTarget();
        Object[] args = proceedingJoinPoint.getArgs();
        String activityName = baseActivity.getClass().getSimpleName();
        RedLog.d("activity lifecycle, className:" + activityName + ", method:" + methodName);
        if (methodName.equals("onResume") && activityName.equals(PickerActivity.class.getSimpleName())) {
            RedLog.d("activity onResume:" + activityName);
            StatisticsManager.getInstance().onPageEvent(activityName);
        } else if (methodName.equals("onBackBtnClick")) {
            RedLog.d("点击了返回关闭按钮");
            StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
        }

        return null;
    }

    private void performOnBackBtnClick(JoinPoint joinPoint) {
        // Hides the input first, then leaves through finishEx, so a task root that opts in returns
        // home instead of just finishing.
        InputMethodUtils.hideInput(this);
        finishEx();
    }

    private void performOnRightBtnClick(JoinPoint joinPoint) {
    }

    public void setViewFocusListener(View focusView, View.OnFocusChangeListener listener) {
        // Replaces any earlier pair; passing a null listener stops the per-touch callbacks.
        this.mFocusView = focusView;
        this.mOnFocusChangeListener = listener;
    }

    /**
     * AspectJ
     */
    static {
        // Static initializers run in textual order, so this block runs before the field
        // declarations below. Because those fields have no initializers, the values assigned here
        // are kept; giving any of them an initializer would overwrite the value after this block.
        initJoinPoints();
    }
    public static JoinPoint.StaticPart onCreateJoinPoint;
    public static JoinPoint.StaticPart onBackBtnClickJoinPoint;
    public static JoinPoint.StaticPart onRightBtnClickJoinPoint;
    public static JoinPoint.StaticPart onBackPressedJoinPoint;
    public static JoinPoint.StaticPart onStartJoinPoint;
    public static JoinPoint.StaticPart onStopJoinPoint;
    public static JoinPoint.StaticPart onResumeJoinPoint;
    public static JoinPoint.StaticPart onActivityResultJoinPoint;
    public static JoinPoint.StaticPart onDestroyJoinPoint;
    public static JoinPoint.StaticPart onClickDiyJoinPoint;

    public static void initJoinPoints(){
        // Builds each static part as a method-execution join point from the method name, declaring
        // type, colon-separated parameter types and names, and return type. The advice methods
        // read only the name from the signature, so these name strings decide which statistics
        // branch fires.
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onCreate",
                "com.dallevex.red.ui.BaseActivity",
                "android.os.Bundle",
                "savedInstanceState",
                "",
                "void"), 78);

        onBackBtnClickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onBackBtnClick",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 173);
        onRightBtnClickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onRightBtnClick",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 191);
        onBackPressedJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1",
                "onBackPressed",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 244);
        onStartJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1",
                "onStart",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 252);
        onStopJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onStop",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 262);
        onResumeJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onResume",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 270);
        onActivityResultJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onActivityResult",
                "com.dallevex.red.ui.BaseActivity",
                "int:int:android.content.Intent",
                "requestCode:resultCode:data",
                "",
                "void"), 275);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("4",
                "onDestroy",
                "com.dallevex.red.ui.BaseActivity",
                "",
                "",
                "",
                "void"), 289);
        // Declared on BaseActivity$1 with a View and a String parameter, named view and id; the
        // listener's onClickDiy builds its join point from this part.
        onClickDiyJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1",
                "onClickDiy",
                "com.dallevex.red.ui.BaseActivity$1",
                "android.view.View:java.lang.String",
                "view:id",
                "",
                "void"), 164);

    }
}
