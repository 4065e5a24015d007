/*
 * Declares the presenter contract for related-post screens: a single paged fetch by shape id, on
 * top of BasePostPresenter.
 */
package com.dallevex.red.ui.home.shapes;

import com.dallevex.red.ui.home.BasePostPresenter;

public interface ShapeRelateContract {

    abstract class Presenter extends BasePostPresenter {

        abstract public void getShapeRelatedPost(long id, int pageIndex);
    }
}
