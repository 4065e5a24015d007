/*
 * Declares the client calls of the servant named red_ui, sent over the protocol class given to
 * @NSApi. There is one abstract method per remote operation, covering feeds, search, posts and
 * comments, users and settings, goods and albums, topics and questions, and messages. Every method
 * takes a single request model tagged with the key "req". Through @WupRsp it names the one class
 * that the reply under the key "rep" is read into, and it hands that reply back as an RxJava
 * Observable. The interface keeps no state, and several methods share both request and reply
 * types, so only the method name tells such calls apart.
 */
package com.dallevex.red.data.model.rxapi;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.red.data.model.AddCommentRequest;
import com.dallevex.red.data.model.AddEntityResponse;
import com.dallevex.red.data.model.AppConfigurationResponse;
import com.dallevex.red.data.model.BaseIdRequest;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.BasePostRequest;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.BaseShareRequest;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.CommonSearchRequest;
import com.dallevex.red.data.model.DynamicCheckResultReqCheck;
import com.dallevex.red.data.model.DynamicMsgRespCheck;
import com.dallevex.red.data.model.FavorGoodsAlbumRequest;
import com.dallevex.red.data.model.FeedbackRequest;
import com.dallevex.red.data.model.FollowRequest;
import com.dallevex.red.data.model.GetAlbumCategoryRequest;
import com.dallevex.red.data.model.GetAlbumCategoryResponse;
import com.dallevex.red.data.model.GetAlbumPageByCategoryRequest;
import com.dallevex.red.data.model.GetCommentListResponse;
import com.dallevex.red.data.model.GetCommentRequest;
import com.dallevex.red.data.model.GetFeedListRequest;
import com.dallevex.red.data.model.GetFeedListResponse;
import com.dallevex.red.data.model.GetGoodsAlbumDetailResponse;
import com.dallevex.red.data.model.GetGoodsAlbumItemPageRequest;
import com.dallevex.red.data.model.GetGoodsAlbumItemsResponse;
import com.dallevex.red.data.model.GetGoodsAlbumsForHomeResponse;
import com.dallevex.red.data.model.GetGoodsAlbumsResponse;
import com.dallevex.red.data.model.GetGoodsFilterResponse;
import com.dallevex.red.data.model.GetGoodsNoticesRequest;
import com.dallevex.red.data.model.GetGoodsNoticesResponse;
import com.dallevex.red.data.model.GetMessageResponse;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.GetNewGoodsRequest;
import com.dallevex.red.data.model.GetOssResourceRequest;
import com.dallevex.red.data.model.GetOssResourceResponse;
import com.dallevex.red.data.model.GetPhotographersResponse;
import com.dallevex.red.data.model.GetPostDetailRequest;
import com.dallevex.red.data.model.GetPostDetailResponse;
import com.dallevex.red.data.model.GetPostShareUrlResponse;
import com.dallevex.red.data.model.GetRecommendMerchantRequest;
import com.dallevex.red.data.model.GetRecommendMerchantResponse;
import com.dallevex.red.data.model.GetRecommendUserListRequest;
import com.dallevex.red.data.model.GetRecommendUserResponse;
import com.dallevex.red.data.model.GetShapeRelatedPostRequest;
import com.dallevex.red.data.model.GetShapeRequest;
import com.dallevex.red.data.model.GetShareUrlResponse;
import com.dallevex.red.data.model.GetStartupAdvertisementResponse;
import com.dallevex.red.data.model.GetTopicDetailRequest;
import com.dallevex.red.data.model.GetTopicDetailResponse;
import com.dallevex.red.data.model.GetTopicListResponse;
import com.dallevex.red.data.model.GetTopicPostRequest;
import com.dallevex.red.data.model.GetUserInfoResponse;
import com.dallevex.red.data.model.GetUserSettingResponse;
import com.dallevex.red.data.model.GetZoneGoodsRequest;
import com.dallevex.red.data.model.GetZoneGoodsResponse;
import com.dallevex.red.data.model.GoodsDetailPostPageRequest;
import com.dallevex.red.data.model.GoodsDetailPostPageResponse;
import com.dallevex.red.data.model.GoodsDetailRequest;
import com.dallevex.red.data.model.GoodsDetailResponse;
import com.dallevex.red.data.model.GoodsFilterSearchRequest;
import com.dallevex.red.data.model.GoodsSearchResponse;
import com.dallevex.red.data.model.GoodsShapeResponse;
import com.dallevex.red.data.model.HasNewFolloweeFeedResponse;
import com.dallevex.red.data.model.LikeCommentRequest;
import com.dallevex.red.data.model.LikeOrOwnedGoodsRequest;
import com.dallevex.red.data.model.LikePostRequest;
import com.dallevex.red.data.model.LoginRequest;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.data.model.MyProfileRequest;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.MyRelatedRequest;
import com.dallevex.red.data.model.MyRelatedResponse;
import com.dallevex.red.data.model.MyRelationRequest;
import com.dallevex.red.data.model.MyRelationResponse;
import com.dallevex.red.data.model.PostRecommendRequest;
import com.dallevex.red.data.model.PostSearchResponse;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.PubQuestionRequest;
import com.dallevex.red.data.model.QuestionDetailResponse;
import com.dallevex.red.data.model.QuestionListResponse;
import com.dallevex.red.data.model.ReadRequest;
import com.dallevex.red.data.model.ReadResponse;
import com.dallevex.red.data.model.SearchTopicRequest;
import com.dallevex.red.data.model.SearchTopicResponse;
import com.dallevex.red.data.model.SubscribeGoodsRequest;
import com.dallevex.red.data.model.TipsConfigurationResponse;
import com.dallevex.red.data.model.UpdateProfileRequest;
import com.dallevex.red.data.model.UserCounterResponse;
import com.dallevex.red.data.model.UserSearchResponse;
import com.dallevex.red.data.model.UserSettingRequest;
import com.dallevex.red.data.model.UserSignStatusResponse;

