/*
 * Runs the search screen's store, post, goods, topic and user searches against injected API
 * services and reports each outcome to the view on the main thread. The constructor injects the
 * services through the application component, then registers itself with the view. Each search
 * subscribes once. A result code of 0 sends the data list to the matching success callback. Any
 * other code sends the server message to the failure callback, and a stream error sends the
 * exception message there.
 */
package com.dallevex.red.ui.search;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.data.model.UserSearchResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.data.remote.SearchApiService;
import com.dallevex.red.data.remote.TopicApiService;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedTopic;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchPresenter extends SearchContract.Presenter {

    @Inject
    public PublishApiService mPublishApiService;

    @Inject
    public SearchApiService mSearchApiService;

    @Inject
    public TopicApiService mTopicApiService;

    public SearchContract.View mSearchView;

    public SearchPresenter(SearchContract.View searchView) {
        // Injection must come first: every search method dereferences these services, which stay
        // null until this call.
        RedApplication.getRedComponent().inject(this);
        mSearchView = searchView;
        // Gives the view its presenter so it can start searches.
        mSearchView.setPresenter(this);
    }

    @Override
    public void storeSearch(String content, int page) {
        // observeOn only moves delivery of results to the main thread; where the request itself
        // runs depends on the observable the service returns.
        mSearchApiService.storeSearch(content, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<UserSearchResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs before the view is told;
                        // e.getMessage() can be null for exceptions built without a message.
                        super.onError(e);
                        mSearchView.updateStoreFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(UserSearchResponse response) {
                        // Store and user responses nest their status in a CommonResponse, while
                        // the RedResponse searches below read result and msg straight from the
                        // response.
                        CommonResponse commonResponse = response.getResult();
                        if (commonResponse.getResult() == 0) {
                            ArrayList<UserAndCounter> list = response.getData();
                            mSearchView.updateStoreSuccess(list);
                        } else {
                            mSearchView.updateStoreFailure(commonResponse.getMsg());

                        }
                    }
                });
    }

    @Override
    public void postSearch(String content, int page) {
        mSearchApiService.postSearch(content, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSearchView.updatePostFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        // For example, a response with result 0 passes getDataList() to
                        // updatePostSuccess, while result 1 passes getMsg() to updatePostFailure.
                        if (response.getResult() == 0) {
                            mSearchView.updatePostSuccess(response.getDataList());
                        } else {
                            mSearchView.updatePostFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void goodsSearch(String content, int page) {
        // Goods search goes through the publish service rather than the search service.
        mPublishApiService.searchGoods(content, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedGoods>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSearchView.updateGoodsFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedGoods> response) {
                        if (response.getResult() == 0) {
                            mSearchView.updateGoodsSuccess(response.getDataList());
                        } else {
                            mSearchView.updateGoodsFailure(response.getMsg());

                        }
                    }
                });
    }

    @Override
    public void topicSearch(String content, int page) {
        // Topic search uses its own service but follows the same result-code branching as the post
        // search.
        mTopicApiService.searchTopic(content, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedTopic>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSearchView.updateTopicFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedTopic> response) {
                        if (response.getResult() == 0) {
                            mSearchView.updateTopicSuccess(response.getDataList());
                        } else {
                            mSearchView.updateTopicFailure(response.getMsg());

                        }
                    }
                });
    }

    @Override
    public void userSearch(String content, int page) {
        // Same response shape and branching as storeSearch, but outcomes go to the user callbacks.
        mSearchApiService.userSearch(content, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<UserSearchResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSearchView.updateUserFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(UserSearchResponse response) {
                        CommonResponse commonResponse = response.getResult();
                        if (commonResponse.getResult() == 0) {
                            ArrayList<UserAndCounter> list = response.getData();
                            mSearchView.updateUserSuccess(list);
                        } else {
                            mSearchView.updateUserFailure(commonResponse.getMsg());

                        }
                    }
                });
    }
}
