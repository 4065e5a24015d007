/*
 * Assigns the five view fields of FeedbackActivity from a layout root and clears them on unbind.
 * Each lookup checks the id and the expected type. SubmitClickListener later reads feedbackContent
 * through these fields. unbind nulls all five fields and then drops the target, so it may run once
 * per binding.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if et_feedback_content is missing or is not an EditText; the quoted field name goes
    // into the error.
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'feedbackContent'", EditText.class);
    target.postFeedback = Utils.findRequiredViewAsType(source, R.id.bt_post_content, "field 'postFeedback'", Button.class);
    target.jumpFacebookGroup = Utils.findRequiredViewAsType(source, R.id.tv_jump_facebook_group, "field 'jumpFacebookGroup'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackContent = null;
    target.postFeedback = null;
    target.jumpFacebookGroup = null;
    target.mToolbar = null;
    target.post_content = null;

    // Dropping the target keeps a retained binder from holding the finished activity.
    this.target = null;
  }
}
