/*
 * Pairs the recommended-user view and presenter: the presenter loads a page by index and reports
 * back through the view's success callback with a user list or its failure callback with a
 * message.
 */
package com.dallevex.red.ui.home.users;

import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface RecommendUserContract {

    interface View extends BaseView<Presenter> {

        void updateRecommendUserFailure(String msg);

        void updateRecommendUserSuccess(List<RecommendUser> recommendUsers);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getRecommendUserList(int pageIndex);
    }
}