import io.reactivex.Observable;

/**
 * WUP Servant interface of red_ui
 */

@NSApi(WupProtocol.class)
@WupServant("red_ui")
public interface RedUI {

    // feed list

    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getFeedListForHome(
            @WupReq("req") GetFeedListRequest request);

    /**
     * The reply is read into GetFeedListResponse, as for every call in this feed group, so callers
     * can handle all of their results the same way.
     */
    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getRecommendPosts(
            @WupReq("req") PostRecommendRequest request);

    /**
     * Same request and reply types as getRecommendPosts. Only the method name differs, so choosing
     * this variant rests entirely on which method the caller invokes.
     */
    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getRecommendPostsV2(
            @WupReq("req") PostRecommendRequest request);


    /**
     * Takes the plain BasePageRequest instead of PostRecommendRequest, so any extra fields carried
     * by PostRecommendRequest cannot be sent with this call.
     */
    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getRecommendPostsForFeedHome(
            @WupReq("req") BasePageRequest request);

    /**
     * Same signature as getRecommendPostsForFeedHome and getOfficialStrategyPosts. Swapping one of
     * these for another still compiles, so check the method name when editing call sites.
     */
    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getRecommendPostsByLikeCount(
            @WupReq("req") BasePageRequest request);


    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getOfficialStrategyPosts(
            @WupReq("req") BasePageRequest request);

    /**
     * The request type is specific to topics, yet the reply is the same GetFeedListResponse the
     * home feed uses.
     */
    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getTopicPosts(
            @WupReq("req") GetTopicPostRequest request);

    /**
     * Needs a GetShapeRelatedPostRequest, a type no other method accepts, while still returning
     * the shared feed reply.
     */
    @WupRsp(classes = GetFeedListResponse.class, keys = {"rep"})
    Observable<GetFeedListResponse> getShapeRelatedPosts(
            @WupReq("req") GetShapeRelatedPostRequest request);


    // global search

    @WupRsp(classes = PostSearchResponse.class, keys = {"rep"})
    Observable<PostSearchResponse> postSearch(
            @WupReq("req") CommonSearchRequest request);

    /**
     * The searches for posts, goods, goods shapes, users and questions all accept
     * CommonSearchRequest, so the same request type feeds each of them; their reply types differ.
     */
    @WupRsp(classes = GoodsSearchResponse.class, keys = {"rep"})
    Observable<GoodsSearchResponse> searchGoods(
            @WupReq("req") CommonSearchRequest request);

    /**
     * GoodsShapeResponse is also the reply of getFrontGoodsShape, which takes a GetShapeRequest
     * instead, so both shape calls can share result handling.
     */
    @WupRsp(classes = GoodsShapeResponse.class, keys = {"rep"})
    Observable<GoodsShapeResponse> searchGoodsShape(
            @WupReq("req") CommonSearchRequest request);

    /**
     * Reply type UserSearchResponse is used by no other method here.
     */
    @WupRsp(classes = UserSearchResponse.class, keys = {"rep"})
    Observable<UserSearchResponse> userSearch(
            @WupReq("req") CommonSearchRequest request);

