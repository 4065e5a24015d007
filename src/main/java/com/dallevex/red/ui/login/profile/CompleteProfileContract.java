/*
 * Pairs a view that is told of profile-update success or failure with a presenter that updates the
 * profile from a nickname and an avatar image path.
 */
package com.dallevex.red.ui.login.profile;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

/**
 * @Description: 完善个人信息
 */
public interface CompleteProfileContract {


    interface View extends BaseView<Presenter> {
        /**
         * 更新用户信息成功
         */
        void updateProfileSuccess();

        /**
         * 更新用户信息失败
         */
        void updateProfileFailure(String errMsg);
    }


    abstract class Presenter extends BasePresenter {

        /**
         * 更新用户信息
         */
        public abstract void updateProfile(final String nickname, final String avatarImgPath);
    }
}
