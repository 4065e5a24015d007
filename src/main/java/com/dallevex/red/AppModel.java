/*
 * Top-level model that starts features when the base model loads a module by token. Only the
 * check-in token is handled: it starts the shared PageTracker and then runs the check-in follow-up
 * hook.
 */
package com.dallevex.red;

import com.dallevex.red.checkin.PageTracker;
import com.jy.base.model.BaseModel;

/**
 * 应用顶层模型，各功能的启动口
 */
public class AppModel extends BaseModel {

    /**
     * Module tokens are 0 for check-in and 1 for the other action.
     */
    public static final int checkInAction = 0;
    public static final int otherAction = 1;


    public AppModel(App app) {
        super(app);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onModuleLoad(int token) {
        // Any token other than checkInAction falls through and does nothing.
        switch (token) {
            case checkInAction:
                PageTracker.getInstance().start();
                // This runs right after the tracker is started, and the method body is empty.
                onCheckInDone();
                break;
        }
    }

    /**
     * 签到完成之后的操作
     */
    private void onCheckInDone() {
    }

    @Override
    public int getModuleMask() {
        // This returns the value 1, the same as otherAction.
        return otherAction;
    }

    @Override
    public int getModuleCount() {
        return 1;
    }
}
