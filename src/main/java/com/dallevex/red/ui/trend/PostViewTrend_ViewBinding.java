/*
 * Binds PostViewTrend's own view fields after the base binding has bound the inherited ones, and
 * clears them again in unbind. Every lookup is optional, so an id missing from red_post_trend_item
 * leaves its field null. initView and bindItem call methods on many of these fields, so the layout
 * must provide every id they use. Binding and unbinding are paired: construct once, unbind once.
 */
package com.dallevex.red.ui.trend;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.post.PostViewBase_ViewBinding;
import com.dallevex.red.ui.widget.BottomBarView;
import com.dallevex.red.ui.widget.CircleImageView;

public class PostViewTrend_ViewBinding<T extends PostViewTrend> extends PostViewBase_ViewBinding<T> {
    @UiThread
    public PostViewTrend_ViewBinding(T target, View source) {
        // The superclass binds the inherited fields first, so everything PostViewBase needs is set
        // before this class's own fields.
        super(target, source);

        // A view that exists but has a different type makes the lookup fail instead of returning
        // null.
        target.rootLayer = Utils.findOptionalViewAsType(source, R.id.rootLayer, "field 'rootLayer'", LinearLayout.class);
        target.topicName = Utils.findOptionalViewAsType(source, R.id.topicName, "field 'topicName'", TextView.class);
        target.postAction = Utils.findOptionalViewAsType(source, R.id.postAction, "field 'postAction'", ImageView.class);
        target.publishBlock = Utils.findOptionalViewAsType(source, R.id.publishBlock, "field 'publishBlock'", LinearLayout.class);
        target.publishContent = Utils.findOptionalViewAsType(source, R.id.publishContent, "field 'publishContent'", LinearLayout.class);
        target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.follow = Utils.findOptionalViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
        target.location = Utils.findOptionalViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.bottomBar = Utils.findOptionalViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBarView.class);
        target.sourceLayout = Utils.findOptionalViewAsType(source, R.id.sourceLayout, "field 'sourceLayout'", RelativeLayout.class);
        target.sourceWrapper = Utils.findOptionalViewAsType(source, R.id.sourceWrapper, "field 'sourceWrapper'", LinearLayout.class);
        target.sourceIcon = Utils.findOptionalViewAsType(source, R.id.sourceIcon, "field 'sourceIcon'", ImageView.class);
        target.userIcon = Utils.findOptionalViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);

        target.userVerified = Utils.findOptionalViewAsType(source, R.id.userVerified, "field 'userVerified'", ImageView.class);
        target.locationLayer = Utils.findOptionalViewAsType(source, R.id.locationLayer, "field 'locationLayer'", LinearLayout.class);
        target.publishTime = Utils.findOptionalViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
        target.locationIcon = Utils.findOptionalViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
        target.userDesc = Utils.findOptionalViewAsType(source, R.id.userDesc, "field 'userDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // Keeping the target in a local lets the fields below still be cleared, whatever
        // super.unbind() does to the inherited target field.
        T target = this.target;

        super.unbind();

        // Once these are cleared, any later bindItem or onClick on the item would hit null views.
        // Unbind therefore has to come after the item's last use.
        target.rootLayer = null;
        target.topicName = null;
        target.postAction = null;
        target.publishBlock = null;
        target.publishContent = null;
        target.userName = null;
        target.follow = null;
        target.location = null;
        target.bottomBar = null;
        target.sourceLayout = null;
        target.sourceWrapper = null;
        target.sourceIcon = null;
        target.userIcon = null;

        target.userVerified = null;
        target.locationLayer = null;
        target.publishTime = null;
        target.locationIcon = null;
        target.userDesc = null;
    }
}
