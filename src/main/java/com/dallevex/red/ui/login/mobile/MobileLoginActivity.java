package com.dallevex.red.ui.login.mobile;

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

import n.a.b.c.t;
import n.a.b.c_2;
import n.a.b.d_2;
import n.a.c.b.e_2;

/**
 * Hosts the mobile login fragment; onCreate and onActivityResult run through Aspect's lifecycle
 * advice, which calls their bodies.
 */
public class MobileLoginActivity extends BaseActivity {
  public static c_2.b_2 onCreateStaticPart = null;

  public static c_2.b_2 onActivityResultStaticPart = null;

  public MobileLoginFragment mLoginFragment;
  
  public MobileLoginPresenter mMobileLoginPresenter;

  static {
    initStaticParts();
  }

  public static void initStaticParts() {
    e_2 factory = new e_2("MobileLoginActivity.java", MobileLoginActivity.class);
    // The names, parameter types and parameter names listed here must match the methods they
    // describe.
    onCreateStaticPart = factory.b("method-execution", factory.b("4", "onCreate", "com.dallevex.red.ui.login.mobile.MobileLoginActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    onActivityResultStaticPart = factory.b("method-execution", factory.b("4", "onActivityResult", "com.dallevex.red.ui.login.mobile.MobileLoginActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 49);
  }

  public static final void onActivityResultBody(MobileLoginActivity activity, int requestCode, int resultCode, Intent data, c_2 joinPoint) {
    activity.superOnActivityResult(requestCode, resultCode, data);
    // The result goes to the fragment after the activity's own handling; mLoginFragment is set in
    // onCreate, so this relies on onCreate having run.
    activity.mLoginFragment.onActivityResult(requestCode, resultCode, data);
  }

  // Lifecycle advice of Aspect: runs the body, logs the call and reports page and click events.
  public static final Object onActivityResultAdvice(MobileLoginActivity activity, int requestCode, int resultCode, Intent data, c_2 joinPoint, Aspect aspect, d_2 proceedingJoinPoint) {
    n.a.b.e_2 signature = (t) proceedingJoinPoint.h();
    signature.a().getSimpleName();
    String methodName = signature.getName();
    onActivityResultBody(activity, requestCode, resultCode, data, proceedingJoinPoint);
    Object target = proceedingJoinPoint.getTarget();
    proceedingJoinPoint.e();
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

  public static final void onCreateBody(MobileLoginActivity activity, Bundle savedInstanceState, c_2 joinPoint) {
    activity.superOnCreate(savedInstanceState);
    String str = activity.getResources().getString(R.string.login_text_login_sign_up);
    if (PackageUtils.isTestEnv())
      str = str + "(测试环境)"; 
    activity.setupToolbar(str);
    // After recreation the fragment manager already holds the fragment, so it is reused instead of
    // a second one being added to the container.
    activity.mLoginFragment = (MobileLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (activity.mLoginFragment == null) {
      activity.mLoginFragment = new MobileLoginFragment();
      BaseActivity.addFragmentToActivity(activity.getSupportFragmentManager(), activity.mLoginFragment, R.id.fragment_container);
    } 
    // A new presenter is made on every onCreate, even when the fragment is reused; it takes the
    // fragment as its view.
    activity.mMobileLoginPresenter = new MobileLoginPresenter(activity.mLoginFragment);
  }

  // Lifecycle advice of Aspect: runs the body, logs the call and reports page and click events.
  public static final Object onCreateAdvice(MobileLoginActivity activity, Bundle savedInstanceState, c_2 joinPoint, Aspect aspect, d_2 proceedingJoinPoint) {
    n.a.b.e_2 signature = (t) proceedingJoinPoint.h();
    signature.a().getSimpleName();
    String methodName = signature.getName();
    // The body runs before the logging, so the log line comes after super.onCreate and fragment
    // setup.
    onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
    Object target = proceedingJoinPoint.getTarget();
    proceedingJoinPoint.e();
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
   * Starts the activity with no extras.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, MobileLoginActivity.class));
  }
  
  @Override
  public int getContentLayoutId() {
    return R.layout.activity_base;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // The join point receives the arguments in declaration order: requestCode, resultCode, data.
    c_2 joinPoint = e_2.a(onActivityResultStaticPart, this, this, new Object[] { n.a.c.a.e_2.a(requestCode), n.a.c.a.e_2.a(resultCode), data });
    onActivityResultAdvice(this, requestCode, resultCode, data, joinPoint, Aspect.aspectOf(), (d_2) joinPoint);
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    c_2 joinPoint = e_2.a(onCreateStaticPart, this, this, savedInstanceState);
    onCreateAdvice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (d_2) joinPoint);
  }

  /**
   * Lets the static body reach super.onActivityResult, which a static method cannot call directly.
   */
  private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Lets the static body reach super.onCreate, which a static method cannot call directly.
   */
  private void superOnCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
