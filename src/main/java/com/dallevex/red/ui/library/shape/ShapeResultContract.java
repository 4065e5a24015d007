/*
 * Declares the two sides of the shape search result screen. The presenter runs a filtered goods
 * search and sets a goods notice subscription on or off. The view receives the goods list or a
 * notice status on success, or a message on failure.
 */
package com.dallevex.red.ui.library.shape;

import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface ShapeResultContract {

    interface View extends BaseView<Presenter> {

        void getGoodsSearchSuccess(List<RedGoods> mGoodsList);

        void getGoodsSearchFailure(String msg);

        void subscribeGoodsNoticeSuccess(int realStatus);

        void subscribeGoodsNoticeFailure(String msg);

    }

    abstract class Presenter extends BasePresenter {

        public abstract void getGoodsFilterSearch(GoodsFilterConfiguration mKeyedParams, int mNextId);

        public abstract void subscribeGoodsNotice(long goodsId, boolean subscribe, int realStatus);

    }
}
