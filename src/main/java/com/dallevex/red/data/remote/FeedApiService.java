/*
 * Wraps the app's remote feed endpoints in RxJava Observables and turns each server reply, whose
 * CommonResponse result code is treated as success only when it is 0, into a RedResponse of
 * RedPost items that list screens can render. Paging state lives outside the class: RequestUtils
 * holds cursors for the follow feed, questions and recommended users, SharedPrefUtil keeps the
 * highest seen followee post id, and DbService caches the home recommend and follow lists. The
 * follow tab first fetches the user's counters, then either assembles a refresh page from three
 * zipped requests or loads a later page of feed or recommendations. Detail screens zip the post or
 * question with its comment list, and the remaining methods send single actions such as follow,
 * like, delete and share.
 */
package com.dallevex.red.data.remote;

import android.text.TextUtils;

import com.dallevex.red.Constants;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.BaseIdRequest;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.BasePostRequest;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.BaseShareRequest;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.FollowRequest;
import com.dallevex.red.data.model.FollowType;
import com.dallevex.red.data.model.GetFeedListResponse;
import com.dallevex.red.data.model.GetPostDetailRequest;
import com.dallevex.red.data.model.GetPostShareUrlResponse;
import com.dallevex.red.data.model.GetRecommendUserListRequest;
import com.dallevex.red.data.model.GetRecommendUserResponse;
import com.dallevex.red.data.model.GetShapeRelatedPostRequest;
import com.dallevex.red.data.model.GetShareUrlResponse;
import com.dallevex.red.data.model.HasNewFolloweeFeedResponse;
import com.dallevex.red.data.model.LikePostRequest;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.model.PostRecommendRequest;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.QuestionListResponse;
import com.dallevex.red.data.model.QuestionResource;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.data.model.TipsConfigurationResponse;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.CommentUtils;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.PostUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Relies on getApi() and getCommonCommentList() from BaseCommentApiService; most public methods
 * subscribe their request on the io scheduler and leave observing to the caller.
 */
public class FeedApiService extends BaseCommentApiService {

    /**
     * Empty constructor marked for javax.inject so the dependency graph can build this service.
     */
    @Inject
    public FeedApiService() {
    }

    /**
     * Mutates redPosts in place, so the list passed in must be mutable; cached posts are appended
     * after the fetched ones and only when the fetched page is shorter than PAGE_SIZE_RECOMMEND.
     */
    private void completionRedPostsWhenRefresh(List<RedPost> redPosts) {
        if (redPosts.size() < Constants.Value.PAGE_SIZE_RECOMMEND) {
            List<RedPost> feedRecommendData = DbService.getHomeRecommendData();
            if (feedRecommendData.size() > 0) {
                int differenceCount = Constants.Value.PAGE_SIZE_RECOMMEND - redPosts.size();
                // With a page size of 20, 15 fetched posts and 12 cached, differenceCount is 5, so
                // only the first 5 cached posts are added and the list reaches 20; with only 3
                // cached, all 3 are added and the list ends at 18.
                if (differenceCount < feedRecommendData.size()) {
                    redPosts.addAll(feedRecommendData.subList(0, differenceCount));
                } else {
                    redPosts.addAll(feedRecommendData);
                }
            }
        }
    }

    /**
     * Carries only the result code and message, with no data list, so a failure can be passed down
     * a chain that expects RedResponse<RedPost>.
     */
    @NotNull
    private RedResponse<RedPost> createOriginResponse(CommonResponse commonResponse) {
        RedResponse<RedPost> redResponse = new RedResponse<>();
        redResponse.setResult(commonResponse.getResult());
        redResponse.setMsg(commonResponse.getMsg());
        return redResponse;
    }

    /**
     * Emits the prepared response once, for use inside flatMap, and then completes.
     */
    private Observable<RedResponse<RedPost>> createRecommendPostObservable(RedResponse<RedPost> tempResponse) {
        // Emission happens synchronously when the flatMap subscribes, so the prepared response is
        // delivered on the thread running the flatMap.
        return Observable.create(emitter -> {
            // return the temp data.
            emitter.onNext(tempResponse);
            emitter.onComplete();
        });
    }