    // post detail
    @WupRsp(classes = GetPostDetailResponse.class, keys = {"rep"})
    Observable<GetPostDetailResponse> getPostDetail(
            @WupReq("req") GetPostDetailRequest request);

    /**
     * Same request and reply types as getCommentList; the two calls differ only in name.
     */
    @WupRsp(classes = GetCommentListResponse.class, keys = {"rep"})
    Observable<GetCommentListResponse> getPostCommentList(
            @WupReq("req") GetCommentRequest request);

    /**
     * Like most write calls in this interface, the reply is only a CommonResponse, with no entity
     * data returned.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> likePost(
            @WupReq("req") LikePostRequest request);

    /**
     * Identical in signature to likePostComment; both take LikeCommentRequest and return
     * CommonResponse.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> likeComment(
            @WupReq("req") LikeCommentRequest request);


    /**
     * Takes the same AddCommentRequest as addComment but replies only with CommonResponse.
     * addComment replies with AddEntityResponse, so use that method when the caller needs the
     * fields of that type.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> addPostComment(
            @WupReq("req") AddCommentRequest request);

    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> likePostComment(
            @WupReq("req") LikeCommentRequest request);

    /**
     * Deletion here is built from a LikeCommentRequest, whereas deleteComment takes a
     * BaseIdRequest, so the two delete calls need differently built requests.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> deletePostComment(
            @WupReq("req") LikeCommentRequest request);


    /**
     * Shares GetRecommendUserResponse with getRecommendUsers, which takes only a bare BaseRequest
     * and so cannot pass the fields of GetRecommendUserListRequest.
     */
    @WupRsp(classes = GetRecommendUserResponse.class, keys = {"rep"})
    Observable<GetRecommendUserResponse> getRecommendUserList(
            @WupReq("req") GetRecommendUserListRequest request);


    @WupRsp(classes = GetCommentListResponse.class, keys = {"rep"})
    Observable<GetCommentListResponse> getCommentList(
            @WupReq("req") GetCommentRequest request);


    /**
     * The only method whose reply is AddEntityResponse; every other write call here returns
     * CommonResponse.
     */
    @WupRsp(classes = AddEntityResponse.class, keys = {"rep"})
    Observable<AddEntityResponse> addComment(
            @WupReq("req") AddCommentRequest request);


    /**
     * Takes BaseIdRequest, the same type used to delete questions and to fetch album or question
     * details.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> deleteComment(
            @WupReq("req") BaseIdRequest request);

    /**
     * Built from a BasePostRequest and read into GetPostShareUrlResponse, whereas getShareUrl
     * takes a BaseIdRequest and returns GetShareUrlResponse; the two share-URL calls are not
     * interchangeable.
     */
    @WupRsp(classes = GetPostShareUrlResponse.class, keys = {"rep"})
    Observable<GetPostShareUrlResponse> getPostShareUrl(
            @WupReq("req") BasePostRequest request);

    /**
     * LoginRequest and LoginResponse appear only in this method.
     */
    @WupRsp(classes = LoginResponse.class, keys = {"rep"})
    Observable<LoginResponse> loginCheck(
            @WupReq("req") LoginRequest request);

    /**
     * Takes the same BasePostRequest as getPostShareUrl and delPost, so a request built for one
     * type-checks for the others; confirm the method name before reusing it.
     */
    @WupRsp(classes = HasNewFolloweeFeedResponse.class, keys = {"rep"})
    Observable<HasNewFolloweeFeedResponse> hasNewFolloweeFeed(
            @WupReq("req") BasePostRequest request);

    @WupRsp(classes = MyRelatedResponse.class, keys = {"rep"})
    Observable<MyRelatedResponse> getMyRelatedResource(
            @WupReq("req") MyRelatedRequest request);

    @WupRsp(classes = MyProfileResponse.class, keys = {"rep"})
    Observable<MyProfileResponse> getMyProfile(
            @WupReq("req") MyProfileRequest request);

    /**
     * Same request type as hasNewFolloweeFeed and getPostShareUrl, but the reply carries only a
     * CommonResponse.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> delPost(
            @WupReq("req") BasePostRequest request);

    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> feedback(
            @WupReq("req") FeedbackRequest request);

    /**
     * One of many calls that take a bare BaseRequest, such as getUserCounter, getUserSetting,
     * getTipsConfig and getGoodsFilter. For these the request model is all that is sent.
     */
    @WupRsp(classes = AppConfigurationResponse.class, keys = {"rep"})
    Observable<AppConfigurationResponse> getAppConfig(
            @WupReq("req") BaseRequest request);

