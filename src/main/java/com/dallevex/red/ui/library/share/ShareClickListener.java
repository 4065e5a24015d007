/*
 * Handles taps on the share poster's buttons: onClickDiy builds a join point and passes it to
 * onClickDiyAdvice, which reports a click statistic with the view and id, then runs
 * onClickDiyBody. The body picks a ShareUtils.SharePlatform from the clicked view id, renders the
 * fragment's mPosterLayout into a Bitmap and hands it to ShareUtils.shareImage with the fragment's
 * activity.
 */
package com.dallevex.red.ui.library.share;

import android.graphics.Bitmap;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.ShareUtils;
import com.dallevex.red.utils.UiUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareClickListener extends AspectClickListener {
  public static JoinPoint.StaticPart onClickDiyStaticPart;

  /**
   * Held so each click reads the poster layout and activity of the fragment that created this
   * listener.
   */
  public final GoodsShareFragment fragment;

  static {
    initStaticParts();
  }

  public ShareClickListener(GoodsShareFragment fragment, String id) {
    // AspectClickListener keeps the id; GoodsShareFragment reassigns it once the goods id is
    // known.
    super(id);
    this.fragment = fragment;
  }

  public static void initStaticParts() {
    Factory factory = new Factory("GoodsShareFragment.java", ShareClickListener.class);
    onClickDiyStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClickDiy", "com.dallevex.red.ui.library.share.GoodsShareFragment$1",
            "android.view.View:java.lang.String", "v:id", "", "void"), 68);
  }

  public static final void onClickDiyBody(ShareClickListener listener, View v, String id,
      JoinPoint joinPoint) {
    ShareUtils.SharePlatform platform = null;
    // Each of the six share view ids maps to one platform; for example, view_share_wxq maps to
    // WEIXIN_CIRCLE and view_save_album maps to SAVE.
    switch (v.getId()) {
      case R.id.view_share_weibo:
        platform = ShareUtils.SharePlatform.WEIBO;
        break;
      case R.id.view_share_wxq:
        platform = ShareUtils.SharePlatform.WEIXIN_CIRCLE;
        break;
      case R.id.view_share_wx:
        platform = ShareUtils.SharePlatform.WEIXIN;
        break;
      case R.id.view_share_qq:
        platform = ShareUtils.SharePlatform.QQ;
        break;
      case R.id.view_share_qzone:
        platform = ShareUtils.SharePlatform.QQ_ZONE;
        break;
      case R.id.view_save_album:
        platform = ShareUtils.SharePlatform.SAVE;
        break;
      default:
        break;

    }

    // The bitmap is drawn from the poster layout at click time, so it reflects the header data
    // bound in onViewCreatedBody.
    Bitmap bitmap = UiUtil.createBitmap(listener.fragment.mPosterLayout);
    ShareUtils.shareImage(listener.fragment.getActivity(), platform, bitmap);

  }

  // Statistics advice around onClickDiy: reports the click before running the body
  public static final void onClickDiyAdvice(ShareClickListener listener, View v, String id,
      JoinPoint joinPoint, AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onAspectClickListener aspect");
    proceedingJoinPoint.getTarget();
    Object[] args = proceedingJoinPoint.getArgs();
    // The args come from the join point made in onClickDiy, so args[0] is the clicked view and
    // args[1] is the id string.
    if (args != null && args.length > 0) {
      View clickedView = (View) args[0];
      String clickId = (String) args[1];
      RedLog.d("onClickDiy postId:" + clickId);
      StatisticsManager.getInstance().onClickEvent(clickedView, clickId);
    }
    onClickDiyBody(listener, v, id, proceedingJoinPoint);
  }

  @Override
  public void onClickDiy(View v, String id) {
    JoinPoint joinPoint = Factory.makeJP(onClickDiyStaticPart, this, this, v, id);
    onClickDiyAdvice(this, v, id, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }
}
