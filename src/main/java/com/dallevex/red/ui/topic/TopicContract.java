/*
 * Pairs the topic view, which receives loaded data or a failure text, with the presenter that
 * loads a topic page or the topic list.
 */
package com.dallevex.red.ui.topic;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface TopicContract {

    interface View extends BaseView<Presenter> {

        <T> void updateTopicSuccess(T data);

        void updateTopicFailure(String desc);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getTopic(boolean refresh, long topicId, int pageIndex);

        public abstract void getTopicList(int pageIndex);
    }
}
