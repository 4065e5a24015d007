/*
 * Contract for the topic selection screen: the view receives a loaded topic list or an error
 * message, and the presenter loads topics for a key and a type.
 */
package com.dallevex.red.ui.publish.topic;

import com.dallevex.red.model.RedTopic;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface TopicPublishContract {

    interface View extends BaseView<Presenter> {
        void updateTopicSuccess(List<RedTopic> topicList);

        void updateTopicFailure(String error);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getTopicList(String key, int type);
    }
}
