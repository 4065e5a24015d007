package com.dallevex.red.ui.settings;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface SettingContract {

    interface View extends BaseView<Presenter> {

        void logoutSuccess();
    }

    /**
     * The lifecycle hooks are called from SettingFragment's onResume, onPause and onDestroy.
     */
    abstract class Presenter extends BasePresenter {

        public abstract void logout();

        public abstract void onResume();

        public abstract void onPause();

        public abstract void onDestroy();
    }
}
