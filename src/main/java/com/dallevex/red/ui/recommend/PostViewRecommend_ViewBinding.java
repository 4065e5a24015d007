/*
 * Connects PostViewRecommend's view fields to the child views of an inflated card and clears them
 * again. The constructor lets the base binding fill the inherited fields, then looks up each id in
 * the source view, checks its type and assigns it. A missing id or a view of the wrong type makes
 * that lookup fail at once. unbind reverses this, so the card no longer holds references to its
 * views.
 */
package com.dallevex.red.ui.recommend;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.post.PostViewBase_ViewBinding;
import com.dallevex.red.ui.widget.CircleImageView;

public class PostViewRecommend_ViewBinding<T extends PostViewRecommend> extends PostViewBase_ViewBinding<T> {
  @UiThread
  public PostViewRecommend_ViewBinding(T target, View source) {
    // Base fields are bound first, so the card's inherited views are filled before its own fields.
    super(target, source);

    target.rootLayer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.rootLayer, "field 'rootLayer'", LinearLayout.class);
    target.topicName = (TextView) Utils.findRequiredViewAsType(source, R.id.topicName, "field 'topicName'", TextView.class);
    target.postAction = (ImageView) Utils.findRequiredViewAsType(source, R.id.postAction, "field 'postAction'", ImageView.class);
    target.publishBlock = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.publishBlock, "field 'publishBlock'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check or cast is applied to it.
    target.publishBlockDiver = Utils.findRequiredView(source, R.id.publishBlockDiver, "field 'publishBlockDiver'");
    target.userName = (TextView) Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.follow = (TextView) Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.location = (TextView) Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.sourceLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.sourceLayout, "field 'sourceLayout'", RelativeLayout.class);
    target.sourceWrapper = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.sourceWrapper, "field 'sourceWrapper'", LinearLayout.class);
    target.sourceIcon = (ImageView) Utils.findRequiredViewAsType(source, R.id.sourceIcon, "field 'sourceIcon'", ImageView.class);
    target.userIcon = (CircleImageView) Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.userVerified = (ImageView) Utils.findRequiredViewAsType(source, R.id.userVerified, "field 'userVerified'", ImageView.class);
    target.locationLayer = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.locationLayer, "field 'locationLayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the base unbind runs, so the fields below can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    // Nulling each field drops the card's references to its views; they must be bound again before
    // the card uses them.
    target.rootLayer = null;
    target.topicName = null;
    target.postAction = null;
    target.publishBlock = null;
    target.publishBlockDiver = null;
    target.userName = null;
    target.follow = null;
    target.location = null;
    target.sourceLayout = null;
    target.sourceWrapper = null;
    target.sourceIcon = null;
    target.userIcon = null;
    target.userVerified = null;
    target.locationLayer = null;
  }
}
