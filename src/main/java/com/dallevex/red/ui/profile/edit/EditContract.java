/*
 * Pairs the profile-edit view, which only hears whether saving failed or succeeded, with a
 * presenter that receives the edited avatar URL, nickname, signature, gender and birthday.
 */
package com.dallevex.red.ui.profile.edit;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

public interface EditContract {

    interface View extends BaseView<Presenter> {

        void updateProfileFailure(String message);


        void updateProfileSuccess();

    }


    abstract class Presenter extends BasePresenter {

        public abstract void updateProfile(String avatarUrl, String nickName, String signature, int gender, String birthday);
    }
}