    /**
     * Mapper for the tips endpoint; code and message are copied whether or not the call succeeded,
     * but items are built only on result 0.
     */
    private Function<TipsConfigurationResponse, RedResponse<RedTipsDataItem>> createTipsConfig() {
        return tipsConfigurationResponse -> {
            CommonResponse res = tipsConfigurationResponse.getResult();
            RedResponse<RedTipsDataItem> dataItemRedResponse = new RedResponse<>();
            if (res.getResult() == 0) {
                List<RedTipsDataItem> items = new ArrayList<>();
                for (TipsConfiguration tipsConfig : tipsConfigurationResponse.getTipsConfigs()) {
                    // Every tip becomes its own list item created with item type 2 and carrying
                    // one TipsConfiguration.
                    RedTipsDataItem dataItem = new RedTipsDataItem(2);
                    dataItem.setTipsConfiguration(tipsConfig);
                    items.add(dataItem);
                }
                dataItemRedResponse.setDataList(items);
            }
            dataItemRedResponse.setResult(res.getResult());
            dataItemRedResponse.setMsg(res.getMsg());
            return dataItemRedResponse;
        };
    }

    /**
     * One page of the followed users' feed, rendered as big-image items; on success it also
     * advances the follow-feed cursor and the stored max post id as side effects of mapping.
     */
    private Observable<RedResponse<RedPost>> getFeedListForHome(int page) {
        return getApi().getFeedListForHome(RequestUtils.getFeedListRequest(page))
                .subscribeOn(Schedulers.io())
                .map(getFeedListResponse -> {
                    RedResponse<RedPost> redPostResponse = new RedResponse<>();
                    CommonResponse response = getFeedListResponse.getResult();
                    if (response.getResult() == 0) {
                        ArrayList<Post> posts = getFeedListResponse.getPosts();
                        if (!posts.isEmpty()) {
                            Post lastPost = posts.get(posts.size() - 1);
                            // The id of the last post becomes the cursor for the next page
                            // request, so posts must arrive in paging order.
                            RequestUtils.setFollowFeedLastId(lastPost.getId());
                            redPostResponse.setDataList(PostUtils.post2RedPost(posts, RedPost.ItemType.TYPE_BIG_IMAGE));
                            saveMaxPostId(posts);
                        } else {
                            // An empty but non-null list is set so callers such as
                            // updateFollowFeedObservable can call isEmpty() and
                            // getFollowRefreshZip can append placeholders.
                            redPostResponse.setDataList(new ArrayList<>());
                        }
                        RedLog.d("follow/feed/size:" + posts.size());
                    }
                    redPostResponse.setResult(response.getResult());
                    redPostResponse.setMsg(response.getMsg());
                    return redPostResponse;
                });
    }

    /**
     * Zip waits for one reply from each of the three requests, and an error in any of them fails
     * the whole refresh. Only the feed's result decides whether the list is assembled; failed user
     * or recommendation replies are simply skipped by their insert helpers.
     */
    private Observable<RedResponse<RedPost>> getFollowRefreshZip(long postCount, long followeeCount, long followeePostCount, int page) {
        return Observable.zip(getRecommendUsers(), getFeedListForHome(page), getRecommendPostsForFeedHome(page, false),
                (recommendUserListResponse, feedListResponse, recommendPostResponse) -> {
                    if (feedListResponse.getResult() == 0) {
                        List<RedPost> redPosts = feedListResponse.getDataList();
                        // The recommended-user strip goes to index 0 first and every later step
                        // appends, so the final order is users, feed posts, empty placeholders,
                        // then recommendations.
                        insertRecommendUser(recommendUserListResponse, redPosts);
                        insertFolloweenEmptyItem(postCount, followeeCount, redPosts);
                        insertPostEmptyItem(postCount, followeeCount, followeePostCount, redPosts);
                        insertRecommendPostItem(recommendPostResponse, followeePostCount, redPosts);
                        setLoadMoreType(feedListResponse, followeePostCount);
                        // The cached follow list includes the inserted placeholder and title
                        // items, not just posts.
                        DbService.saveHomeFollowData(redPosts);
                    }
                    return feedListResponse;
                });
    }

