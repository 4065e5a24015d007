/*
 * Opens the report screen after guest login, working out what to report from the current activity
 * after DELAY_TIME on the UI thread. A post screen reports the post its fragment targets as
 * TYPE_POST; a library detail screen reports its chosen comment as TYPE_COMMENT. Any other
 * activity, or an id of zero or less, opens nothing, and exceptions from the lookups are logged.
 */
package com.dallevex.red.aop.login.action;

import android.app.Activity;

import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.BaseActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.settings.report.ReportActivity;
import com.dallevex.red.utils.Scheduler;

public class ReportAction implements Action {

    @Override
    public void action() {
        Scheduler.getInstance().doOnUiThread(
                () -> {
                    try {
                        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
                        // Starting from TYPE_NONE and 0 makes a non-matching activity fail the
                        // check below; for example, a BaseActivity that is neither screen keeps
                        // TYPE_NONE and nothing opens.
                        int reportType = ReportActivity.ReportType.TYPE_NONE;
                        long id = 0;

                        // PostActivity and LibraryDetailActivity are tested inside this check, so
                        // they match only when they are also BaseActivity instances.
                        if (activity instanceof BaseActivity) {
                            if (activity instanceof PostActivity) {
                                reportType = ReportActivity.ReportType.TYPE_POST;
                                // Assumes PostActivity holds a PostFragment, whose mTargetId is the
                                // post shown. A mismatch throws and is logged below.
                                PostFragment fragment = (PostFragment) ((PostActivity) activity).getFragment();
                                id = fragment.mTargetId;
                            } else if (activity instanceof LibraryDetailActivity) {
                                reportType = ReportActivity.ReportType.TYPE_COMMENT;
                                // The comment chosen on the goods detail. With none chosen this
                                // throws and is logged below.
                                id = ((LibraryDetailActivity) activity).mLibraryDetailFragment.mReplayOrDelComment.getCommentId();
                            }

                            // Both parts are needed: a post with mTargetId 0 sets TYPE_POST but
                            // leaves id at 0, and is skipped.
                            if (reportType != ReportActivity.ReportType.TYPE_NONE && id > 0) {
                                ReportActivity.start(activity, reportType, id);
                            }
                        }
                    } catch (Exception e) {
                        RedLog.e(e);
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
