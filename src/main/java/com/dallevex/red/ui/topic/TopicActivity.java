/*
 * Hosts a TopicFragment in a transparent layout with a transparent, light-mode status bar, and
 * builds its TopicPresenter around it; start passes the topic id that the fragment reads.
 */
package com.dallevex.red.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity;

import com.jaeger.library.StatusBarUtil;

public class TopicActivity extends BaseActivity {

    public static void start(Context context, long topicId) {
        Intent intent = new Intent(context, TopicActivity.class);
        // TopicFragment reads this key in onViewCreated and falls back to 0 when it is absent.
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_transparent_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);

        TopicFragment topicFragment =
                (TopicFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when none is attached, which avoids a second copy.
        if (topicFragment == null) {
            // Create the fragment
            topicFragment = new TopicFragment();
            BaseActivity.addFragmentToActivity(getSupportFragmentManager(),
                    topicFragment, R.id.fragment_container);
        }

        // Create the presenter
        new TopicPresenter(topicFragment);
    }

    @Override
    public boolean checkBack2Home() {
        return true;
    }
}
