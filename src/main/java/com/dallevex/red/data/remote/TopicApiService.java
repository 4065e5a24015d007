/*
 * Fetches topic lists, topic searches, and a topic's detail with its related posts, and turns each
 * wire response into a RedResponse or TopicModel. Every request carries the current user id and
 * runs on the io scheduler, and the mapping steps copy the server result code and message so
 * callers can test for 0. Paging of related posts relies on a last-post-id cursor kept in
 * RequestUtils. getTopicPosts resets that cursor on page 0 and advances it after each non-empty
 * successful page, so pages must be requested in order.
 */
package com.dallevex.red.data.remote;

import android.text.TextUtils;

import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetFeedListResponse;
import com.dallevex.red.data.model.GetTopicDetailRequest;
import com.dallevex.red.data.model.GetTopicDetailResponse;
import com.dallevex.red.data.model.GetTopicListResponse;
import com.dallevex.red.data.model.GetTopicPostRequest;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.SearchTopicRequest;
import com.dallevex.red.data.model.SearchTopicResponse;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.model.RedTopic;
import com.dallevex.red.model.TopicModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.PostUtils;
import com.dallevex.red.utils.RequestUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class TopicApiService extends BaseApiService {
    @Inject
    public TopicApiService() {
    }

    /**
     * On result 0, every Topic is wrapped in a RedTipsDataItem built with the value 1. On any
     * other result the data list is left unset. Result and message are copied in both cases.
     */
    private Function<GetTopicListResponse, RedResponse<RedTipsDataItem>> createTopics() {
        return getTopicListResponse -> {
            CommonResponse commonResponse = getTopicListResponse.getResult();
            RedResponse<RedTipsDataItem> response = new RedResponse<>();
            if (commonResponse.getResult() == 0) {
                List<RedTipsDataItem> dataList = new ArrayList<>();
                List<Topic> list = getTopicListResponse.getTopics();
                for (Topic i : list) {
                    RedTipsDataItem item = new RedTipsDataItem(1);
                    item.setTopic(i);
                    dataList.add(item);
                }
                response.setDataList(dataList);
            }
            response.setResult(commonResponse.getResult());
            response.setMsg(commonResponse.getMsg());

            return response;
        };
    }

    /**
     * Single detail request for one topic id, used only as the first source of the zip in
     * getTopicData.
     */
    private Observable<GetTopicDetailResponse> getTopicDetail(long topicId) {
        GetTopicDetailRequest request = new GetTopicDetailRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setTopicId(topicId);

        return getApi().getTopicDetail(request).subscribeOn(Schedulers.io());
    }

    private Observable<GetFeedListResponse> getTopicPosts(long id, int page) {

        GetTopicPostRequest request = new GetTopicPostRequest();
        request.setUserId(RequestUtils.getUserId());
        // clear page cursor cache
        long lastId = 0;
        // Page 0 starts a fresh listing: the stored cursor is reset to 0 and 0 is sent, so an id
        // left from an earlier topic is not reused. Later pages send the id saved from the
        // previous response. For example, after a page ending at post 900, page 1 sends lastId
        // 900.
        if (page == 0) {
            RequestUtils.setTopicRelatePostLastId(0);
        } else {
            lastId = RequestUtils.getTopicRelatePostLastId();
        }
        request.setPage(RequestUtils.getPage(lastId, page));

        request.setTopicId(id);

        return getApi().getTopicPosts(request).subscribeOn(Schedulers.io())
                .doOnNext(getFeedListResponse -> {
                    // Only a successful, non-empty page moves the cursor to its last post's id. A
                    // failed or empty page keeps the previous cursor, so retrying the same page
                    // sends the same lastId.
                    if (getFeedListResponse.getResult().getResult() == 0) {
                        ArrayList<Post> posts = getFeedListResponse.getPosts();
                        if (posts != null && !posts.isEmpty()) {
                            // save last id
                            Post last = posts.get(posts.size() - 1);
                            RequestUtils.setTopicRelatePostLastId(last.getId());
                            RedLog.d("话题详情关联动态 lastId：" + last.getId());
                        }
                    }
                });
    }

    public Observable<RedResponse<RedTipsDataItem>> getTopicList(int page) {
        BasePageRequest request = new BasePageRequest();
        request.setUserId(RequestUtils.getUserId());
        // Topic list paging uses only the page number, with no stored cursor.
        request.setPage(RequestUtils.getPage(page));
        return getApi().getTopicList(request).subscribeOn(Schedulers.io()).map(createTopics());
    }

    public Observable<RedResponse<RedTopic>> searchTopic(String searchText, int page) {
        SearchTopicRequest request = new SearchTopicRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPage(RequestUtils.getPage(page));
        // A null or empty search text leaves the field unset on the request.
        if (!TextUtils.isEmpty(searchText)) {
            request.setSearchText(searchText);
        }

        return getApi().searchTopic(request).subscribeOn(Schedulers.io())
                .map(searchTopicResponse -> convert2RedTopic(searchTopicResponse));
    }

    /**
     *
     * @param hasTopic if true, query topic detail information with topic related post feed list info
     * @param topicId topic id
     * @param page query page
     * @return Observable<TopicModel>
     */
    public Observable<TopicModel> getTopicData(boolean hasTopic, long topicId, int page) {
        // With hasTopic, the detail and post requests run together and zip pairs their first
        // emissions into one model. Without it, only posts are fetched and the model carries no
        // topic.
        if (hasTopic) {
            return Observable.zip(getTopicDetail(topicId), getTopicPosts(topicId, page), (getTopicDetailResponse, getFeedListResponse) -> {
                TopicModel model = new TopicModel();

                CommonResponse res1 = getTopicDetailResponse.getResult();
                CommonResponse res2 = getFeedListResponse.getResult();

                // Topic and posts are filled only when both calls succeed. The two error checks
                // run in order, so a post-list failure overrides a detail failure: detail result 3
                // with post result 5 yields result 5 and the post-list message. When both succeed,
                // result and message are not set here.
                if (res1.getResult() == 0 && res2.getResult() == 0) {
                    model.setTopic(getTopicDetailResponse.getTopic());
                    model.setRedPost(PostUtils.post2RedPost(getFeedListResponse.getPosts(), RedPost.ItemType.TYPE_STAGGERED));
                }

                if (res1.getResult() != 0) {
                    model.setResult(res1.getResult());
                    model.setMsg(res1.getMsg());
                }
                if (res2.getResult() != 0) {
                    model.setResult(res2.getResult());
                    model.setMsg(res2.getMsg());
                }
                return model;
            });
        } else {
            return getTopicPosts(topicId, page).map(feedListResponse -> {
                CommonResponse result = feedListResponse.getResult();
                TopicModel model = new TopicModel();
                // Unlike the zipped branch, result and message are copied even on success.
                if (result.getResult() == 0) {
                    model.setRedPost(PostUtils.post2RedPost(feedListResponse.getPosts(), RedPost.ItemType.TYPE_STAGGERED));
                }
                model.setMsg(result.getMsg());
                model.setResult(result.getResult());
                return model;
            });
        }
    }

    /**
     * Always returns a non-null data list. It is empty on failure or when no topics came back;
     * otherwise it holds one RedTopic per Topic, each built with the value 201.
     */
    @NotNull
    private RedResponse<RedTopic> convert2RedTopic(SearchTopicResponse searchTopicResponse) {
        CommonResponse commonResponse = searchTopicResponse.getResult();
        RedResponse<RedTopic> response = new RedResponse<>();

        List<RedTopic> dataList = new ArrayList<>();
        if (commonResponse.getResult() == 0) {

            List<Topic> list = searchTopicResponse.getTopics();
            if (list != null && !list.isEmpty()) {
                for (Topic i : list) {
                    RedTopic topic = new RedTopic(201, i);
                    dataList.add(topic);
                }
            }
        }
        response.setDataList(dataList);
        response.setResult(commonResponse.getResult());
        response.setMsg(commonResponse.getMsg());

        return response;
    }

}
