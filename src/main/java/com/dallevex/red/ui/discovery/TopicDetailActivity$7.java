/*
 * Closes the topic detail screen when clicked by finishing the activity it was built with.
 */
package com.dallevex.red.ui.discovery;

import android.view.View;

class TopicDetailActivity$7 implements View.OnClickListener {
  final TopicDetailActivity activity;

  TopicDetailActivity$7(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