    /**
     * The request and reply types are named GetOssResource while the method is named
     * getUploadResource; search for both names when tracing this call.
     */
    @WupRsp(classes = GetOssResourceResponse.class, keys = {"rep"})
    Observable<GetOssResourceResponse> getUploadResource(
            @WupReq("req") GetOssResourceRequest request);

    /**
     * ReadRequest and ReadResponse appear only here.
     */
    @WupRsp(classes = ReadResponse.class, keys = {"rep"})
    Observable<ReadResponse> readToString(
            @WupReq("req") ReadRequest request);

    /**
     * Reply type UserCounterResponse is used by no other method.
     */
    @WupRsp(classes = UserCounterResponse.class, keys = {"rep"})
    Observable<UserCounterResponse> getUserCounter(
            @WupReq("req") BaseRequest request);

    /**
     * MyRelationRequest and MyRelationResponse appear only in this method.
     */
    @WupRsp(classes = MyRelationResponse.class, keys = {"rep"})
    Observable<MyRelationResponse> myRelation(
            @WupReq("req") MyRelationRequest request);

    /**
     * Pairs by name with userSetting: this one returns GetUserSettingResponse, while userSetting
     * takes a UserSettingRequest and returns only CommonResponse.
     */
    @WupRsp(classes = GetUserSettingResponse.class, keys = {"rep"})
    Observable<GetUserSettingResponse> getUserSetting(
            @WupReq("req") BaseRequest request);

    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> userSetting(
            @WupReq("req") UserSettingRequest request);

    /**
     * Returns CommonResponse, so any updated profile data must be fetched again through
     * getMyProfile or another read call.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> updateProfile(
            @WupReq("req") UpdateProfileRequest request);

    /**
     * FollowRequest is used only here; the reply is the generic CommonResponse.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> follow(
            @WupReq("req") FollowRequest request);

    /**
     * Paged like getPhotographers, but the reply type is GetUserInfoResponse, a name that does not
     * follow the method name.
     */
    @WupRsp(classes = GetUserInfoResponse.class, keys = {"rep"})
    Observable<GetUserInfoResponse> getAllMerchants(
            @WupReq("req") BasePageRequest request);

    @WupRsp(classes = GetRecommendUserResponse.class, keys = {"rep"})
    Observable<GetRecommendUserResponse> getRecommendUsers(
            @WupReq("req") BaseRequest request);

    /**
     * BaseShareRequest appears only in this method.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> recordUserShare(
            @WupReq("req") BaseShareRequest request);

    /**
     * Both the request and the reply here have names ending in Check rather than Request or
     * Response; neither type is used elsewhere.
     */
    @WupRsp(classes = DynamicMsgRespCheck.class, keys = {"rep"})
    Observable<DynamicMsgRespCheck> dynamicCheckCallBack(
            @WupReq("req") DynamicCheckResultReqCheck request);

    @WupRsp(classes = GetShareUrlResponse.class, keys = {"rep"})
    Observable<GetShareUrlResponse> getShareUrl(
            @WupReq("req") BaseIdRequest request);

    // question
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> pubQuestion(
            @WupReq("req") PubQuestionRequest request);

    /**
     * GoodsDetailRequest and GoodsDetailResponse appear only in this method.
     */
    @WupRsp(classes = GoodsDetailResponse.class, keys = {"rep"})
    Observable<GoodsDetailResponse> goodsDetail(
            @WupReq("req") GoodsDetailRequest request);

    /**
     * Returns its own GoodsDetailPostPageResponse rather than the GetFeedListResponse the feed
     * calls share, so its results need separate handling.
     */
    @WupRsp(classes = GoodsDetailPostPageResponse.class, keys = {"rep"})
    Observable<GoodsDetailPostPageResponse> goodsRelatedPosts(
            @WupReq("req") GoodsDetailPostPageRequest request);

    /**
     * Shares GoodsSearchResponse with searchGoods and getNewGoods, so all three can reuse one
     * result path while sending different request types.
     */
    @WupRsp(classes = GoodsSearchResponse.class, keys = {"rep"})
    Observable<GoodsSearchResponse> goodsFilterSearch(
            @WupReq("req") GoodsFilterSearchRequest request);

