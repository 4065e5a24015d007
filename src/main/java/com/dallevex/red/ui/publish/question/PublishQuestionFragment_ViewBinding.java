/*
 * Binds the views of the question publishing layout into fields of PublishQuestionFragment and
 * later clears them. The constructor looks up each view by id in source, failing if a view is
 * missing or of the wrong type. It then attaches the click listener to the publish button. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.dallevex.red.ui.publish.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PublishQuestionFragment_ViewBinding implements Unbinder {
  public PublishQuestionFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  public View mPublishView;

  @UiThread
  public PublishQuestionFragment_ViewBinding(final PublishQuestionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'mTitleEt'", AppCompatEditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'mContentEt'", AppCompatEditText.class);
    View view;
    // Looked up as a plain View first, so one lookup serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_publish_question, "field 'mPublishTv' and method 'onClick'");
    target.mPublishTv = Utils.castView(view, R.id.btn_publish_question, "field 'mPublishTv'", AppCompatTextView.class);
    mPublishView = view;
    view.setOnClickListener(new PublishQuestionFragment_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishQuestionFragment target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleEt = null;
    target.mContentEt = null;
    target.mPublishTv = null;

    // Removing the listener drops its reference to the fragment.
    mPublishView.setOnClickListener(null);
    mPublishView = null;
  }
}
