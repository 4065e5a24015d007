/*
 * Hosts the mobile-number login screen in a single fragment container and routes two lifecycle
 * callbacks through the Aspect advice. onCreate and onActivityResult each build a join point from
 * a static part prepared at class load, then call a static advice method directly. The advice
 * reads the method name, runs the matching body, and logs the call. The onCreate body sets the
 * toolbar title, finds or adds the login fragment, and creates its presenter. The onActivityResult
 * body forwards results to that fragment, so it relies on onCreate having run first.
 */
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

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MobileLoginActivity extends BaseActivity {
  /**
   * Both static parts are filled by initStaticParts in the static initializer and shared by every
   * instance.
   */
  public static JoinPoint.StaticPart onCreateStaticPart = null;

  public static JoinPoint.StaticPart onActivityResultStaticPart = null;

  /**
   * Set by every onCreate body run, either to the fragment already in the container or to a newly
   * added one.
   */
  public MobileLoginFragment mLoginFragment;
  
  public MobileLoginPresenter mMobileLoginPresenter;

  static {
    initStaticParts();
  }

  public static void initStaticParts() {
    Factory factory = new Factory("MobileLoginActivity.java", MobileLoginActivity.class);
    onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.login.mobile.MobileLoginActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    onActivityResultStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.dallevex.red.ui.login.mobile.MobileLoginActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 49);
  }

  /**
   * Super runs first, then the fragment receives the same three values. mLoginFragment is set on
   * every onCreate, so it is non-null by the time results arrive.
   */
  public static final void onActivityResultBody(MobileLoginActivity activity, int requestCode, int resultCode, Intent data, JoinPoint joinPoint) {
    activity.superOnActivityResult(requestCode, resultCode, data);
    activity.mLoginFragment.onActivityResult(requestCode, resultCode, data);
  }

  // Lifecycle advice of Aspect: runs the body, logs the call and reports page and click events.
  public static final Object onActivityResultAdvice(MobileLoginActivity activity, int requestCode, int resultCode, Intent data, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    org.aspectj.lang.Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
    signature.getDeclaringType().getSimpleName();
    // The name comes from the signature built in initStaticParts for this join point,
    // onActivityResult. The checks below compare it against fixed method names.
    String methodName = signature.getName();
    // The body runs before any logging, so an exception from super or the fragment skips the log
    // and the statistics calls.
    onActivityResultBody(activity, requestCode, resultCode, data, proceedingJoinPoint);
    Object target = proceedingJoinPoint.getTarget();
    proceedingJoinPoint.getArgs();
    // The class name is taken from the runtime target, so a subclass instance logs its own simple
    // name.
    String className = ((BaseActivity) target).getClass().getSimpleName();
    RedLog.d("activity lifecycle, className:" + className + ", method:" + methodName);
    // A page event is reported only for onResume on a class whose simple name equals
    // PickerActivity's.
    if (methodName.equals("onResume") && className.equals(PickerActivity.class.getSimpleName())) {
      RedLog.d("activity onResume:" + className);
      StatisticsManager.getInstance().onPageEvent(className);
    }
    // onBackBtnClick is reported as a click on the toolbar id.
    if (methodName.equals("onBackBtnClick")) {
      RedLog.d("点击了返回关闭按钮");
      StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
    }
    // Always null, since both advised methods return void.
    return null;
  }

  public static final void onCreateBody(MobileLoginActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
    // super.onCreate runs through a private helper because a static method can't call super
    // itself. It must precede any view or fragment work.
    activity.superOnCreate(savedInstanceState);
    String title = activity.getResources().getString(R.string.login_text_login_sign_up);
    // In a test environment a test-environment marker is appended to the login/sign-up title
    // before the toolbar is set up.
    if (PackageUtils.isTestEnv())
      title = title + "(测试环境)"; 
    activity.setupToolbar(title);
    // After re-creation the fragment manager may already hold the fragment in the container, so it
    // is reused instead of being added twice.
    activity.mLoginFragment = (MobileLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (activity.mLoginFragment == null) {
      activity.mLoginFragment = new MobileLoginFragment();
      BaseActivity.addFragmentToActivity(activity.getSupportFragmentManager(), activity.mLoginFragment, R.id.fragment_container);
    } 
    // A new presenter is made on every onCreate, even when the fragment is reused.
    activity.mMobileLoginPresenter = new MobileLoginPresenter(activity.mLoginFragment);
  }

  // Lifecycle advice of Aspect: runs the body, logs the call and reports page and click events.
  public static final Object onCreateAdvice(MobileLoginActivity activity, Bundle savedInstanceState, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
    org.aspectj.lang.Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
    signature.getDeclaringType().getSimpleName();
    String methodName = signature.getName();
    // Here methodName is onCreate, from the signature made in initStaticParts, and the body runs
    // before the lifecycle log line.
    onCreateBody(activity, savedInstanceState, proceedingJoinPoint);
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
  
  /**
   * Starts the activity with an explicit intent and no extras, from the caller's context.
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
    // The two ints are boxed into the join point's argument array in declaration order, followed
    // by the intent.
    JoinPoint joinPoint = Factory.makeJP(onActivityResultStaticPart, this, this, new Object[] { org.aspectj.runtime.internal.Conversions.intObject(requestCode), org.aspectj.runtime.internal.Conversions.intObject(resultCode), data });
    // The join point is cast to ProceedingJoinPoint because the advice reads the signature and
    // target through that type.
    onActivityResultAdvice(this, requestCode, resultCode, data, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
    // The advice runs the whole onCreate body, so nothing else happens here after it returns.
    onCreateAdvice(this, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
    // Lets the static body reach the superclass implementation.
    super.onActivityResult(requestCode, resultCode, data);
  }

  private void superOnCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
