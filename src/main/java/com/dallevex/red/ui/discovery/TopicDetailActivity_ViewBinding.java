/*
 * Copies the topic detail views from a root view into the activity's fields and clears them again.
 * Each lookup checks the id and the view's class, so a missing or mistyped view fails at bind time
 * with the field named in the message. Unbinding nulls every field and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public TopicDetailActivity_ViewBinding(T target, View source) {
    this.target = target;
    // The quoted field name appears only in the error thrown when a lookup fails.
    target.homepageBg = Utils.findRequiredViewAsType(source, R.id.homepage_bg, "field 'homepageBg'", RelativeLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_photo, "field 'topicIcon'", ImageView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
    target.topicStoreCount = Utils.findRequiredViewAsType(source, R.id.topic_store_count, "field 'topicStoreCount'", TextView.class);
    target.topicDesc = Utils.findRequiredViewAsType(source, R.id.topic_desc, "field 'topicDesc'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.tbTopicIcon = Utils.findRequiredViewAsType(source, R.id.tb_topicIcon, "field 'tbTopicIcon'", ImageView.class);
    target.tbTopicName = Utils.findRequiredViewAsType(source, R.id.tb_topicName, "field 'tbTopicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read once into a local, so the null check and the clearing use the same
    // reference.
    T target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.homepageBg = null;
      target.llBg = null;
      target.toolbar = null;
      target.appBarLayout = null;
      target.topicIcon = null;
      target.topicName = null;
      target.topicStoreCount = null;
      target.topicDesc = null;
      target.viewPager = null;
      target.tabLayout = null;
      target.fab = null;
      target.follow = null;
      target.tbTopicIcon = null;
      target.tbTopicName = null;
      // Clearing the target last marks this binding as used up.
      this.target = null;
    }
  }
}
