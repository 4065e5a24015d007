/*
 * Defines the view and presenter pair for a paged follow or fans list: the presenter fetches one
 * page per call and reports success or failure back through the view.
 */
package com.dallevex.red.ui.profile.relation;

import com.dallevex.red.data.model.UserRelation;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface RelationContract {

    interface View extends BaseView<Presenter> {
        void updateRelationListSuccess(List<UserRelation> relations);
        void updateRelationListFailure(String msg);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getRelationList(long udbId, int relationTypes, int pageIndex);
    }
}
