/*
 * Lifecycle every SDK wrapper follows: init, refresh after login, reset on logout.
 */
package com.dallevex.red.sdk;

public interface ISdk {
    /**
     * 初始化sdk
     */
    void init();

    /**
     * 登录成功后需要处理
     */
    void updateWhenLogin();

    /**
     * 重置（退出登录）
     */
    void reset();
}
