/*
 * Deferred work run after guest login, with clear releasing it; DELAY_TIME is the delay
 * implementations and LoginInterceptor.clear pass to the Scheduler.
 */
package com.dallevex.red.aop.login.action;

public interface Action {
    long DELAY_TIME = 300L;
    void action();
    void clear();
}