    /**
     * LikeOrOwnedGoodsRequest is the only input type; the reply holds only a CommonResponse.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> goodsLikeOrOwn(
            @WupReq("req") LikeOrOwnedGoodsRequest request);

    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> subscribeGoodsNotice(
            @WupReq("req") SubscribeGoodsRequest request);

    /**
     * GetGoodsNoticesRequest and GetGoodsNoticesResponse appear only here.
     */
    @WupRsp(classes = GetGoodsNoticesResponse.class, keys = {"rep"})
    Observable<GetGoodsNoticesResponse> getGoodsNotices(
            @WupReq("req") GetGoodsNoticesRequest request);

    /**
     * Same signature as getAllTipsConfig; both read a TipsConfigurationResponse from a bare
     * BaseRequest.
     */
    @WupRsp(classes = TipsConfigurationResponse.class, keys = {"rep"})
    Observable<TipsConfigurationResponse> getTipsConfig(
            @WupReq("req") BaseRequest request);

    @WupRsp(classes = UserSignStatusResponse.class, keys = {"rep"})
    Observable<UserSignStatusResponse> getUserSignStatus(
            @WupReq("req") BaseRequest request);

    @WupRsp(classes = GetPhotographersResponse.class, keys = {"rep"})
    Observable<GetPhotographersResponse> getPhotographers(
            @WupReq("req") BasePageRequest request);

    @WupRsp(classes = GetStartupAdvertisementResponse.class, keys = {"rep"})
    Observable<GetStartupAdvertisementResponse> getStartupAdvertisement(
            @WupReq("req") BaseRequest request);

