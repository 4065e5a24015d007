/*
 * Supplies the topic list screen's rows. For each page it picks a loader on the presenter from the
 * activity's type, and it draws each TopicBean with a TopicViewHolder. The paging position and
 * callback are passed through unchanged, so the presenter reports each page back through that
 * callback.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.user.session.UserSession;
import com.jy.base.BaseApp;

class TopicListActivity$1 extends BaseListAdapter<TopicBean> {
  final TopicListActivity activity;

  TopicListActivity$1(TopicListActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void loadData(int position, BaseListAdapter.PageCallback<TopicBean> callback) {
    // Types are compared with equals against the three constants. For the mine type, the session's
    // user id is set on the presenter before loading. Any other type value makes no presenter call
    // at all.
    if(activity.type.equals(TopicListActivity.TYPE_MINE)) {
      ((TopicListPresenter) activity.getPresenter()).setUserId(String.valueOf(UserSession.getUserId(BaseApp.getInstance())));
      ((TopicListPresenter) activity.getPresenter()).loadMyTopics(position, callback);
    } else if(activity.type.equals(TopicListActivity.TYPE_TAG)) {
      ((TopicListPresenter) activity.getPresenter()).loadTagTopics(activity.keyword, position, callback);
    } else if(activity.type.equals(TopicListActivity.TYPE_HOT)) {
      ((TopicListPresenter) activity.getPresenter()).loadHotTopics(position, callback);
    }

  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the item view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_discovery_topic_item, parent, false);
    return new TopicViewHolder(activity, view);
  }

  @Override
  public void onBindItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    TopicBean itemData = this.getItem(position);
    TopicViewHolder topicViewHolder = (TopicViewHolder)holder;
    // The holder receives the list type along with the item, and setTopic then stores the same
    // bean on it.
    topicViewHolder.bind(activity, itemData, activity.type);
    topicViewHolder.setTopic(itemData);
  }
}
