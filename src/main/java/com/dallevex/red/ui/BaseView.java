package com.dallevex.red.ui;

/**
 * 业务View接口
 */

public interface BaseView<T> {

    /**
     * 设置业务Presenter
     *
     * @param presenter
     */
    void setPresenter(T presenter);

}
