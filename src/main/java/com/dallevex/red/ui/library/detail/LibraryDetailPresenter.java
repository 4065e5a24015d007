/*
 * Forwards goods-detail requests from the view to LibraryApiService and routes each reply back to
 * a matching success or failure callback on the view. Each request method subscribes to the
 * service's observable and moves delivery to the Android main thread. In onNext, a result code of
 * 0 counts as success and any other code is reported as failure with the server message. Transport
 * errors reach the same failure callback with the exception message. The constructor must run
 * first: it injects the service and registers this presenter with the view, and those two fields
 * are the only state the request methods share.
 */
package com.dallevex.red.ui.library.detail;

import com.dallevex.red.Constants;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.AddEntityResponse;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class LibraryDetailPresenter extends LibraryDetailContract.Presenter {

    /**
     * Receives every success and failure callback; it is assigned once in the constructor and
     * never replaced.
     */
    public LibraryDetailContract.View mLibraryDetailView;

    /**
     * Null until the component injects it in the constructor, so every request method depends on
     * construction having finished.
     */
    @Inject
    public LibraryApiService mLibraryApiService;

    public LibraryDetailPresenter(LibraryDetailContract.View view) {
        // Injection happens before setPresenter, so a view that starts a request as soon as it
        // receives the presenter already finds the service set.
        RedApplication.getRedComponent().inject(this);
        this.mLibraryDetailView = view;
        this.mLibraryDetailView.setPresenter(this);
    }

    @Override
    public void getGoodsDetailStartup(long goodsId) {
        // observeOn only moves the callbacks to the main thread so they can touch the view; the
        // thread the request itself runs on is decided by the service's observable.
        mLibraryApiService.getGoodsDetailStartup(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Runs the wrapper's own error handling before the view is told, so both
                        // happen for every error.
                        super.onError(e);
                        mLibraryDetailView.getGoodsDetailStartupFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        if (response.getResult() == 0) {
                            // Unlike the other success callbacks, this one receives the whole
                            // response rather than an unwrapped list or item.
                            mLibraryDetailView.getGoodsDetailStartupSuccess(response);
                        } else {
                            mLibraryDetailView.getGoodsDetailStartupFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getGoodsDetailComment(long videoId, int pageNo) {
        // Fills in the default page size, so getGoodsDetailComment(id, 1) requests page 1 with
        // Constants.Value.PAGE_SIZE entries.
        getGoodsDetailComment(videoId, pageNo, Constants.Value.PAGE_SIZE);
    }

    @Override
    public void getGoodsDetailComment(long videoId, int pageNo, int pageSize) {
        mLibraryApiService.getGoodsCommentList(videoId, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLibraryDetailView.getGoodsCommentFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        if (response.getResult() == 0) {
                            // Only the list part of the response goes to the view; the paging
                            // fields stay here.
                            mLibraryDetailView.getGoodsCommentSuccess(response.getDataList());
                        } else {
                            mLibraryDetailView.getGoodsCommentFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getGoodsRelatedPost(long goodsId, int pageNo) {
        mLibraryApiService.goodsRelatedPosts(goodsId, pageNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLibraryDetailView.getGoodsRelatedPostsFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        if (response.getResult() == 0) {
                            // Related posts come from the list part of the response, like
                            // comments.
                            List<RedPost> relatedPosts = response.getDataList();
                            mLibraryDetailView.getGoodsRelatedPostsSuccess(relatedPosts);
                        } else {
                            mLibraryDetailView.getGoodsRelatedPostsFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getGoodsAlbums(long goodsId, int pageNo) {
        mLibraryApiService.getGoodsAlbumList(goodsId, pageNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLibraryDetailView.getGoodsRelatedAlbumsFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        if (response.getResult() == 0) {
                            // Albums use getData, the single-item part of the response, even
                            // though the response type matches the list-based requests above.
                            mLibraryDetailView.getGoodsRelatedAlbumsSuccess(response.getData());
                        } else {
                            mLibraryDetailView.getGoodsRelatedAlbumsFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void addGoodsComment(long goodsId, Comment comment, String content) {
        mLibraryApiService.addComment(goodsId,2, comment, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<AddEntityResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLibraryDetailView.addGoodsCommentFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(AddEntityResponse response) {
                        // The add reply nests its status in a CommonResponse, so the code and
                        // message are read from that inner object, while the new entity id comes
                        // from the outer one.
                        CommonResponse result = response.getResult();
                        if (result.getResult() == 0) {
                            // On success the view gets the id of the newly created comment.
                            mLibraryDetailView.addGoodsCommentSuccess(response.getEntityId());
                        } else {
                            mLibraryDetailView.addGoodsCommentFailure(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void deleteGoodsComment(long commentId) {
        mLibraryApiService.deleteComment(commentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLibraryDetailView.deleteGoodsCommentFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        // A successful delete carries no payload, so the view gets only a bare
                        // success callback.
                        if (response.getResult() == 0) {
                            mLibraryDetailView.deleteGoodsCommentSuccess();
                        } else {
                            mLibraryDetailView.deleteGoodsCommentFailure(response.getMsg());
                        }
                    }
                });
    }

}
