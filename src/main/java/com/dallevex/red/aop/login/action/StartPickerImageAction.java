/*
 * Makes no check of the current screen: the picker starts from the application context whatever
 * activity is in front when the delay ends, and clear only calls dispose on the shared Scheduler.
 */
package com.dallevex.red.aop.login.action;

import com.dallevex.red.Constants;
import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.picker.PickerActivity;
import com.dallevex.red.utils.Scheduler;

/**
 * Opens PickerActivity with PageType.PAGE_HOME from the application context, after DELAY_TIME on
 * the UI thread.
 */
public class StartPickerImageAction implements Action {
    @Override
    public void action() {
        Scheduler.getInstance().doOnUiThread(
                new Scheduler.Task() {
                    @Override
                    public void doOnUiThread() {
                        PickerActivity.start(RedApplication.getContext(), Constants.PageType.PAGE_HOME);
                    }
                },
                DELAY_TIME
        );
    }

    @Override
    public void clear() {
        Scheduler.getInstance().dispose();
    }
}
