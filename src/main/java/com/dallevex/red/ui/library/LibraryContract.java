/*
 * Defines the two-way contract between the library screen and its presenter: the presenter fetches
 * filter options and pages of filtered goods, and reports each result through the View's matching
 * success or failure callback.
 */
package com.dallevex.red.ui.library;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.LibraryResponse;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface LibraryContract {

    interface View extends BaseView<Presenter> {

        void getGoodsFilterFailure(String msg);

        void getGoodsFilterSuccess(List<MultiItemEntity> list);

        /**
         * onlyGoods is handed back from the request so the view knows which request flag produced
         * this response.
         */
        void getGoodsSearchSuccess(LibraryResponse<RedGoods> response, boolean onlyGoods);

        void getGoodsSearchFailure(String msg);
    }

    abstract class Presenter extends BasePresenter{

        public abstract void getGoodsFilter();

        /**
         * page is the page number to request; LibraryPresenter passes it straight to the API as
         * startPage.
         */
        public abstract void getGoodsFilterSearch(GoodsFilterConfiguration goodsFilterConfiguration, int page, boolean onlyGoods);
    }
}
