/*
 * Shows the share poster for one goods item and wires six share buttons to a single
 * ShareClickListener. onViewCreated builds a join point and passes it to onViewCreatedAdvice,
 * which runs onViewCreatedBody: the superclass hook, the button wiring, then header binding from
 * the host activity's "goods" extra. mGoodId is first set by the constructor and is then
 * overwritten from that extra, and the listener's id is kept equal to it as a string. On each
 * click the listener reads mPosterLayout to draw the shared image.
 */
package com.dallevex.red.ui.library.share;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.widget.LibraryDetailHeaderView;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商品分享的卡片页面
 */
public class GoodsShareFragment extends BaseFragment {
  /**
   * Created once at class load by initStaticParts; describes onViewCreated for every join point
   * made in onViewCreated.
   */
  public static JoinPoint.StaticPart onViewCreatedStaticPart;
  @BindView(R.id.library_header)
  public LibraryDetailHeaderView mLibraryHeaderView;
  @BindView(R.id.poster_layout)
  public LinearLayout mPosterLayout;
  /**
   * One instance serves all six buttons; its id string tracks mGoodId.
   */
  public AspectClickListener mShareClickListener;
  /**
   * Holds the constructor value until onViewCreatedBody replaces it, which happens whenever the
   * host activity and its intent are present.
   */
  public long mGoodId;

  static {
    initStaticParts();
  }

  /**
   * The system rebuilds a restored fragment through this. onViewCreatedBody then takes the goods id
   * from the host activity's "goods" extra.
   */
  public GoodsShareFragment() {
    this(0L);
  }

  public GoodsShareFragment(long goodId) {
    mGoodId = goodId;
    // The listener takes the id at construction, so a fragment built with 0L starts with id "0"
    // until onViewCreatedBody updates it.
    mShareClickListener = new ShareClickListener(this, String.valueOf(mGoodId));
  }

  public static void initStaticParts() {
    Factory factory = new Factory("GoodsShareFragment.java", GoodsShareFragment.class);
    onViewCreatedStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.library.share.GoodsShareFragment",
            "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 46);
  }

  /**
   * Every share view gets the same listener; ShareClickListener tells them apart by view id.
   */
  private void initView(View view) {
    view.findViewById(R.id.view_share_wx).setOnClickListener(mShareClickListener);
    view.findViewById(R.id.view_share_wxq).setOnClickListener(mShareClickListener);
    view.findViewById(R.id.view_share_weibo).setOnClickListener(mShareClickListener);
    view.findViewById(R.id.view_share_qq).setOnClickListener(mShareClickListener);
    view.findViewById(R.id.view_share_qzone).setOnClickListener(mShareClickListener);
    view.findViewById(R.id.view_save_album).setOnClickListener(mShareClickListener);
  }

  /**
   * The superclass hook runs before the buttons are wired up. Header data comes from the host
   * activity's "goods" extra, and so does the goods id of a restored fragment.
   */
  public static final void onViewCreatedBody(GoodsShareFragment fragment, View view,
      Bundle savedInstanceState, JoinPoint joinPoint) {
    fragment.superOnViewCreated(view, savedInstanceState);
    fragment.initView(view);

    if (fragment.getActivity() != null && fragment.getActivity().getIntent() != null) {
      RedGoods goods = fragment.getActivity().getIntent().getParcelableExtra("goods");
      // The page indicator is hidden after binding, so the poster shows only what gets shared.
      fragment.mLibraryHeaderView.bindData(goods);
      fragment.mLibraryHeaderView.mIndicatorTv.setVisibility(View.GONE);
      // mGoodId and the listener's id are updated together, so click statistics report this goods
      // id rather than the constructor value; for example, a restored fragment goes from "0" to
      // the extra's id.
      fragment.mGoodId = goods.getId();
      fragment.mShareClickListener.id = String.valueOf(fragment.mGoodId);
    }
  }

  // Statistics advice around onViewCreated: runs the body, then reports page events on resume
  public static final Object onViewCreatedAdvice(GoodsShareFragment fragment, View view,
      Bundle savedInstanceState, JoinPoint joinPoint, AspectStatistics statistics,
      ProceedingJoinPoint proceedingJoinPoint) {
    Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
    signature.getDeclaringType().getSimpleName();
    String methodName = signature.getName();
    onViewCreatedBody(fragment, view, savedInstanceState, proceedingJoinPoint);
    String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
    if (methodName.equals("onResume")) {
      RedLog.d("fragment onResume: className:" + className);
      StatisticsManager.getInstance().onPageEvent(className);
    }
    return null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The join point carries view and savedInstanceState as its two args, in that order.
    JoinPoint joinPoint = Factory.makeJP(onViewCreatedStaticPart, this, this, view, savedInstanceState);
    onViewCreatedAdvice(this, view, savedInstanceState, joinPoint, AspectStatistics.aspectOf(),
        (ProceedingJoinPoint) joinPoint);
  }

  @Override
  public int getFragmentLayoutId() {
    return R.layout.fragment_goods_share;
  }

  @Override
  public BasePresenter getPresenter() {
    // Returns null: the page has no presenter and takes its data from the host intent.
    return null;
  }

  private void superOnViewCreated(View view, Bundle savedInstanceState) {
    // Lets the static body reach BaseFragment.onViewCreated; calling fragment.onViewCreated would
    // re-enter the advice.
    super.onViewCreated(view, savedInstanceState);
  }
}
