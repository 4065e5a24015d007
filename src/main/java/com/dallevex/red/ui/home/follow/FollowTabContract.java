/*
 * The presenter loads pages of the followee feed, reads cached recommended posts and checks for
 * new followee posts; the view receives each page of posts with its page number, or an error
 * message.
 */
package com.dallevex.red.ui.home.follow;

import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface FollowTabContract {

    interface View extends BaseView<Presenter> {

        void getFeedSuccess(List<RedPost> infoList, int pageNum);

        void getFeedFailure(String errorMessage);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void hasNewFolloweeFeed();

        public abstract void initFollowFeedList(int page, int pageSize);

        public abstract void getFollowFeedList(int pageNum, int pageSize);

        public abstract void getRecommendPostsFromCache();

    }

}
