/*
 * Lists topics in two looks picked by item type. Type 200 uses the "none" layout with a denied
 * icon and blue text; type 201 uses the normal layout with a pink icon, black text and a
 * post-count line. setTopicName styles both kinds, and only type 201 fills in the count.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.RedTopic;

public class TopicAdapter extends BaseMultiItemQuickAdapter<RedTopic, BaseViewHolder> {
    public TopicAdapter() {
        super(null);
        addItemType(200, R.layout.recyclerview_item_topic_none);
        addItemType(201, R.layout.recyclerview_item_topic);
    }

    private void setTopicName(RedTopic item, AppCompatTextView topicName) {
        // Only 200 gets the denied icon and blue text; every other type gets the pink icon and
        // black text.
        int dImg = item.getItemType() == 200
                ? R.drawable.ic_topic_denied
                : R.drawable.ic_topic_pink;
        int textColor = item.getItemType() == 200
                ? R.color.color_blue_3
                : R.color.color_black;
        topicName.setCompoundDrawablesRelativeWithIntrinsicBounds(dImg, 0, 0, 0);
        topicName.setText(item.getName());
        topicName.setTextColor(mContext.getResources().getColor(textColor));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedTopic item) {
        AppCompatTextView topicName = helper.getView(R.id.tv_topic_name);
        switch (helper.getItemViewType()) {
            case 200:
                setTopicName(item, topicName);

                break;
            case 201:
                setTopicName(item, topicName);

                AppCompatTextView topicFollower = helper.getView(R.id.tv_topic_post_count);
                // The post count is formatted into the topic_post_count string, and the line is
                // made visible on every bind.
                topicFollower.setText(mContext.getString(R.string.topic_post_count, item.getPostCount()));
                topicFollower.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }
}
