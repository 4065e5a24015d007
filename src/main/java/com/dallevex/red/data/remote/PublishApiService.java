/*
 * Builds publish-side requests and adapts their replies. Goods search results become
 * RedResponse<RedGoods>, and shape lists become a ShapeResponse grouped by the upper-cased first
 * letter of each pinyin. Posts and questions are sent with their images, shapes, goods and
 * optional topic converted by RequestUtils. Each method returns an Observable whose network call
 * runs on an io scheduler thread once subscribed, and every request takes its user id from
 * RequestUtils.getUserId.
 */
package com.dallevex.red.data.remote;

import android.text.TextUtils;

import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.CommonSearchRequest;
import com.dallevex.red.data.model.GoodsSearchResult;
import com.dallevex.red.data.model.GoodsShape;
import com.dallevex.red.data.model.GoodsShapeResponse;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostTopic;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.PubQuestionRequest;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.model.PublishModel;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedShape;
import com.dallevex.red.model.ShapeResponse;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.RequestUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.annotation.CheckResult;

public class PublishApiService extends BaseApiService {

    @Inject
    public PublishApiService() {
    }

    /**
     * Linear scan that returns true once any shape already carries this first letter. Shapes with
     * an empty letter are skipped, and an empty list gives false.
     */
    private boolean containsLetter(List<RedShape> list, String letter) {

        boolean bContains = false;

        for (RedShape redShape : list) {
            String firstLetter = redShape.getFirstLetter();
            if (!TextUtils.isEmpty(firstLetter) && firstLetter.equals(letter)) {
                bContains = true;
                break;
            }
        }

        return bContains;
    }

    private String getFirstUpperLetter(String pinyin) {
        String firstLetter = "";

        // An empty pinyin yields the empty string, and such shapes then share the letter "" like
        // any other.
        if (pinyin.length() > 0) {
            firstLetter = pinyin.substring(0, 1).toUpperCase();
        }

        return firstLetter;
    }

