/*
 * Pairs the profile view with its presenter. The presenter's fetch and action methods report back
 * through the matching success and failure callbacks on the view.
 */
package com.dallevex.red.ui.profile;

import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.model.RedRelatedResource;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface ProfileContract {
    interface View extends BaseView<Presenter> {
        void updateProfileSuccess(MyProfileResponse response);

        void updateProfileFailure(String errorMsg);

        void onUpdateAttendanceStatus(boolean success);

        void cancelLikePostSuccess(long id);

        void cancelLikePostFailure(String errorMsg);

        /**
         * Both related-resource callbacks carry a type, so results for different resource types
         * can be told apart.
         */
        void getMyRelatedSuccess(List<RedRelatedResource> list, int type);

        void getMyRelatedFailure(String errorMsg, int type);
    }

    abstract class Presenter extends BasePresenter {

        public abstract void getProfile(long uid);

        public abstract void getLocalUserProfile();

        public abstract void getUserAttendanceStatus();

        public abstract void cancelLikePost(long postId, boolean isReply);

        /**
         * The type given here is the value the related-resource callbacks carry.
         */
        public abstract void getProfileRelatedResource(int uid, long pageToken, int type);
    }
}
