package com.dallevex.red.ui.discovery;

import android.view.View;

import com.dallevex.red.ui.publish.PublishActivity;

/**
 * Opens the publish screen for the loaded topic; a click before the detail arrives does nothing,
 * because topic is still null then.
 */
class TopicDetailActivity$2 implements View.OnClickListener {
  final TopicDetailActivity activity;

  TopicDetailActivity$2(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if(activity.topic != null) {
      PublishActivity.start(activity, activity.topic);
    }

  }
}