    private Observable<RedResponse<RedGoods>> getGoods(CommonSearchRequest request) {

        return getApi().searchGoods(request)
                .subscribeOn(Schedulers.io())
                .map(goodsResponse -> {
                    RedResponse<RedGoods> response = new RedResponse<>();
                    CommonResponse commonResponse = goodsResponse.getResult();

                    // Only a result code of 0 fills the data list, using an empty list when
                    // results are null or empty. Other codes leave the list unset, while the code
                    // and message are copied in every case.
                    if (commonResponse.getResult() == 0) {
                        ArrayList<GoodsSearchResult> image_infos = goodsResponse.results;
                        List<RedGoods> goodsList = new ArrayList<>();

                        if (image_infos != null && !image_infos.isEmpty()) {

                            for (GoodsSearchResult result : image_infos) {
                                goodsList.add(new RedGoods(result));
                            }

                            response.setDataList(goodsList);
                        } else {
                            response.setDataList(new ArrayList<>());
                        }
                    }

                    response.setResult(commonResponse.getResult());
                    response.setMsg(commonResponse.getMsg());
                    return response;
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * 处理数据分类，按拼音首字母分组
     */
    @CheckResult
    private ShapeResponse<RedShape> packageData(GoodsShapeResponse shapeResponse) {

        ShapeResponse<RedShape> response = new ShapeResponse<>();
        ArrayList<GoodsShape> shapes = shapeResponse.shapes;
        List<RedShape> shapeList = new ArrayList<>();
        List<String> letterList = new ArrayList<>();

        if (shapes != null && !shapes.isEmpty()) {
            // For pinyin an, ba, bo, ca in that order, letterList becomes A, B, C. Only an, ba and
            // ca get a first letter, which marks the head of each group; bo carries none.
            String firstLetter = getFirstUpperLetter(shapes.get(0).getPinyin());
            letterList.add(firstLetter);

            for (GoodsShape shape : shapes) {
                String nextLetter = getFirstUpperLetter(shape.getPinyin());

                // The input must already be grouped by first letter. For ab, ba, ac, the letter A
                // is added to letterList twice and ac is marked as a new head.
                if (nextLetter.equals(firstLetter)) {
                    RedShape redShape = new RedShape(shape);

                    // Within a run, only the first shape gets the letter. The very first shape
                    // also takes this branch with an empty shapeList, so it is marked too.
                    if (!containsLetter(shapeList, nextLetter)) {
                        redShape.setFirstLetter(nextLetter);
                    }

                    redShape.setName(shape.getName());
                    shapeList.add(redShape);
                } else {
                    firstLetter = nextLetter;
                    letterList.add(nextLetter);

                    RedShape redShape = new RedShape(shape);
                    redShape.setFirstLetter(nextLetter);
                    redShape.setName(shape.getName());
                    shapeList.add(redShape);
                }
            }
        }

        response.setDataList(shapeList);
        response.setLetterList(letterList);
        // The result code and message are copied even when shapes is null or empty, in which case
        // both lists stay empty.
        response.setResult(shapeResponse.getResult().getResult());
        response.setMsg(shapeResponse.getResult().getMsg());

        return response;
    }

    /**
     * 获取商品的 shape 列表
     *
     * @param request 请求
     * @return shape 列表
     */
    public Observable<ShapeResponse<RedShape>> getGoodsShape(CommonSearchRequest request) {

        return getApi().searchGoodsShape(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(goodsShapeResponse -> RedLog.d("getGoodsShape doOnNext:" + goodsShapeResponse.toString()))
                .map(goodsShapeResponse -> packageData(goodsShapeResponse))
                .subscribeOn(Schedulers.io());

    }

    /**
     * 搜索商品
     *
     * @param keywords 关键字
     * @param page     页码
     * @return 对商品的适配
     */
    public Observable<RedResponse<RedGoods>> searchGoods(String keywords, int page) {
        CommonSearchRequest request = new CommonSearchRequest();
        request.setUserId(RequestUtils.getUserId());
        // The page passes through RequestUtils.getPage before it is set. No target type is set
        // here, unlike user and store search.
        request.setPage(RequestUtils.getPage(page));
        request.setSearch(keywords);

        return getGoods(request);

    }

    /**
     * 发布帖子
     *
     * @param model 发布信息
     */
    public Observable<CommonResponse> publishPost(PublishModel model) {

        PubPostRequest request = new PubPostRequest();
        request.setUserId(RequestUtils.getUserId());
        Post post = new Post();
        post.setContent(model.getContent());
        post.setLayoutType(model.getLayoutType());
        post.setResources(RequestUtils.getImageResourceList(model.getImgList()));
        post.setRelatedShapes(RequestUtils.getPostShapeList(model.getShapeList()));
        post.setRelatedGoods(RequestUtils.getPostGoodsList(model.getGoodsList()));

        Topic topic = model.getTopic();
        // The topic is optional; without one, the post is sent with no PostTopic.
        if (topic != null) {
            PostTopic postTopic = new PostTopic();
            postTopic.setTopicId(topic.getId());
            postTopic.setTopicName(topic.getName());
            postTopic.setTopicDisplayName(topic.getDisplayName());
            post.setPostTopic(postTopic);
        }
        request.setPost(post);

        return getApi().pubPost(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) throws Exception {
                    }
                });

    }

    public Observable<CommonResponse> publishQuestion(String title, String content, ArrayList<ImageModel> imgList) {
        PubQuestionRequest request = new PubQuestionRequest();
        request.setUserId(RequestUtils.getUserId());
        Question question = new Question();
        question.setTitle(title);
        question.setContent(content);
        question.setResources(RequestUtils.getQuestionResourceList(imgList));
        request.setQuestion(question);
        // Title and content are sent as given; only the images are converted.
        return getApi().pubQuestion(request).subscribeOn(Schedulers.io());
    }
}
