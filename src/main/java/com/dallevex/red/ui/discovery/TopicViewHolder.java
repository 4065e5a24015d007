package com.dallevex.red.ui.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.ui.topic.TopicActivity;
import com.jy.base.util.imageloader.ImageLoader2;

/**
 * A row of TopicListActivity: the topic's icon, name and brief; a tap opens the topic's page.
 */
class TopicViewHolder extends RecyclerView.ViewHolder {

    private final ImageView iconView;
    private final TextView nameView;
    private final TextView detailView;
    private TopicBean topic;

    TopicViewHolder(Context context, View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.icon);
        nameView = itemView.findViewById(R.id.name);
        detailView = itemView.findViewById(R.id.detail);
        itemView.setOnClickListener(v -> {
            if (topic != null) {
                TopicActivity.start(context, topic.id);
            }
        });
    }

    /** type is the list's type (TopicListActivity.TYPE_*); every list shows its rows alike. */
    void bind(Context context, TopicBean topic, String type) {
        ImageLoader2.loadRounded(context, iconView, topic.iconUrl, 4, R.drawable.icon_default_topic);
        nameView.setText(topic.name);
        detailView.setText(topic.brief);
    }

    void setTopic(TopicBean topic) {
        this.topic = topic;
    }
}
