/*
 * Handles the topic detail request. With data, it stores the topic on the activity and hands the
 * whole detail over for binding. On failure, it logs the code and message, and for code 400 closes
 * the page.
 */
package com.dallevex.red.ui.discovery;

import android.widget.Toast;

import com.dallevex.red.api.entity.discovery.ItemTopicDetail;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.engine.MainThreadExecutor;
import com.jy.base.util.Logger;
import com.yysec.shell.StartException;

class TopicDetailActivity$3 extends ApiCallback<ApiRspResult<ItemTopicDetail>> {
  final TopicDetailActivity activity;

  TopicDetailActivity$3(TopicDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onNext(ApiRspResult<ItemTopicDetail> result) throws StartException {
    // Only a non-null payload dismisses the loading indicator; a null payload just shows a toast.
    if(result.getData() != null) {
      activity.dismissLoading();
      ItemTopicDetail responseData = result.getData();
      activity.topic = responseData.apiTopic;
      TopicDetailActivity.access$2400(activity, responseData);
    } else {
      Toast.makeText(activity, "数据为空！", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void onFail(int errCode, String msg) {
    super.onFail(errCode, msg);
    Logger.Default.info(" msg: " + msg + " code: " + errCode);
    if(errCode == 400) {
      // Finishing waits 1000 ms and is scheduled through an executor bound to this activity.
      MainThreadExecutor.bind(activity).executeDelayed(() -> activity.finish(), 1000L);
    }

  }
}
