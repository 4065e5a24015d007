/*
 * When the follow helper asks to confirm leaving, it builds a fresh quit dialog, stores it on the
 * activity and shows it. Only a true answer from that dialog calls quitTopic on the activity's
 * follow helper.
 */
package com.dallevex.red.ui.discovery;

import com.dallevex.red.ui.follow.QuitConfirmListener;
import com.dallevex.red.ui.user.dialogfragment.QuitTopicDialog;

import io.reactivex.functions.Consumer;

class TopicDetailActivity$6 implements QuitConfirmListener {
  final TopicDetailActivity activity;

  TopicDetailActivity$6(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onQuitDialogConfirm(boolean isQuit) {
    if(isQuit) {
      activity.quitDialog = new QuitTopicDialog();
      // The raw Consumer receives an Object, so the value is cast to Boolean before the answer is
      // checked.
      activity.quitDialog.setCallback(new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
          this.onQuitConfirmed((Boolean)o);
        }

        public void onQuitConfirmed(Boolean isQuit) throws Exception {
          if(isQuit.booleanValue()) {
            TopicDetailActivity$6.this.activity.presenter.quitTopic();
          }

        }
      });
      activity.quitDialog.show(activity.getSupportFragmentManager(), "quitDialog");
    }

  }
}
