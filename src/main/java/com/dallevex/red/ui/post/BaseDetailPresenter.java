/*
 * Shared presenter for post detail screens that turns the three comment requests into
 * FeedApiService calls and reports each outcome to the bound view. The constructor binds the view
 * and the presenter to each other, then fills mFeedApiService by injection, so the API methods
 * work only after construction returns. Each request observes on the Android main thread and
 * treats a result code of 0 as success. Any other code's message, or a thrown error's message,
 * goes to the matching failure callback. Subclasses add getDetail.
 */
package com.dallevex.red.ui.post;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.AddEntityResponse;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseDetailPresenter extends PostContract.Presenter {
    @Inject
    public FeedApiService mFeedApiService;
    /**
     * Target of every callback; set by the constructor and never replaced here.
     */
    public PostContract.View mView;

    public BaseDetailPresenter(PostContract.View view) {
        mView = view;
        // Runs before injection, so if setPresenter calls back into the presenter, mFeedApiService
        // is still null at that point.
        mView.setPresenter(this);
        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void addComment(long targetId, int type, Comment comment,
                           String content) {
        mFeedApiService.addComment(targetId, type, comment, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<AddEntityResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Lets the wrapper handle the error first; getMessage may return null, and
                        // the view then receives null.
                        super.onError(e);
                        mView.addCommentFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(AddEntityResponse response) {
                        // Success is read from the nested CommonResponse, and only then is the new
                        // comment's entity id passed on.
                        CommonResponse commonResponse = response.getResult();
                        if (commonResponse.getResult() == 0) {
                            mView.addCommentSuccess(response.getEntityId());
                        } else {
                            mView.addCommentFailure(commonResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void deleteComment(long commentId) {
        mFeedApiService.deleteComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.delCommentFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.getResult() == 0) {
                            mView.delCommentSuccess();
                        } else {
                            mView.delCommentFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getCommentList(long targetId, int offset, int pageSize) {
        mFeedApiService.getCommonCommentList(targetId, offset, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getCommentsFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        // Code 0 passes the data list through unchanged, even if it is empty; the
                        // response is logged in both branches.
                        if (response.getResult() == 0) {
                            List<RedPost> commentList = response.getDataList();
                            mView.getCommentsSuccess(commentList);
                        } else {
                            mView.getCommentsFailure(response.getMsg());
                        }
                        RedLog.d("getPostCommentList" + response.toString());
                    }
                });
    }
}
