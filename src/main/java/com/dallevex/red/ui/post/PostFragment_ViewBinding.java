/*
 * Fills PostFragment's view fields from a source view hierarchy and sends taps on the comment send
 * button through a statistics step before addCommentClick runs. The constructor looks up six
 * required views and attaches a debouncing click listener to the send view. It keeps that view in
 * view7f09029e so unbind can detach the listener. Each tap builds a join point from
 * doClickStaticPart, which the static initializer sets when the class loads, and passes it to
 * doClickAdvice. doClickAdvice may report the tapped view to StatisticsManager and then runs
 * doClickOriginal.
 */
package com.dallevex.red.ui.post;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.sdk.RedLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PostFragment_ViewBinding implements Unbinder {
  public PostFragment target;

  /**
   * Holds the send view only so unbind can clear its listener; it is null after unbind.
   */
  public View view7f09029e;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is raised when the id is not found in
    // source.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_post_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_avatar, "field 'mCommentUserAvatarIv'", AppCompatImageView.class);
    target.mCommentContentEt = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mCommentContentEt'", AppCompatEditText.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_panel, "field 'mInputLayout'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment_content_send, "method 'addCommentClick'");
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is the join point's only argument, which doClickAdvice reads back as
        // args[0].
        JoinPoint joinPoint = Factory.makeJP(doClickStaticPart, this, this, p0);
        doClickAdvice(target, p0, joinPoint, AspectStatistics.aspectOf(), (ProceedingJoinPoint) joinPoint);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFragment target = this.target;
    // Because target is nulled on the first call, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mCommentUserAvatarIv = null;
    target.mCommentContentEt = null;
    target.mInputLayout = null;
    target.mProgressBar = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which captures
    // target.
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
  }

  /**
   * Performs the bound action by calling addCommentClick on the fragment.
   */
  public static final void doClickOriginal(PostFragment target, View view, JoinPoint joinPoint) {
    target.addCommentClick();
  }

  // Reports the click to the statistics, except for custom click listeners
  public static void doClickAdvice(PostFragment target, View view, JoinPoint joinPoint,
      AspectStatistics statistics, ProceedingJoinPoint proceedingJoinPoint) {
    RedLog.d("onClickListener 666");
    Object[] args = proceedingJoinPoint.getArgs();
    // Only a View first argument is reported; with no arguments the original action still runs at
    // the end.
    if (args != null && args.length > 0 && args[0] instanceof View) {
      View clickedView = (View) args[0];
      proceedingJoinPoint.getTarget();
      String className = RedLog.getClassName();
      // The click is not reported when RedLog's class name equals AspectClickListener's simple
      // name, and the early return keeps addCommentClick from running twice.
      if (className != null && className.equals(AspectClickListener.class.getSimpleName())) {
        RedLog.d("这里不处理自定义Click事件");
        doClickOriginal(target, view, proceedingJoinPoint);
        return;
      }
      StatisticsManager.getInstance().onClickEvent(clickedView);
    }
    // Reached after reporting and when no View argument exists, so each advised tap runs
    // addCommentClick exactly once.
    doClickOriginal(target, view, proceedingJoinPoint);
  }

  static {
    // Runs at class load, before any binding exists, so doClickStaticPart is set before the first
    // tap.
    initStaticParts();
  }
  /**
   * Join point of the click listener's doClick(View view)*/
  public static JoinPoint.StaticPart doClickStaticPart;
  /**
   * Describes, as a method-execution join point, the void doClick of listener class
   * PostFragment_ViewBinding$1, which takes one View named p0.
   */
  public static void initStaticParts() {
    Factory factory = new Factory("PostFragment_ViewBinding.java", PostFragment_ViewBinding.class);
    doClickStaticPart = factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "doClick", "com.dallevex.red.ui.post.PostFragment_ViewBinding$1", "android.view.View", "p0", "", "void"), 41);
  }
}
