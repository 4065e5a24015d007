/*
 * Shows a trend post the way PostViewTrend does, but for a user's own list: after the parent binds
 * an item, this view hides the follow control and stops the user icon from taking clicks. Follow
 * binding does nothing here.
 */
package com.dallevex.red.ui.user.activity;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.trend.PostViewTrend;

public class PostViewUserTrend extends PostViewTrend {

    public PostViewUserTrend(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected int getViewType() {
        return 5;
    }

    @Override
    public void bindFollow(TextView title_follow) {
    }

    @Override
    protected void bindItem(ApiTie item) {
        super.bindItem(item);
        // These lines run after super.bindItem, so they override whatever visibility and
        // clickability the parent just set.
        follow.setVisibility(View.GONE);
        userIcon.setClickable(false);
    }
}
