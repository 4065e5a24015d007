/*
 * Post row for topic detail lists. It keeps PostViewRecommend's binding but uses its own layout,
 * reports view type 4, and adds a formatted publish time.
 */
package com.dallevex.red.ui.discovery;

import android.content.Context;
import androidx.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.recommend.PostViewRecommend;
import com.dallevex.red.util.TimeFormatUtil;

public class PostViewTopicDetail extends PostViewRecommend{

    @BindView(R.id.postTime)
    TextView postTime;

    public PostViewTopicDetail(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_post_topic_detail_item;
    }

    @Override
    protected int getViewType() {
        // This is the same value that FragmentHotPost and FragmentNewPost pass to
        // TrendAdapter.create.
        return 4;
    }

    @Override
    protected void bindItem(ApiTie tie) {
        // The superclass binds the shared post fields first; this class handles only postTime.
        super.bindItem(tie);
        // publishTime must be a numeric string, or Long.parseLong throws NumberFormatException.
        // When it is null, postTime is cleared.
        if (tie != null && tie.getPublishTime() != null){
            String showTime = TimeFormatUtil.format(Long.parseLong(tie.getPublishTime()));
            postTime.setText(showTime);
        } else {
            postTime.setText("");
        }
    }
}
