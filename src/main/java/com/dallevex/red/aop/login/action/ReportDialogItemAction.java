package com.dallevex.red.aop.login.action;

import com.dallevex.red.RedApplication;
import com.dallevex.red.ui.settings.report.ReportActivity;

/**
 * Opens ReportActivity with TYPE_QUESTION for mId, from the application context and without delay.
 */
public class ReportDialogItemAction implements Action {
    public long mId;

    public ReportDialogItemAction(long id) {
        mId = id;
    }

    @Override
    public void action() {
        ReportActivity.start(RedApplication.getContext(), ReportActivity.ReportType.TYPE_QUESTION, mId);
    }

    @Override
    public void clear() {
        mId = 0;
    }
}
