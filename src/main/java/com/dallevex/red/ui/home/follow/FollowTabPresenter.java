/*
 * Turns the follow tab's feed requests into FeedApiService calls and delivers each outcome to the
 * view on the Android main thread. A response with result code 0 goes to getFeedSuccess with its
 * post list and load-more type; any other code, or an error, goes to getFeedFailure. When the
 * network is down, initFollowFeedList reads the stored follow feed from DbService on an io thread
 * instead. hasNewFolloweeFeed only raises a sticky badge event and never calls the view.
 */
package com.dallevex.red.ui.home.follow;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.HasNewFolloweeFeedResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.event.BadgeEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment 的业务处理类
 */
public class FollowTabPresenter extends FollowTabContract.Presenter {

    /**
     * Set only by the view-taking constructor; the no-argument constructor leaves it null.
     */
    public FollowTabContract.View mFollowView;

    @Inject
    public FeedApiService mFeedApiService;

    public FollowTabPresenter(FollowTabContract.View view) {
        mFollowView = view;
        // Registers itself on the view before injection, so the view holds the presenter as soon
        // as it is built.
        mFollowView.setPresenter(this);
        // Fills mFeedApiService from the application's component; a request made before this line
        // would find the field null.
        RedApplication.getRedComponent().inject(this);
    }

    @Inject
    public FollowTabPresenter() {
    }

    @Override
    public void getFollowFeedList(int pageIndex, int pageSize) {
        // The second argument is passed through as given; the fragment sends 0 or the last
        // load-more type here.
        mFeedApiService.getFollowFeedListNew(pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, then the exception message goes to the view
                        // unchanged.
                        mFollowView.getFeedFailure(e.getMessage());
                        RedLog.e(e);
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> feedListResponse) {
                        // Result 0 means success; any other code sends the server message to
                        // getFeedFailure.
                        if (feedListResponse.getResult() == 0) {
                            List<RedPost> feedPosts = feedListResponse.getDataList();
                            mFollowView.getFeedSuccess(feedPosts, feedListResponse.getLoadMoreType());
                        } else {
                            mFollowView.getFeedFailure(feedListResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getRecommendPostsFromCache() {
        // The database read sits inside create, so subscribeOn moves it onto an io thread.
        Observable.<List<RedPost>>create(e -> {
            List<RedPost> posts = DbService.getHomeFollowData();
            e.onNext(posts);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<List<RedPost>>() {
                    @Override
                    public void onNext(List<RedPost> posts) {
                        // Cached posts report load-more type 0, so the fragment does not end
                        // load-more for them.
                        mFollowView.getFeedSuccess(posts, 0);
                    }
                });
    }

    @Override
    public void hasNewFolloweeFeed() {
        mFeedApiService.hasNewFolloweeFeed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<HasNewFolloweeFeedResponse>() {

                    @Override
                    public void onNext(HasNewFolloweeFeedResponse response) {
                        // When the result code is not 0 or the flag is false, no event is posted.
                        if (response.getResult().getResult() == 0) {
                            boolean hasNewFolloweeFeed = response.getHasNewFolloweeFeed();
                            RedLog.d("hasNewFolloweeFeed：" + hasNewFolloweeFeed);
                            if (hasNewFolloweeFeed) {
                                BadgeEvent badgeEvent = new BadgeEvent(0, 2);
                                EventBus.getDefault().postSticky(badgeEvent);
                            }
                        }
                    }
                });
    }

    @Override
    public void initFollowFeedList(int pageIndex, int pageSize) {
        // Network availability is checked once, up front; with no network, the cached follow feed
        // is shown and no request is made.
        if (NetUtil.isNetworkAvailable(RedApplication.getRedApplication())) {
            getFollowFeedList(pageIndex, pageSize);
        } else {
            getRecommendPostsFromCache();
        }
    }

}
