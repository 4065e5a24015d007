/*
 * Opens a screen with a toolbar titled by the hot-topic string and hosts a TopicListFragment in
 * the container of the shared base layout. The fragment is created and added only when the
 * fragment manager does not already hold one.
 */
package com.dallevex.red.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

public class TopicListActivity extends BaseActivity {

    /**
     * No intent flags are set, so each call puts a new instance on the caller's task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.string.topic_hot);

        TopicListFragment topicListFragment = (TopicListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // none is found keeps a second copy out of the container.
        if (topicListFragment == null) {
            topicListFragment = new TopicListFragment();
            addFragmentToActivity(getSupportFragmentManager(),
                    topicListFragment, R.id.fragment_container);
        }

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_base;
    }
}
