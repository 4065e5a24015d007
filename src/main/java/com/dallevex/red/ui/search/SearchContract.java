/*
 * Contract between the search screen and its presenter. The presenter runs user, goods, post,
 * topic and store searches for a keyword and a page number. The view receives each search's result
 * list or failure message through its own pair of callbacks. Store results come back as
 * UserAndCounter items, the same type as user results.
 */
package com.dallevex.red.ui.search;

import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedTopic;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

/**
 * 搜索面板，内容加载
 */

public interface SearchContract {

    /**
     * Declared as an abstract class rather than an interface because it has to extend the
     * BasePresenter class.
     */
    abstract class Presenter extends BasePresenter{

        public abstract void userSearch(final String key, final int page);

        public abstract void goodsSearch(final String key, final int page);

        public abstract void postSearch(final String key, final int page);

        public abstract void topicSearch(final String key, final  int page);

        public abstract void storeSearch(final String key, final  int page);
    }

    interface View extends BaseView<Presenter> {

        void updateUserSuccess(List<UserAndCounter> userList);

        void updateUserFailure(String msg);

        void updateGoodsSuccess(List<RedGoods> goodsList);

        void updateGoodsFailure(String msg);

        void updatePostSuccess(List<RedPost> postList);

        void updatePostFailure(String msg);

        void updateTopicSuccess(List<RedTopic> topicList);

        void updateTopicFailure(String msg);

        void updateStoreSuccess(List<UserAndCounter> topicList);

        void updateStoreFailure(String msg);
    }
}
