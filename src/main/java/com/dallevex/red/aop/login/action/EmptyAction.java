package com.dallevex.red.aop.login.action;

/**
 * No-op action. Setting it still makes hasAction true, so doTask runs its shared steps.
 */
public class EmptyAction implements Action{
    @Override
    public void action() {

    }

    @Override
    public void clear() {

    }
}
