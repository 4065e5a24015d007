package com.dallevex.red.ui;

import android.os.Bundle;

/**
 * 业务Presenter基类
 */

public interface PresenterContract {

    /**
     * 初始化
     */
    void subscribe();

    /**
     * 释放资源，回收
     */
    void unsubscribe();

    /**
     * 恢复信息
     *
     * @param savedInstanceState
     */
    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * 保存信息
     *
     * @param outState
     */
    void onSaveInstanceState(Bundle outState);
}