    /**
     * The post can be identified by id, by share code, or both; the id is sent only when positive
     * and the code only when non-empty.
     */
    private Observable<RedResponse<RedPost>> getPostDetailData(long id, String shareCode) {
        GetPostDetailRequest request = new GetPostDetailRequest();
        request.setUserId(RequestUtils.getUserId());
        if (id > 0) {
            request.setPostId(id);
        }
        if (!TextUtils.isEmpty(shareCode)) {
            request.setEncodeStr(shareCode);
        }
        // No subscribeOn is applied here, unlike most requests; the caller getPostDetail zips it
        // as is.
        return getApi().getPostDetail(request).map(getPostDetailResponse -> {
            CommonResponse commonResponse = getPostDetailResponse.getResult();
            RedResponse<RedPost> dataItemRedResponse = new RedResponse<>();
            if (commonResponse.getResult() == 0) {
                List<RedPost> redPosts = new ArrayList<>();
                // On success the list holds the post first, then at most one related-goods item,
                // and mergeResponseDataLists later places both ahead of the comments.
                RedPost redPost = PostUtils.covert2RedPost(getPostDetailResponse.getPost(), RedPost.ItemType.TYPE_BIG_IMAGE);
                redPosts.add(redPost);
                ArrayList<PostGoods> relatedGoods = redPost.getPost().getRelatedGoods();
                if (Lists.isNotEmpty(relatedGoods)) {
                    RedPost relateGoodsPost = new RedPost(RedPost.ItemType.TYPE_RELATE_GOODS);
                    relateGoodsPost.setRelateGoods(relatedGoods);
                    redPosts.add(relateGoodsPost);
                }
                dataItemRedResponse.setDataList(redPosts);
            }
            dataItemRedResponse.setResult(commonResponse.getResult());
            dataItemRedResponse.setMsg(commonResponse.getMsg());
            return dataItemRedResponse;
        });
    }

    /**
     * Entity type 5 is also used for the question's comments and for deleteQuestion.
     */
    private Observable<RedResponse<RedPost>> getQuestionDetailData(long questionId) {
        BaseIdRequest baseIdRequest = RequestUtils.getBaseIdRequest(5, questionId);
        return getApi().getQuestionDetail(baseIdRequest).subscribeOn(Schedulers.io()).map(getQuestionDetailResponse -> {
            CommonResponse commonResponse = getQuestionDetailResponse.getResult();
            RedResponse<RedPost> redResponse = new RedResponse<>();
            if (commonResponse.getResult() == 0) {
                Question question = getQuestionDetailResponse.getQuestion();
                RedPost redPost = new RedPost(RedPost.ItemType.TYPE_QUESTION);
                redPost.setQuestion(question);
                // The question is stored as the single data value, not in the list, because
                // prependResponseData reads it through getData().
                redResponse.setData(redPost);
            }
            redResponse.setMsg(commonResponse.getMsg());
            redResponse.setResult(commonResponse.getResult());
            return redResponse;
        });
    }

    /**
     * isNewest marks a refresh and isFill asks for the page to be topped up from cache; both are
     * also passed into the request built by RequestUtils.
     */
    private Observable<RedResponse<RedPost>> getRecommendPosts(boolean isFill, boolean isNewest) {
        PostRecommendRequest request = RequestUtils.getPostRecommendRequest(isFill, isNewest);
        return getApi().getRecommendPostsV2(request).subscribeOn(Schedulers.io()).flatMap(recommendResponse -> {
            // get list data.
            List<Post> postList = recommendResponse.getPosts();
            List<Post> tempList = new ArrayList<>();

            CommonResponse result = recommendResponse.getResult();
            if (result.getResult() == 0) {
                RedLog.d("recommend postList origin:" + postList.size());
                // save post request params to RequestUtils and filter data sources.
                if (postList.size() > 0) {
                    RequestUtils.savePostParamsAndFilter(postList);
                    // tempList shares the list that savePostParamsAndFilter was given, so anything
                    // that call removes from it is also absent here.
                    tempList = postList;
                }
            } else {
                // Logs the server message on failure; tempList stays empty, so an error still
                // yields an empty data list rather than none.
                RedLog.e("请求推荐页数据出现错误：" + result.getMsg());
            }
            // package data.
            RedResponse<RedPost> tempResponse = new RedResponse<>();
            tempResponse.setResult(result.getResult());
            tempResponse.setMsg(result.getMsg());
            List<RedPost> redPosts = PostUtils.post2RedPost(tempList, RedPost.ItemType.TYPE_BIG_IMAGE);
            // Top-up runs only on a refresh that either requests filling or got at least one post,
            // so a non-fill refresh that returns nothing stays empty and is shown to the caller as
            // empty.
            if (isNewest && (isFill || redPosts.size() > 0)) {
                completionRedPostsWhenRefresh(redPosts);
            }
            tempResponse.setDataList(redPosts);
            // The list saved to cache already includes any cached posts added by the top-up above.
            saveNewestRecommendData(redPosts, isNewest, Constants.Value.PAGE_SIZE_RECOMMEND);
            return createRecommendPostObservable(tempResponse);
        });
    }

