/*
 * Wires five card views inside a RecommendHeaderView to its click handlers and later detaches
 * them. The constructor finds each view by id in the source view, keeps it in a field and gives it
 * a debounced click listener that calls a matching method on the target. unbind clears the target
 * and each listener, so it must follow construction and may run only once.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dallevex.red.R;

public class RecommendHeaderView_ViewBinding implements Unbinder {
  public RecommendHeaderView target;

  /**
   * Each view field is kept only so unbind can remove that view's listener; all are null after
   * unbind.
   */
  public View view7f0900cf;

  public View view7f0900ce;

  public View view7f0900d8;

  public View view7f0900d5;

  public View view7f0900d3;

  @UiThread
  public RecommendHeaderView_ViewBinding(RecommendHeaderView target) {
    // With no separate source, the header view itself is searched for the five child ids.
    this(target, target);
  }

  @UiThread
  public RecommendHeaderView_ViewBinding(final RecommendHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the handler in its message, so a layout
    // missing any card fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.cv_goods_review, "method 'goodsReviewClick'");
    view7f0900cf = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap calls goodsReviewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goodsReviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_goods_list, "method 'goodsListClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goodsListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_topics_review, "method 'topicListClick'");
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.topicListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_tips_list, "method 'tipsListClick'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tipsListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_photos_list, "method 'photographerListClick'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.photographerListClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the header.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
