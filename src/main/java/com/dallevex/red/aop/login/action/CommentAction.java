/*
 * Opens a comment input after guest login, choosing what to do from the current activity after
 * DELAY_TIME on the UI thread. On a library detail screen it asks the detail fragment to show its
 * comment input. On the home screen it opens the post whose PostInfoView is the parent of the held
 * view and posts a sticky InputMethodEvent. On a post screen it posts that event directly.
 */
package com.dallevex.red.aop.login.action;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.red.event.InputMethodEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.ActivityLifecycle;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailFragment;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.widget.PostInfoView;
import com.dallevex.red.utils.Scheduler;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class CommentAction<T extends View> implements Action {
    /**
     * Weak, so a pending action does not keep the clicked view alive; null when built with the
     * no-argument constructor, which leaves only the library detail and post screen branches with
     * any effect.
     */
    public WeakReference<T> mView;

    public CommentAction() {
    }

    public CommentAction(T view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void action() {
        Scheduler.getInstance().doOnUiThread(
                () -> {
                    try {
                        // The activity is read when the task runs, not when action is called, so a
                        // screen change during the delay changes which branch runs.
                        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
                        if (activity instanceof LibraryDetailActivity) {
                            // 导览详情页，“我要评论”按钮
                            LibraryDetailActivity libraryDetailActivity = (LibraryDetailActivity) activity;
                            Fragment fragment = libraryDetailActivity.getFragment();
                            if (fragment instanceof LibraryDetailFragment) {
                                LibraryDetailFragment libraryDetailFragment = (LibraryDetailFragment) fragment;
                                libraryDetailFragment.showCommentInputView();
                            }
                        } else if (activity instanceof HomeActivity) {
                            // 帖子， “说两句按钮点击”
                            if (mView != null && mView.get() != null
                                    && mView.get().getParent() instanceof PostInfoView) {
                                PostInfoView postInfoView = (PostInfoView) mView.get().getParent();
                                RedPost redPost = postInfoView.getRedPost();
                                if (redPost != null && redPost.getPost() != null) {
                                    PostActivity.start(activity, redPost);

                                    // Sticky, so a subscriber that registers after this post, once
                                    // PostActivity.start has run, still receives it.
                                    EventBus.getDefault().postSticky(new InputMethodEvent(true));
                                }
                            }
                        } else if (activity instanceof PostActivity) {
                            // 帖子详情， “点击说2句”
                            EventBus.getDefault().postSticky(new InputMethodEvent(true));
                        }
                    } catch (Exception e) {
                        // Any exception thrown in the branches above is logged here and not
                        // rethrown to the UI thread.
                        RedLog.e(e);
                    }
                },
                DELAY_TIME
        );
    }

    @Override
    public void clear() {
        // Only the referent is cleared; mView itself stays non-null.
        if (mView != null && mView.get() != null) {
            mView.clear();
        }

        Scheduler.getInstance().dispose();
    }
}