    /**
     * Recommended posts for the follow tab as staggered items; page 0 results are also handed to
     * PostUtils.saveHotPost.
     */
    private Observable<RedResponse<RedPost>> getRecommendPostsForFeedHome(int page, boolean isInsert) {
        BasePageRequest request = RequestUtils.getBasePageRequest(page, 10);
        return getApi().getRecommendPostsForFeedHome(request).subscribeOn(Schedulers.io())
                .map(getRecommendPostResponse -> {
                    RedResponse<RedPost> redPostResponse = new RedResponse<>();
                    CommonResponse response = getRecommendPostResponse.getResult();
                    if (response.getResult() == 0) {

                        RedLog.d("follow/recommend/feed/size:" + getRecommendPostResponse.getPosts().size());
                        // package data.
                        List<RedPost> tempList = PostUtils.post2RedPost(getRecommendPostResponse.getPosts(), RedPost.ItemType.TYPE_STAGGERED);
                        if (page == 0) {
                            PostUtils.saveHotPost(tempList);
                        }
                        // When called directly for a follow page (isInsert true) the title item is
                        // prepended here and load-more type 3 is set; the refresh zip passes false
                        // because insertRecommendPostItem adds its own title.
                        if (isInsert) {
                            redPostResponse.setLoadMoreType(3);
                            tempList.add(0, new RedPost(RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_POST_TITLE));
                        }
                        redPostResponse.setDataList(tempList);
                    }
                    redPostResponse.setResult(response.getResult());
                    redPostResponse.setMsg(response.getMsg());
                    return redPostResponse;
                });
    }

    /**
     * Returned unmapped; insertRecommendUser checks its result code itself.
     */
    private Observable<GetRecommendUserResponse> getRecommendUsers() {
        BaseRequest request = new BaseRequest(RequestUtils.getUserId());
        return getApi().getRecommendUsers(request).subscribeOn(Schedulers.io());
    }

    /**
     * Added only when the user has no posts and follows nobody.
     */
    private void insertFolloweenEmptyItem(long postCount, long followeeCount, List<RedPost> redPosts) {
        if (postCount == 0 && followeeCount == 0) {
            redPosts.add(new RedPost(RedPost.ItemType.TYPE_FOLLOW_FOLLOWEE_EMPTY));
        }
    }

    /**
     * The user's own post count is checked twice, from the server counter and from the cached
     * profile, and both must be zero.
     */
    private void insertPostEmptyItem(long postCount, long followeeCount, long followeePostCount, List<RedPost> redPosts) {
        long shapeCount = 0;
        if (DbService.getMyProfile() != null && DbService.getMyProfile().getUserCounter() != null) {
            shapeCount = DbService.getMyProfile().getUserCounter().getPostCount();
        }
        // For example followeeCount 4, followeePostCount 0 and both post counts 0 adds the item;
        // this and the followee-empty item never both appear, since that one needs followeeCount 0
        // and this one needs it above 0.
        if (postCount == 0 && shapeCount == 0 && followeeCount > 0 && followeePostCount == 0) {
            redPosts.add(new RedPost(RedPost.ItemType.TYPE_FOLLOW_POST_EMPTY));
        }
    }

    /**
     * Nothing is added if the recommendation call failed or returned no posts.
     */
    private void insertRecommendPostItem(RedResponse<RedPost> recommendPostResponse, long followeePostCount, List<RedPost> redPosts) {
        if (recommendPostResponse.getResult() == 0) {
            List<RedPost> recommendPostList = recommendPostResponse.getDataList();
            if (recommendPostList != null && !recommendPostList.isEmpty()) {
                // With 10 or more followee posts the feed receives hot posts through
                // PostUtils.insertHotPost instead of the recommendation block; with fewer, a title
                // item and the full recommendation list are appended.
                if (followeePostCount >= 10) {
                    PostUtils.insertHotPost(redPosts);
                } else {
                    redPosts.add(new RedPost(RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_POST_TITLE));
                    redPosts.addAll(recommendPostList);
                }
            }
        }
    }

    private void insertRecommendUser(GetRecommendUserResponse recommendUserListResponse, List<RedPost> redPosts) {
        if (recommendUserListResponse.getCommonResult().getResult() == 0) {
            ArrayList<RecommendUser> recommendUsers = recommendUserListResponse.getRecommendUsers();
            RedLog.d("follow/recommend/user/size:" + recommendUsers.size());
            // Fewer than 3 recommended users means no strip is shown.
            if (recommendUsers.size() >= 3) {
                RedPost redPost = new RedPost(RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_USER);
                redPost.setRecommendUsers(recommendUserListResponse.getRecommendUsers());
                redPosts.add(0, redPost);
            }
        }
    }

