/*
 * Defines how the goods screen and its presenter talk: the presenter loads goods by category with
 * a limit or searches by key, and the view receives either a goods list or a failure message.
 */
package com.dallevex.red.ui.publish.goods;

import com.dallevex.red.model.RedGoods;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface GoodsContract
{
    interface View extends BaseView<Presenter>
    {
        void getGoodsSuccess(List<RedGoods> goodsList);

        void getGoodsFailure(String msg);
    }

    abstract class Presenter extends BasePresenter
    {
        public abstract void getGoods(String category, int limit);

        public abstract void searchGoods(String key);
    }
}
