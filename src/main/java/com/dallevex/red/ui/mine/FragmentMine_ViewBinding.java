/*
 * Binds FragmentMine's fields to views found by resource id in a root view, and clears them again
 * in unbind. Several field names differ from their ids: iv_save is toolbar_icon_right, homePage is
 * ll_user_desc, refreshView is swipe_container, and mRecyclerView is recycler_view, a
 * LinearLayout. Lookups are optional, so an id absent from the layout leaves its field null, and
 * the failure only shows when FragmentMine uses that field. unbind nulls each of the twenty-five
 * fields the constructor set, then drops the target; calling it twice throws
 * IllegalStateException.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

public class FragmentMine_ViewBinding<T extends FragmentMine> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the guard in unbind tests it.
   */
  protected T target;

  /**
   * Must run before FragmentMine.initView, which calls methods on many of these fields.
   */
  @UiThread
  public FragmentMine_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.iv_save = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.toolbar_icon_right, "field 'iv_save'", ImageView.class);
    target.title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notice_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.notice_btn, "field 'notice_btn'", ConstraintLayout.class);
    target.homePage = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ll_user_desc, "field 'homePage'", ConstraintLayout.class);
    target.logo = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.red_user_name = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.red_user_name, "field 'red_user_name'", TextView.class);
    target.red_user_sign = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.red_user_sign, "field 'red_user_sign'", TextView.class);
    target.red_user_icon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.red_user_icon, "field 'red_user_icon'", ImageView.class);
    target.attend_count = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.attend_count, "field 'attend_count'", TextView.class);
    target.fans_count = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.fans_count, "field 'fans_count'", TextView.class);
    target.topic_count = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.topic_count, "field 'topic_count'", TextView.class);
    target.trend_count = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.trend_count, "field 'trend_count'", TextView.class);
    target.notice_red_dot = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.notice_red_dot, "field 'notice_red_dot'", TextView.class);
    target.mylike_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.mylike_btn, "field 'mylike_btn'", ConstraintLayout.class);
    target.follow_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.follow_btn, "field 'follow_btn'", LinearLayout.class);
    target.follower_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.follower_btn, "field 'follower_btn'", LinearLayout.class);
    target.topic_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.topic_btn, "field 'topic_btn'", LinearLayout.class);
    target.dynamic_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.dynamic_btn, "field 'dynamic_btn'", LinearLayout.class);
    target.feedback_btn = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.feedback_btn, "field 'feedback_btn'", ConstraintLayout.class);
    target.user_info_list = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.user_info_list, "field 'user_info_list'", LinearLayout.class);
    target.refreshView = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LinearLayout.class);
    target.unlogin_text = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.unlogin_text, "field 'unlogin_text'", TextView.class);
    target.user_info_list_view = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.user_info_list_view, "field 'user_info_list_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target once so the check and all clears use the same object.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.iv_save = null;
    target.title = null;
    target.notice_btn = null;
    target.homePage = null;
    target.logo = null;
    target.red_user_name = null;
    target.red_user_sign = null;
    target.red_user_icon = null;
    target.attend_count = null;
    target.fans_count = null;
    target.topic_count = null;
    target.trend_count = null;
    target.notice_red_dot = null;
    target.mylike_btn = null;
    target.follow_btn = null;
    target.follower_btn = null;
    target.topic_btn = null;
    target.dynamic_btn = null;
    target.feedback_btn = null;
    target.user_info_list = null;
    target.refreshView = null;
    target.mRecyclerView = null;
    target.unlogin_text = null;
    target.user_info_list_view = null;

    // Cleared after the fields so a repeated unbind fails at the guard.
    this.target = null;
  }
}
