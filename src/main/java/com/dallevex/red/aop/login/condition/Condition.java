/*
 * Declares a boolean check and an exec action for implementations to supply.
 */
package com.dallevex.red.aop.login.condition;

public interface Condition {

    boolean check();

    void exec();
}
