package com.dallevex.red.ui.message;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class MessageView_ViewBinding<T extends MessageView> implements Unbinder {
  protected T target;

  @UiThread
  public MessageView_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'title'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.message_tip_text, "field 'tip'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'content'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.message_context, "field 'context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may be called once. A second call throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.title = null;
    target.tip = null;
    target.time = null;
    target.content = null;
    target.context = null;

    this.target = null;
  }
}