    /**
     * Converts a question page into question items, advances the question cursor, and sets square
     * image sizes in pixels on each question's resources.
     */
    @NotNull
    private RedResponse<RedPost> questionRes2RedRes(QuestionListResponse res) {
        CommonResponse commonResponse = res.getResult();
        RedResponse<RedPost> redResponse = new RedResponse<>();
        if (commonResponse.getResult() == 0) {
            ArrayList<Question> questionList = res.getQuestionList();
            // On success with an empty question list the data list is left unset and the cursor is
            // not moved.
            if (Lists.isNotEmpty(questionList)) {
                Question lastQuestion = questionList.get(questionList.size() - 1);
                RequestUtils.setQuestionLastId(lastQuestion.getId());
                List<RedPost> list = new ArrayList<>();
                for (Question question : questionList) {
                    RedPost item = new RedPost(RedPost.ItemType.TYPE_QUESTION);
                    ArrayList<QuestionResource> resources = question.getResources();
                    if (Lists.isNotEmpty(resources)) {
                        if (resources.size() == 1) {
                            QuestionResource resource = resources.get(0);
                            // One image takes half of the screen width less two 15dp margins and
                            // 100px: on a 1080px screen at 3x density, 1080 - 90 - 100 = 890,
                            // halved to 445px.
                            int itemWidth = UiUtil.getScreenWidth() - UiUtil.dipToPixels(15) * 2 - 100;
                            itemWidth = itemWidth / 2;
                            resource.setWidth(itemWidth);
                            resource.setHeight(itemWidth);
                        } else {
                            // Several images share a three-column width; resources with an empty
                            // URL keep their own size.
                            int itemWidth = RedUtils.getItemWidth(3, UiUtil.dipToPixels(15), UiUtil.dipToPixels(7));
                            for (QuestionResource resource : resources) {
                                if (!TextUtils.isEmpty(resource.getUrl())) {
                                    resource.setWidth(itemWidth);
                                    resource.setHeight(itemWidth);
                                }
                            }
                        }
                    }
                    item.setQuestion(question);
                    list.add(item);
                }
                redResponse.setDataList(list);
            }
        }
        redResponse.setResult(commonResponse.getResult());
        redResponse.setMsg(commonResponse.getMsg());
        return redResponse;
    }

    /**
     * Shared mapper for the goods-review and shape-related lists; items are staggered and the data
     * list is set only on result 0.
     */
    private Function<GetFeedListResponse, RedResponse<RedPost>> redPostFunction() {
        return getFeedListResponse -> {
            CommonResponse response = getFeedListResponse.getResult();
            RedResponse<RedPost> redPostResponse = new RedResponse<>();
            if (response.getResult() == 0) {
                redPostResponse.setDataList(PostUtils.post2RedPost(getFeedListResponse.getPosts(), RedPost.ItemType.TYPE_STAGGERED));
            }
            redPostResponse.setResult(response.getResult());
            redPostResponse.setMsg(response.getMsg());
            return redPostResponse;
        };
    }

    /**
     * Keeps the highest post id seen in the follow feed, which hasNewFolloweeFeed later sends to
     * the server.
     */
    private void saveMaxPostId(ArrayList<Post> posts) {
        long previousMaxPostId = SharedPrefUtil.getLong("follow_max_post_id");
        long currentMaxPostId = previousMaxPostId;
        long myselfUdbId = UserUtils.getUdbId();
        for (Post post : posts) {
            // The user's own posts are skipped, so they never raise the stored id.
            if (post.getUserBase().getUdbId() == myselfUdbId) {
                RedLog.d("如果帖子是自己时不参与比较");
                continue;
            }
            long id = post.getId();
            if (id > currentMaxPostId) {
                currentMaxPostId = id;
            }
        }
        // The stored value only ever grows: with 100 stored and posts 105 (own), 103 and 98, the
        // loop finds 103 and saves it.
        if (currentMaxPostId > previousMaxPostId) {
            SharedPrefUtil.putLong("follow_max_post_id", currentMaxPostId);
        }
    }

