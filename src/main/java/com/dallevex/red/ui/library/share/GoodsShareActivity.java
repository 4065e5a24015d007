/*
 * Hosts the goods share poster page for one RedGoods item passed in the "goods" intent extra.
 * start() packs the item into that extra and launches the page. onCreate builds a join point from
 * the static part prepared at class load and hands it to onCreateAdvice, which runs onCreateBody
 * and then logs. onCreateBody runs the superclass setup, sets up the toolbar, reads the extra into
 * mRedGoods and adds a GoodsShareFragment to fragment_container once. finish() closes the page
 * with the anim_bottom_silent and anim_bottom_out transitions.
 */
package com.dallevex.red.ui.library.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.picker.PickerActivity;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class GoodsShareActivity extends BaseActivity {
  /**
   * Built once in the static initializer, so it is ready before any onCreate call; each join point
   * made in onCreate points to this same signature description.
   */
  public static JoinPoint.StaticPart onCreateStaticPart;

  /**
   * Stays null when the intent has no "goods" extra; the fragment is then created with id 0L.
   */
  public RedGoods mRedGoods;

  static {
    initStaticParts();
  }

  public static void initStaticParts() {
    Factory factory = new Factory("GoodsShareActivity.java", GoodsShareActivity.class);
    onCreateStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("4", "onCreate", "com.dallevex.red.ui.library.share.GoodsShareActivity", "android.os.Bundle",
            "savedInstanceState", "", "void"), 31);
  }

  public static final void onCreateBody(GoodsShareActivity activity, Bundle savedInstanceState,
      JoinPoint joinPoint) {
    // Goes through superOnCreate because calling activity.onCreate would re-enter the advice
    // instead of reaching BaseActivity.onCreate.
    activity.superOnCreate(savedInstanceState);
    activity.setupToolbar(R.string.library_goods_cover_poster);
    activity.setupToolbarNavigationIcon(R.drawable.ic_back_close);

    if (activity.getIntent() != null) {
      activity.mRedGoods = activity.getIntent().getParcelableExtra("goods");
    }

    GoodsShareFragment goodsShareFragment = (GoodsShareFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container);
    // After a configuration change the fragment manager has already restored the fragment into
    // fragment_container, so this lookup finds it and no second copy is added.
    if (goodsShareFragment == null) {
      goodsShareFragment = new GoodsShareFragment(activity.mRedGoods == null ? 0L : activity.mRedGoods.getId());

      addFragmentToActivity(activity.getSupportFragmentManager(), goodsShareFragment, R.id.fragment_container);
    }
  }

  // Statistics advice around onCreate: runs the body, then logs the lifecycle call and page/click events
  public static final Object onCreateAdvice(GoodsShareActivity activity, Bundle savedInstanceState,
      JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
    Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
    signature.getDeclaringType().getSimpleName();
    String methodName = signature.getName();
    // The body runs first; the logging below happens only after it returns without throwing.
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
      RedLog.d("\u70b9\u51fb\u4e86\u8fd4\u56de\u5173\u95ed\u6309\u94ae");
      StatisticsManager.getInstance().onClickEvent(R.id.toolbar);
    }
    return null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
    onCreateAdvice(this, savedInstanceState, joinPoint, AspectStatistics.aspectOf(),
        (ProceedingJoinPoint) joinPoint);
  }

  public static void start(Context context, RedGoods goods) {
    Intent intent = new Intent(context, GoodsShareActivity.class);
    intent.putExtra("goods", goods);
    context.startActivity(intent);
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish() so these animations replace the default transition for this
    // close.
    overridePendingTransition(R.anim.anim_bottom_silent,
        R.anim.anim_bottom_out);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_base;
  }

  private void superOnCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
