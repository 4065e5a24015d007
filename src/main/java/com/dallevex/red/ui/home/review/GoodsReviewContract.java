/*
 * Declares the goods-review presenter, which fetches one page of posts by page index.
 */
package com.dallevex.red.ui.home.review;

import com.dallevex.red.ui.home.BasePostPresenter;

public interface GoodsReviewContract {

    abstract class Presenter extends BasePostPresenter {

        public abstract void getGoodsReviewPost(int pageIndex);

    }

}