    /**
     * Caches at most maxSize recommend items; nothing is written for an empty list or a zero
     * limit.
     */
    private void saveNewestRecommendData(List<RedPost> postList, boolean isNewest, int maxSize) {
        if (Lists.isEmpty(postList) || maxSize == 0) {
            return;
        }
        List<RedPost> recommendData;
        List<RedPost> existingList = DbService.getHomeRecommendData();
        if (Lists.isEmpty(existingList)) {
            // With no existing cache the new posts are copied as they are.
            recommendData = new ArrayList<>(postList);
        } else {
            // A refresh replaces the cache with the new posts, while an older page is appended
            // after the cached ones.
            if (!isNewest) {
                existingList.addAll(postList);
                postList = existingList;
            }
            recommendData = postList;
            // Trimming keeps the newest end: a refresh keeps its first maxSize items, while an
            // appended page keeps the last maxSize, so 20 cached plus 10 new with a limit of 20
            // keeps items 10 to 29.
            if (postList.size() > maxSize) {
                if (isNewest) {
                    recommendData = recommendData.subList(0, maxSize);
                } else {
                    recommendData = recommendData.subList(recommendData.size() - maxSize, recommendData.size());
                }
            }
        }
        if (Lists.isNotEmpty(recommendData)) {
            RedLog.d("缓存的最新推荐数据数量:" + recommendData.size());
            DbService.saveHomeRecommendData(recommendData);
        }
    }

    /**
     * Updates the response in place: load-more type 1 when a full page of PAGE_SIZE came back,
     * otherwise 2.
     */
    private RedResponse<RedPost> setFollowFeedData(RedResponse<RedPost> response, long followeePostCount) {
        List<RedPost> redPosts = response.getDataList();
        if (redPosts.size() >= Constants.Value.PAGE_SIZE) {
            response.setLoadMoreType(1);
        } else {
            response.setLoadMoreType(2);
        }
        // Same threshold of 10 followee posts as the refresh path uses for inserting hot posts.
        if (followeePostCount >= 10) {
            PostUtils.insertHotPost(redPosts);
        }
        return response;
    }

    /**
     * Zip combiner for the post detail: next holds the post items and previous the comments, so
     * the result is the post items followed by the comments, held in the comment response's list
     * and returned on next with next's result code.
     */
    public static RedResponse mergeResponseDataLists(RedResponse next, RedResponse previous) throws Exception {
        List<RedPost> previousItems = previous.getDataList();
        if (previousItems.size() > 0) {
            previousItems.addAll(0, next.getDataList());
        } else {
            previousItems.addAll(next.getDataList());
        }
        next.setDataList(previousItems);
        return next;
    }

    /**
     * Zip combiner for the question detail: the question goes first and, when there are no
     * comments, a single empty-comment item follows, giving either question plus placeholder or
     * question plus comments.
     */
    public static RedResponse prependResponseData(RedResponse next, RedResponse previous) throws Exception {
        List previousItems = previous.getDataList();
        if (previousItems.size() == 0) {
            previousItems.add(CommentUtils.createPostEmptyComment());
        }
        previousItems.add(0, next.getData());
        next.setDataList(previousItems);
        return next;
    }

    /**
     * Refresh load-more type: 1 with 10 or more followee posts, otherwise 3, the same value set
     * when a recommendation page is inserted.
     */
    private void setLoadMoreType(RedResponse<RedPost> feedListResponse, long followeePostCount) {
        if (followeePostCount >= 10) {
            feedListResponse.setLoadMoreType(1);
        } else {
            feedListResponse.setLoadMoreType(3);
        }
    }

    /**
     * Chooses the next page source after a follow-feed page arrives: posts are returned with their
     * load-more type, an empty page switches to the recommendation list with its title, and a
     * failure is forwarded with only its code and message.
     */
    private ObservableSource<RedResponse<RedPost>> updateFollowFeedObservable(int page, long followeePostCount, RedResponse<RedPost> feedListResponse) {
        if (feedListResponse.getResult() == 0) {
            if (!feedListResponse.getDataList().isEmpty()) {
                // setFollowFeedData runs when the Observable is subscribed, not when it is built.
                return Observable.create(emitter -> {
                    RedResponse<RedPost> latestResponse = setFollowFeedData(feedListResponse, followeePostCount);
                    emitter.onNext(latestResponse);
                    emitter.onComplete();
                });
            } else {
                return getRecommendPostsForFeedHome(page, true);
            }
        } else {
            // The code and message are repacked because createOriginResponse takes a
            // CommonResponse; any data list is dropped.
            CommonResponse commonResponse = new CommonResponse(feedListResponse.getResult(), feedListResponse.getMsg());
            return Observable.create(emitter -> {
                emitter.onNext(createOriginResponse(commonResponse));
                emitter.onComplete();
            });
        }
    }

