/*
 * Binds a MessageBadgeTabView to its layout. The constructor looks up four text views into the
 * target's fields and four clickable layouts, each given its own listener class. Every listener
 * ends by calling target.OnClick. Each Utils.findRequired lookup throws if its id is absent, so
 * the source view must contain all eight ids. unbind undoes both steps: it clears target first, so
 * a second call throws, then nulls the text view fields and detaches each listener.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class MessageBadgeTabView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a repeat call.
     */
    public MessageBadgeTabView target;

    /**
     * Layout references kept so unbind can remove the listeners set on them.
     */
    public View viewLikeLayout;
    public View viewCommentLayout;
    public View viewFansLayout;
    public View viewNotifyLayout;

    @UiThread
    public MessageBadgeTabView_ViewBinding(MessageBadgeTabView target) {
        // Uses the target itself as the root for every id lookup.
        this(target, target);
    }

    @UiThread
    public MessageBadgeTabView_ViewBinding(final MessageBadgeTabView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not an AppCompatTextView. The
        // string names the field in that error.
        target.mLikeTabTv = Utils.findRequiredViewAsType(source, R.id.tv_like_tab, "field 'mLikeTabTv'", AppCompatTextView.class);
        target.mCommentTabTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_tab, "field 'mCommentTabTv'", AppCompatTextView.class);
        target.mNewFansTabTv = Utils.findRequiredViewAsType(source, R.id.tv_new_fans_tab, "field 'mNewFansTabTv'", AppCompatTextView.class);
        target.mNotifyTv = Utils.findRequiredViewAsType(source, R.id.tv_notify_tab, "field 'mNotifyTv'", AppCompatTextView.class);
        View view;
        // The local view is reused for each layout, and each layout gets a distinct listener class
        // holding this binding and target.
        view = Utils.findRequiredView(source, R.id.cv_like_layout, "method 'OnClick'");
        viewLikeLayout = view;
        view.setOnClickListener(new MessageBadgeTabView_ViewBinding$1(this, target));

        view = Utils.findRequiredView(source, R.id.cv_comment_layout, "method 'OnClick'");
        viewCommentLayout = view;
        view.setOnClickListener(new MessageBadgeTabView_ViewBinding$2(this, target));

        view = Utils.findRequiredView(source, R.id.cv_fans_layout, "method 'OnClick'");
        viewFansLayout = view;
        view.setOnClickListener(new MessageBadgeTabView_ViewBinding$3(this, target));

        view = Utils.findRequiredView(source, R.id.cv_notify_layout, "method 'OnClick'");
        viewNotifyLayout = view;
        view.setOnClickListener(new MessageBadgeTabView_ViewBinding$4(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBadgeTabView target = this.target;
        // On a second call target is already null, so this throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLikeTabTv = null;
        target.mCommentTabTv = null;
        target.mNewFansTabTv = null;
        target.mNotifyTv = null;

        // Clearing the listener drops the layout's reference to it and, through it, to target.
        viewLikeLayout.setOnClickListener(null);
        viewLikeLayout = null;

        viewCommentLayout.setOnClickListener(null);
        viewCommentLayout = null;

        viewFansLayout.setOnClickListener(null);
        viewFansLayout = null;

        viewNotifyLayout.setOnClickListener(null);
        viewNotifyLayout = null;
    }
}
