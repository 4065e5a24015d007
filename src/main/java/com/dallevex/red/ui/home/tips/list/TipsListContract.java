/*
 * Pairs the tips list view callbacks, one for a loaded list and one for an error message, with a
 * presenter whose single job is starting that load.
 */
package com.dallevex.red.ui.home.tips.list;

import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface TipsListContract {

    interface View extends BaseView<Presenter> {
        void getTipsListSuccess(List<RedTipsDataItem> data);
        void getTipsListFailure(String message);
    }

    abstract class Presenter extends BasePresenter {
        public abstract void getTipsList();
    }
}