    /**
     * Returns the raw server reply; callers check its result code.
     */
    public Observable<CommonResponse> deletePost(long postId) {
        BasePostRequest request = new BasePostRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPostId(postId);
        return getApi().delPost(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same entity type 5 as the question detail request.
     */
    public Observable<CommonResponse> deleteQuestion(long questionId) {
        BaseIdRequest baseIdRequest = RequestUtils.getBaseIdRequest(5, questionId);
        return getApi().delQuestion(baseIdRequest).subscribeOn(Schedulers.io());
    }

    public Observable<CommonResponse> follow(long followeeUdbId, boolean isFollowed) {
        FollowRequest request = new FollowRequest();
        request.setUserId(RequestUtils.getUserId());
        // isFollowed is the current state, so true sends UNFOLLOW and false sends FOLLOW.
        FollowType followType = isFollowed ? FollowType.UNFOLLOW : FollowType.FOLLOW;
        request.setActionType(followType.value());
        request.setFolloweeUdbId(followeeUdbId);
        return getApi().follow(request).subscribeOn(Schedulers.io());
    }

    /**
     * The counters request always runs first; its followee, post and followee-post counts pick the
     * placeholders and hot-post handling for the page.
     */
    public Observable<RedResponse<RedPost>> getFollowFeedListNew(final int page, final int feedType) {
        BaseRequest request = new BaseRequest();
        request.setUserId(RequestUtils.getUserId());
        final boolean isRefreshFollowed = page == 0;
        return getApi().getUserCounter(new BaseRequest(RequestUtils.getUserId()))
                .subscribeOn(Schedulers.io())
                .flatMap(userCounterResponse -> {
                    CommonResponse commonResponse = userCounterResponse.getResult();
                    if (commonResponse.getResult() == 0) {
                        UserCounter userCounter = userCounterResponse.getUserCounter();
                        long followeeCount = userCounter.getFolloweeCount();
                        long postCount = userCounter.getPostCount();
                        long followeePostCount = userCounter.getFolloweePostCount();
                        // Page 0 always takes the refresh path, whatever feedType is.
                        if (isRefreshFollowed) {
                            return getFollowRefreshZip(postCount, followeeCount, followeePostCount, page);
                        }else if (feedType == 1) {
                            return getFeedListForHome(page)
                                    .flatMap(feedListRes -> updateFollowFeedObservable(page, followeePostCount, feedListRes));
                        } else if(feedType == 2) {
                            return getRecommendPostsForFeedHome(page, true);
                        }
                    }
                    // Reached when the counter request failed or feedType is neither 1 nor 2; the
                    // latter emits result 0 with no data list.
                    return Observable.create(emitter -> {
                        RedResponse<RedPost> tempResponse = createOriginResponse(commonResponse);
                        emitter.onNext(tempResponse);
                        emitter.onComplete();
                    });
                });
    }

    public Observable<RedResponse<RedPost>> getGoodsReviewPosts(int page) {
        // Page size comes from Constants.Value.PAGE_SIZE, the same size setFollowFeedData checks
        // against.
        BasePageRequest request = RequestUtils.getBasePageRequest(page, Constants.Value.PAGE_SIZE);
        return getApi().getOfficialStrategyPosts(request)
                .subscribeOn(Schedulers.io())
                .map(redPostFunction());
    }

    public Observable<RedResponse<RedPost>> getPostDetail(long postId, String shareCode) {
        // Comments are requested with type 0 for posts; if either request fails, the zipped result
        // fails.
        Observable comments = getCommonCommentList(postId, 0, 0);
        return Observable.zip(getPostDetailData(postId, shareCode), comments, FeedApiService::mergeResponseDataLists);
    }

    public Observable<GetPostShareUrlResponse> getPostShareUrl(long postId) {
        BasePostRequest request = new BasePostRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPostId(postId);
        return getApi().getPostShareUrl(request)
                .subscribeOn(Schedulers.io());
    }

    public Observable<RedResponse<RedPost>> getQuestionDetail(long questionId) {
        Observable comments = getCommonCommentList(questionId, 5, 0);
        // The zip emits once both the question and its comments arrive; prependResponseData puts
        // the question ahead of the comments.
        return Observable.zip(getQuestionDetailData(questionId), comments, FeedApiService::prependResponseData);
    }

    public Observable<RedResponse<RedPost>> getQuestionList(int page) {
        // A first page clears the question cursor so the request is not anchored to an old
        // position; questionRes2RedRes moves it forward after each page.
        if (page == 0) {
            RequestUtils.setQuestionLastId(0L);
        }
        BasePageRequest request = RequestUtils.getBasePageRequest(page, RequestUtils.getQuestionLastId());
        // service refers to this instance; the mapping lambda calls questionRes2RedRes through it.
        FeedApiService service = FeedApiService.this;
        return getApi().getQuestionListForHome(request)
                .subscribeOn(Schedulers.io())
                .map(questionListResponse -> service.questionRes2RedRes(questionListResponse));
    }

    /**
     * Public entry to getRecommendPosts with the same flags.
     */
    public Observable<RedResponse<RedPost>> getRecommendPostsEx(boolean isFill, boolean isNewest) {
        return getRecommendPosts(isFill, isNewest);
    }

    /**
     * 推荐达人列表
     */
    public Observable<GetRecommendUserResponse> getRecommendUserList(int page) {
        GetRecommendUserListRequest request = new GetRecommendUserListRequest();
        request.setUserId(RequestUtils.getUserId());
        long lastId;
        // Read before page 0 removes it, and used only for the log line below.
        long recommendUserListLastId = RequestUtils.getRecommendUserListLastId();
        if (page == 0) {
            lastId = 0;
            RequestUtils.removeRecommendUserListLastId();
        } else {
            lastId = RequestUtils.getRecommendUserListLastId();
            RedLog.d("recommendUserListLastId：" + recommendUserListLastId);
        }
        // Page 0 always requests from cursor 0; later pages resume from the udbId of the last user
        // already received.
        request.setPage(RequestUtils.getPage(lastId, page));
        return getApi().getRecommendUserList(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(getRecommendUserResponse -> {
                    CommonResponse commonResponse = getRecommendUserResponse.getCommonResult();
                    if (commonResponse.getResult() == 0) {
                        ArrayList<RecommendUser> recommendUsers = getRecommendUserResponse.getRecommendUsers();
                        if (recommendUsers != null && !recommendUsers.isEmpty()) {
                            RecommendUser lastUser = recommendUsers.get(recommendUsers.size() - 1);
                            long userBaseUdbId = lastUser.getUserBase().getUdbId();
                            RedLog.d("saved recommendUserListLastId：" + userBaseUdbId);
                            RequestUtils.saveRecommendUserListLastId(userBaseUdbId);
                        }
                    }
                });
    }

    public Observable<RedResponse<RedPost>> getShapeRelatedPosts(long shapeId, int page) {
        GetShapeRelatedPostRequest request = new GetShapeRelatedPostRequest();
        request.setUserId(RequestUtils.getUserId());
        // Unlike the question and user lists, this request is built from the page number alone,
        // with no stored cursor.
        request.setPage(RequestUtils.getPage(page));
        request.setShapeId(shapeId);
        return getApi().getShapeRelatedPosts(request).subscribeOn(Schedulers.io()).map(redPostFunction());
    }

    /**
     * Generic share link for any entity, identified by id and type.
     */
    public Observable<GetShareUrlResponse> getShareUrl(long entityId, int entityType) {
        BaseIdRequest request = new BaseIdRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setEntityId(entityId);
        request.setEntityType(entityType);
        return getApi().getShareUrl(request).subscribeOn(Schedulers.io());
    }

    /**
     * Each tip configuration is mapped into its own list item by createTipsConfig.
     */
    public Observable<RedResponse<RedTipsDataItem>> getTipsList() {
        BaseRequest request = new BaseRequest();
        request.setUserId(RequestUtils.getUserId());
        return getApi().getAllTipsConfig(request)
                .subscribeOn(Schedulers.io())
                .map(createTipsConfig());
    }

    public Observable<HasNewFolloweeFeedResponse> hasNewFolloweeFeed() {
        // Sends the highest followee post id saved by saveMaxPostId, excluding the user's own
        // posts.
        long maxPostId = SharedPrefUtil.getLong("follow_max_post_id");
        BasePostRequest request = new BasePostRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPostId(maxPostId);
        return getApi().hasNewFolloweeFeed(request).subscribeOn(Schedulers.io());
    }

    public Observable<CommonResponse> likePost(long postId, boolean isLike) {
        LikePostRequest request = new LikePostRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPostId(postId);
        // The like type is 1 to like and 0 to unlike.
        request.setLikeType(isLike ? 1 : 0);
        return getApi().likePost(request).subscribeOn(Schedulers.io());
    }

    public Observable<CommonResponse> recordUserShare(long shareId, int shareType, int platForm, int showType) {
        BaseShareRequest request = new BaseShareRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setShareId(shareId);
        // The ints are narrowed to short, so values outside the short range wrap; 40000, for
        // instance, becomes -25536.
        request.setShareType((short) shareType);
        request.setPlatform((short) platForm);
        request.setShowType((short) showType);
        return getApi().recordUserShare(request).subscribeOn(Schedulers.io());
    }
}
