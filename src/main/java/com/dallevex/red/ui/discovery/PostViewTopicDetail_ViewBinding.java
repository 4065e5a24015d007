/*
 * Extends the recommend item binder with the postTime field, looked up optionally so a layout
 * without it leaves the field null.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.recommend.PostViewRecommend_ViewBinding;

public class PostViewTopicDetail_ViewBinding<T extends PostViewTopicDetail> extends PostViewRecommend_ViewBinding<T> {
  @UiThread
  public PostViewTopicDetail_ViewBinding(T target, View source) {
    super(target, source);

    target.postTime = Utils.findOptionalViewAsType(source, R.id.postTime, "field 'postTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // target was copied to a local first, so postTime can still be cleared after super.unbind()
    // runs.
    super.unbind();

    target.postTime = null;
  }
}
