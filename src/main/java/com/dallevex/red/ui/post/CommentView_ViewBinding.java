/*
 * Wires CommentView's annotated fields to the views found under a source view when constructed,
 * and clears them all in unbind. Every field uses a required lookup except imageLayer. imageLayer
 * uses the optional lookup and may stay null, matching its Nullable annotation in CommentView.
 */
package com.dallevex.red.ui.post;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.CommentMenuView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;

public class CommentView_ViewBinding<T extends CommentView> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. source is the view the layout was inflated into, and each lookup
   * casts the found view to its field's type.
   */
  @UiThread
  public CommentView_ViewBinding(T target, View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextViewNext.class);
    target.imageLayer = Utils.findOptionalViewAsType(source, R.id.imageLayer, "field 'imageLayer'", FrameLayout.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView, "field 'nineGridView'", NineGridView.class);
    target.replyLayer = Utils.findRequiredViewAsType(source, R.id.replyLayer, "field 'replyLayer'", LinearLayout.class);
    target.commentLayer = Utils.findRequiredViewAsType(source, R.id.commentLayer, "field 'commentLayer'", LinearLayout.class);
    target.postAction = Utils.findRequiredViewAsType(source, R.id.postAction, "field 'postAction'", ImageView.class);
    target.commentMenuView = Utils.findRequiredViewAsType(source, R.id.comment_menu_view, "field 'commentMenuView'", CommentMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userAvatar = null;
    target.userName = null;
    target.content = null;
    target.imageLayer = null;
    target.nineGridView = null;
    target.replyLayer = null;
    target.commentLayer = null;
    target.postAction = null;
    target.commentMenuView = null;

    // Clearing target last makes the check above throw on any later call to unbind.
    this.target = null;
  }
}