    /**
     * Its reply is GetGoodsAlbumsForHomeResponse, not the GetGoodsAlbumsResponse used by the other
     * album list calls, so its results need separate handling.
     */
    @WupRsp(classes = GetGoodsAlbumsForHomeResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumsForHomeResponse> getGoodsAlbumsListForHome(
            @WupReq("req") BaseRequest request);

    /**
     * Takes BaseIdRequest and returns CommonResponse, the same signature as deleteComment and
     * delQuestion.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> incrementAlbumClick(
            @WupReq("req") BaseIdRequest request);

    /**
     * GetZoneGoodsRequest and GetZoneGoodsResponse appear only in this method.
     */
    @WupRsp(classes = GetZoneGoodsResponse.class, keys = {"rep"})
    Observable<GetZoneGoodsResponse> getZoneGoods(
            @WupReq("req") GetZoneGoodsRequest request);

    /**
     * Same signature as getGoodsAlbumsList and getFavoriteGoodsAlbums: BasePageRequest in,
     * GetGoodsAlbumsResponse out.
     */
    @WupRsp(classes = GetGoodsAlbumsResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumsResponse> getGoodsAlbumsListByGoodsId(
            @WupReq("req") BasePageRequest request);

    /**
     * GetNewGoodsRequest is used only here, yet the reply shares GoodsSearchResponse with the
     * goods searches.
     */
    @WupRsp(classes = GoodsSearchResponse.class, keys = {"rep"})
    Observable<GoodsSearchResponse> getNewGoods(
            @WupReq("req") GetNewGoodsRequest request);

    @WupRsp(classes = GetGoodsAlbumsResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumsResponse> getGoodsAlbumsList(
            @WupReq("req") BasePageRequest request);

    /**
     * GetRecommendMerchantRequest and GetRecommendMerchantResponse appear only in this method.
     */
    @WupRsp(classes = GetRecommendMerchantResponse.class, keys = {"rep"})
    Observable<GetRecommendMerchantResponse> getRecommendMerchant(
            @WupReq("req") GetRecommendMerchantRequest request);

    /**
     * Reads into GoodsShapeResponse, as searchGoodsShape does, but is built from a GetShapeRequest
     * instead of CommonSearchRequest.
     */
    @WupRsp(classes = GoodsShapeResponse.class, keys = {"rep"})
    Observable<GoodsShapeResponse> getFrontGoodsShape(
            @WupReq("req") GetShapeRequest request);

    /**
     * Single album detail is fetched with a BaseIdRequest, while the album item list below uses
     * its own page request.
     */
    @WupRsp(classes = GetGoodsAlbumDetailResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumDetailResponse> getGoodsAlbumDetail(
            @WupReq("req") BaseIdRequest request);

    /**
     * Fourth album-list call returning GetGoodsAlbumsResponse; its request type
     * GetAlbumPageByCategoryRequest is used nowhere else.
     */
    @WupRsp(classes = GetGoodsAlbumsResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumsResponse> getGoodsAlbumsListByCategory(
            @WupReq("req") GetAlbumPageByCategoryRequest request);

    @WupRsp(classes = GetAlbumCategoryResponse.class, keys = {"rep"})
    Observable<GetAlbumCategoryResponse> getAlbumCategory(
            @WupReq("req") GetAlbumCategoryRequest request);

    /**
     * GetGoodsAlbumItemPageRequest and GetGoodsAlbumItemsResponse appear only in this method.
     */
    @WupRsp(classes = GetGoodsAlbumItemsResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumItemsResponse> getGoodsAlbumItems(
            @WupReq("req") GetGoodsAlbumItemPageRequest request);

    /**
     * FavorGoodsAlbumRequest is used only here; the reply is only a CommonResponse.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> favorGoodsAlbum(
            @WupReq("req") FavorGoodsAlbumRequest request);

    @WupRsp(classes = GetGoodsAlbumsResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumsResponse> getFavoriteGoodsAlbums(
            @WupReq("req") BasePageRequest request);

    /**
     * Returns the same GetGoodsAlbumsResponse as the paged album calls but takes only a bare
     * BaseRequest.
     */
    @WupRsp(classes = GetGoodsAlbumsResponse.class, keys = {"rep"})
    Observable<GetGoodsAlbumsResponse> getGoodsAlbums(
            @WupReq("req") BaseRequest request);

    @WupRsp(classes = GetGoodsFilterResponse.class, keys = {"rep"})
    Observable<GetGoodsFilterResponse> getGoodsFilter(
            @WupReq("req") BaseRequest request);

    /**
     * QuestionListResponse is shared with getUserQuestion and searchQuestion, so one result path
     * serves all three question lists.
     */
    @WupRsp(classes = QuestionListResponse.class, keys = {"rep"})
    Observable<QuestionListResponse> getQuestionListForHome(
            @WupReq("req") BasePageRequest request);

    /**
     * Reply type GetTopicListResponse is used by no other method; the topic posts themselves come
     * from getTopicPosts.
     */
    @WupRsp(classes = GetTopicListResponse.class, keys = {"rep"})
    Observable<GetTopicListResponse> getTopicList(
            @WupReq("req") BasePageRequest request);

    @WupRsp(classes = GetTopicDetailResponse.class, keys = {"rep"})
    Observable<GetTopicDetailResponse> getTopicDetail(
            @WupReq("req") GetTopicDetailRequest request);

    /**
     * Same signature as getQuestionListForHome; only the method name separates the two.
     */
    @WupRsp(classes = QuestionListResponse.class, keys = {"rep"})
    Observable<QuestionListResponse> getUserQuestion(
            @WupReq("req") BasePageRequest request);

    /**
     * Topic search uses its own SearchTopicRequest rather than the CommonSearchRequest shared by
     * the other searches.
     */
    @WupRsp(classes = SearchTopicResponse.class, keys = {"rep"})
    Observable<SearchTopicResponse> searchTopic(
            @WupReq("req") SearchTopicRequest request);

    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> delQuestion(
            @WupReq("req") BaseIdRequest request);

    /**
     * Shares BaseIdRequest with delQuestion, so the same request type serves both reading and
     * deleting a question.
     */
    @WupRsp(classes = QuestionDetailResponse.class, keys = {"rep"})
    Observable<QuestionDetailResponse> getQuestionDetail(
            @WupReq("req") BaseIdRequest request);

    /**
     * Follows the common search pattern: CommonSearchRequest in, with replies read into the
     * QuestionListResponse that the question lists share.
     */
    @WupRsp(classes = QuestionListResponse.class, keys = {"rep"})
    Observable<QuestionListResponse> searchQuestion(
            @WupReq("req") CommonSearchRequest request);

    /**
     * Identical in signature to getTipsConfig; only the method name differs.
     */
    @WupRsp(classes = TipsConfigurationResponse.class, keys = {"rep"})
    Observable<TipsConfigurationResponse> getAllTipsConfig(
            @WupReq("req") BaseRequest request);

    /**
     * GetMessagesRequest and GetMessageResponse appear only in this method.
     */
    @WupRsp(classes = GetMessageResponse.class, keys = {"rep"})
    Observable<GetMessageResponse> getUserMessage(
            @WupReq("req") GetMessagesRequest request);

    /**
     * Publishing a post replies only with CommonResponse, as pubQuestion does, unlike addComment,
     * which returns an AddEntityResponse.
     */
    @WupRsp(classes = CommonResponse.class, keys = {"rep"})
    Observable<CommonResponse> pubPost(
            @WupReq("req") PubPostRequest request);

}
