/*
 * Defines how the recommend tab is split between view and presenter. The presenter loads posts
 * from the network or from a cache and reports the result through the view's success or failure
 * callback. The presenter reaches the view through setPresenter.
 */
package com.dallevex.red.ui.home.recommend;

import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface RecommendTabContract {

    interface View extends BaseView<Presenter> {

        void getRecommendSuccess(List<RedPost> datalist);

        void getRecommendFailure(String message);

    }

    abstract class Presenter extends BasePresenter {

        abstract public void getRecommendPosts(boolean list, boolean banner);

        abstract public void getRecommendPostsFromCache();

        abstract public void initRecommendPosts();

    }

}
