/*
 * Connects a ReplyView to the views of its inflated layout. The constructor looks up each id under
 * source and writes the result into the target's package-visible fields, and unbind() clears them
 * again. ButterKnife.bind(target, source) creates this binder on the UI thread. Required lookups
 * throw when an id is missing or has the wrong type, so the layout must hold all of them except
 * imageLayer.
 */
package com.dallevex.red.ui.comment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.widget.CircleImageView;
import com.dallevex.red.ui.widget.CommentMenuView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;

public class ReplyView_ViewBinding<T extends ReplyView> implements Unbinder {
    protected T target;

    @UiThread
    public ReplyView_ViewBinding(T target, View source) {
        this.target = target;

        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextViewNext.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView, "field 'nineGridView'", NineGridView.class);
        // The one optional lookup: a missing R.id.imageLayer leaves the field null instead of
        // failing.
        target.imageLayer = Utils.findOptionalViewAsType(source, R.id.imageLayer, "field 'imageLayer'", FrameLayout.class);
        target.replyInfo = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfo'", TextView.class);
        // Bound as a plain View, so no type check is made for commentLayer.
        target.commentLayer = Utils.findRequiredView(source, R.id.commentLayer, "field 'commentLayer'");
        target.postAction = Utils.findRequiredViewAsType(source, R.id.postAction, "field 'postAction'", ImageView.class);
        target.commentMenuView = Utils.findRequiredViewAsType(source, R.id.comment_menu_view, "field 'commentMenuView'", CommentMenuView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.userAvatar = null;
        target.userName = null;
        target.content = null;
        target.nineGridView = null;
        target.imageLayer = null;
        target.replyInfo = null;
        target.commentLayer = null;
        target.postAction = null;
        target.commentMenuView = null;

        this.target = null;
    }
}
