// Part of the stand-in backend (see RedServer): the red_ui servant. Each function reads its "req"
// value, works on ServerState and puts its answer under "rep". A call that needs a user answers
// -2013 (not logged in) unless its UserId's uid and token match a session that the account
// server's sign-in opened; a missing post, comment, question, topic or user answers -1. Lists
// come newest first, a page at a time: after lastPageTargetId when it is set, else from
// curPage * pageSize.
package redserver;

import com.dallevex.red.data.model.AddCommentRequest;
import com.dallevex.red.data.model.AddEntityResponse;
import com.dallevex.red.data.model.AlbumCategory;
import com.dallevex.red.data.model.BaseIdRequest;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.BasePostRequest;
import com.dallevex.red.data.model.BaseShareRequest;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.ClientMessageOffset;
import com.dallevex.red.data.model.Comment;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.CommonSearchRequest;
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
import com.dallevex.red.data.model.GetGoodsAlbumsResponse;
import com.dallevex.red.data.model.GetMessageResponse;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.GetNewGoodsRequest;
import com.dallevex.red.data.model.GetPostDetailRequest;
import com.dallevex.red.data.model.GetPostDetailResponse;
import com.dallevex.red.data.model.GetPostShareUrlResponse;
import com.dallevex.red.data.model.GetRecommendUserListRequest;
import com.dallevex.red.data.model.GetRecommendUserResponse;
import com.dallevex.red.data.model.GetShapeRelatedPostRequest;
import com.dallevex.red.data.model.GetShareUrlResponse;
import com.dallevex.red.data.model.GetTopicDetailRequest;
import com.dallevex.red.data.model.GetTopicDetailResponse;
import com.dallevex.red.data.model.GetTopicListResponse;
import com.dallevex.red.data.model.GetTopicPostRequest;
import com.dallevex.red.data.model.GetUserSettingResponse;
import com.dallevex.red.data.model.Goods;
import com.dallevex.red.data.model.GoodsAlbum;
import com.dallevex.red.data.model.GoodsAlbumItem;
import com.dallevex.red.data.model.GoodsCounter;
import com.dallevex.red.data.model.GoodsDetailRequest;
import com.dallevex.red.data.model.GoodsDetailResponse;
import com.dallevex.red.data.model.GoodsSearchResponse;
import com.dallevex.red.data.model.GoodsSearchResult;
import com.dallevex.red.data.model.HasNewFolloweeFeedResponse;
import com.dallevex.red.data.model.LikeCommentRequest;
import com.dallevex.red.data.model.LikeOrOwnedGoodsRequest;
import com.dallevex.red.data.model.LikePostRequest;
import com.dallevex.red.data.model.LoginRequest;
import com.dallevex.red.data.model.LoginResponse;
import com.dallevex.red.data.model.LoginResult;
import com.dallevex.red.data.model.Message;
import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.data.model.MyProfileRequest;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.MyRelatedRequest;
import com.dallevex.red.data.model.MyRelatedResponse;
import com.dallevex.red.data.model.MyRelationRequest;
import com.dallevex.red.data.model.MyRelationResponse;
import com.dallevex.red.data.model.Page;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostCounter;
import com.dallevex.red.data.model.PostRecommendRequest;
import com.dallevex.red.data.model.PostSearchResponse;
import com.dallevex.red.data.model.PostTopic;
import com.dallevex.red.data.model.PubPostRequest;
import com.dallevex.red.data.model.PubQuestionRequest;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.QuestionCounter;
import com.dallevex.red.data.model.QuestionDetailResponse;
import com.dallevex.red.data.model.QuestionListResponse;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.data.model.SearchTopicRequest;
import com.dallevex.red.data.model.SearchTopicResponse;
import com.dallevex.red.data.model.SimplePost;
import com.dallevex.red.data.model.ThirdPartAccount;
import com.dallevex.red.data.model.Topic;
import com.dallevex.red.data.model.TipsConfigurationResponse;
import com.dallevex.red.data.model.UpdateProfileRequest;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.model.UserCounterResponse;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.data.model.UserRelated;
import com.dallevex.red.data.model.UserRelatedResource;
import com.dallevex.red.data.model.UserRelation;
import com.dallevex.red.data.model.UserSearchResponse;
import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.data.model.UserSettingRequest;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

public class RedUiServant implements RedServer.Servant {

    public static final int NOT_LOGGED_IN = -2013;
    public static final int NOT_FOUND = -1;
    static final int TARGET_QUESTION = 5;

    private final ServerState state;

    RedUiServant(ServerState state) {
        this.state = state;
    }

    @Override
    public boolean call(String funcName, UniPacket request, UniPacket reply) {
        JceStruct rep;
        synchronized (state) {
            rep = handle(funcName, request);
        }
        if (rep == null) {
            return false;
        }
        reply.put("rep", rep);
        return true;
    }

    private static <T> T req(UniPacket request, T prototype) {
        T value = request.getByClass("req", prototype);
        if (value == null) {
            throw new IllegalArgumentException("no req");
        }
        return value;
    }

    private JceStruct handle(String func, UniPacket p) {
        switch (func) {
            case "loginCheck": return loginCheck(req(p, new LoginRequest()));
            case "getMyProfile": return getMyProfile(req(p, new MyProfileRequest()));
            case "updateProfile": return updateProfile(req(p, new UpdateProfileRequest()));
            case "getUserCounter": {
                BaseRequest r = req(p, new BaseRequest());
                Long uid = auth(r.userId);
                return new UserCounterResponse(uid == null ? code(NOT_LOGGED_IN) : ok(), uid == null ? null : counter(uid));
            }
            case "follow": return follow(req(p, new FollowRequest()));
            case "myRelation": return myRelation(req(p, new MyRelationRequest()));
            case "pubPost": return pubPost(req(p, new PubPostRequest()));
            case "delPost": return delPost(req(p, new BasePostRequest()));
            case "getPostDetail": return getPostDetail(req(p, new GetPostDetailRequest()));
            case "getFeedListForHome": {
                GetFeedListRequest r = req(p, new GetFeedListRequest());
                Long uid = auth(r.userId);
                if (uid == null) {
                    return feed(code(NOT_LOGGED_IN), new ArrayList<Post>());
                }
                // The posts of those the user follows and the user's own (which the app leaves out of its newest seen id).
                Set<Long> followees = state.followees(uid);
                return feed(ok(), page(r.page, filter(state.posts.values(), post -> followees.contains(post.userBase.udbId)
                        || post.userBase.udbId == uid), post -> post.id, uid));
            }
            case "getRecommendPosts":
            case "getRecommendPostsV2": {
                // Hot (recommendType 2) and plain posts page apart by their recommend times: the
                // latest (queryType 1) are those newer than the newest seen, the rest older than
                // the oldest seen; a time of 0 means none seen yet.
                PostRecommendRequest r = req(p, new PostRecommendRequest());
                long viewer = viewer(r.userId);
                List<Post> found = new ArrayList<>();
                for (Post stored : state.posts.values()) {
                    Post post = postView(stored, viewer);
                    post.recommendTime = stored.recommendTime > 0 ? stored.recommendTime : stored.postTimestamp;
                    boolean hot = post.recommendType == 2;
                    long seen = r.queryType == 1 ? (hot ? r.hotMaxRecTime : r.plainMaxRecTime) : (hot ? r.hotMinRecTime : r.plainMinRecTime);
                    if (seen == 0 || (r.queryType == 1 ? post.recommendTime > seen : post.recommendTime < seen)) {
                        found.add(post);
                    }
                }
                found.sort(Comparator.comparingLong((Post post) -> post.recommendTime).thenComparingLong(post -> post.id).reversed());
                Page first = new Page();
                first.pageSize = r.pageSize;
                return feed(ok(), pageInOrder(first, found));
            }
            case "getRecommendPostsForFeedHome": {
                BasePageRequest r = req(p, new BasePageRequest());
                return feed(ok(), page(r.page, new ArrayList<>(state.posts.values()), post -> post.id, viewer(r.userId)));
            }
            case "getRecommendPostsByLikeCount": {
                BasePageRequest r = req(p, new BasePageRequest());
                List<Post> byLikes = new ArrayList<>(state.posts.values());
                byLikes.sort(Comparator.comparingInt((Post post) -> state.likes(state.postLikes, post.id).size())
                        .thenComparingLong(post -> post.id).reversed());
                return feed(ok(), views(pageInOrder(r.page, byLikes), viewer(r.userId)));
            }
            case "getOfficialStrategyPosts": {
                BasePageRequest r = req(p, new BasePageRequest());
                return feed(ok(), page(r.page, filter(state.posts.values(), post -> state.strategyPosts.contains(post.id)),
                        post -> post.id, viewer(r.userId)));
            }
            case "goodsRelatedPosts": {
                com.dallevex.red.data.model.GoodsDetailPostPageRequest r = req(p, new com.dallevex.red.data.model.GoodsDetailPostPageRequest());
                List<Post> tagged = filter(state.posts.values(), post -> post.relatedGoods != null
                        && post.relatedGoods.stream().anyMatch(goods -> goods.id == r.goodsId));
                return new com.dallevex.red.data.model.GoodsDetailPostPageResponse(ok(),
                        page(r.page, tagged, post -> post.id, viewer(r.userId)), tagged.size());
            }
            case "getFrontGoodsShape": {
                // The top shapes (those without a parent) that the library's header shows.
                req(p, new com.dallevex.red.data.model.GetShapeRequest());
                ArrayList<com.dallevex.red.data.model.GoodsShape> top = new ArrayList<>(filter(state.shapes.values(), shape -> shape.parentId == 0));
                top.sort(Comparator.comparingInt(shape -> shape.seqNo));
                return new com.dallevex.red.data.model.GoodsShapeResponse(ok(), top);
            }
            case "getZoneGoods": {
                // Zone 1: the newest goods; zone 2: goods on sale with a price cut (none kept here).
                com.dallevex.red.data.model.GetZoneGoodsRequest r = req(p, new com.dallevex.red.data.model.GetZoneGoodsRequest());
                Map<Integer, com.dallevex.red.data.model.ZoneGoods> zones = new HashMap<>();
                for (Integer zone : r.zones == null ? new ArrayList<Integer>() : r.zones) {
                    ArrayList<Goods> newest = new ArrayList<>();
                    if (zone == 1) {
                        for (Goods item : state.goods.descendingMap().values()) {
                            if (newest.size() < 6) {
                                newest.add(goodsView(item));
                            }
                        }
                    }
                    zones.put(zone, new com.dallevex.red.data.model.ZoneGoods("", "", "", newest));
                }
                return new com.dallevex.red.data.model.GetZoneGoodsResponse(ok(), zones);
            }
            case "getGoodsAlbumsListForHome": {
                // The album categories, each with its albums.
                req(p, new BaseRequest());
                ArrayList<com.dallevex.red.data.model.GoodsAlbumsForHome> categories = new ArrayList<>();
                for (AlbumCategory category : state.albumCategories.values()) {
                    com.dallevex.red.data.model.GoodsAlbumsForHome home = new com.dallevex.red.data.model.GoodsAlbumsForHome();
                    home.category = category.id;
                    home.name = category.name;
                    home.albums = new ArrayList<>(filter(state.albums.values(), album -> album.category == category.id));
                    categories.add(home);
                }
                return new com.dallevex.red.data.model.GetGoodsAlbumsForHomeResponse(ok(), categories);
            }
            case "getRecommendMerchant": {
                // Each merchant that sells goods here, with its goods.
                com.dallevex.red.data.model.GetRecommendMerchantRequest r = req(p, new com.dallevex.red.data.model.GetRecommendMerchantRequest());
                Map<Long, com.dallevex.red.data.model.MerchantAndGoods> merchants = new java.util.LinkedHashMap<>();
                for (Goods item : state.goods.values()) {
                    if (item.merchantId == 0) {
                        continue;
                    }
                    com.dallevex.red.data.model.MerchantAndGoods merchant = merchants.computeIfAbsent(item.merchantId, id -> {
                        com.dallevex.red.data.model.MerchantAndGoods m = new com.dallevex.red.data.model.MerchantAndGoods();
                        m.merchant = new UserBase();
                        m.merchant.udbId = id;
                        m.merchant.nickName = item.merchantName;
                        m.merchant.avatar = item.merchantAvatar;
                        m.goodsData = new ArrayList<>();
                        return m;
                    });
                    if (r.needGoods) {
                        merchant.goodsData.addAll(goodsList(null, new ArrayList<>(java.util.Collections.singletonList(item)), viewer(r.userId)).results);
                    }
                }
                return new com.dallevex.red.data.model.GetRecommendMerchantResponse(ok(), 0, "", new ArrayList<>(merchants.values()));
            }
            case "getGoodsFilter": {
                // What the library's filter offers: the shapes under each top shape, and the goods' own fashions, features, colours and sale years.
                req(p, new BaseRequest());
                Map<String, ArrayList<String>> shapeMap = new java.util.LinkedHashMap<>();
                for (com.dallevex.red.data.model.GoodsShape top : state.shapes.values()) {
                    if (top.parentId == 0) {
                        ArrayList<String> children = new ArrayList<>();
                        for (com.dallevex.red.data.model.GoodsShape child : state.shapes.values()) {
                            if (child.parentId == top.id) {
                                children.add(child.name);
                            }
                        }
                        shapeMap.put(top.name, children);
                    }
                }
                TreeSet<String> fashions = new TreeSet<>(), features = new TreeSet<>(), colors = new TreeSet<>(), years = new TreeSet<>();
                for (Goods item : state.goods.values()) {
                    addAll(fashions, item.fashion);
                    addAll(features, item.feature);
                    addAll(colors, item.colors);
                    if (item.saleTime != null && item.saleTime.length() >= 4) {
                        years.add(item.saleTime.substring(0, 4));
                    }
                }
                return new com.dallevex.red.data.model.GetGoodsFilterResponse(ok(), new com.dallevex.red.data.model.GoodsFilter(shapeMap,
                        new ArrayList<>(fashions), new ArrayList<>(features), new ArrayList<>(colors), new ArrayList<>(),
                        new ArrayList<>(), new ArrayList<>(years), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
            }
            case "goodsFilterSearch": {
                // The goods that match every criterion given: name, merchant, shapes, fashions, features, colours, prices and sale years.
                com.dallevex.red.data.model.GoodsFilterSearchRequest r = req(p, new com.dallevex.red.data.model.GoodsFilterSearchRequest());
                return goodsList(r.page, filter(state.goods.values(), g -> (r.name == null || r.name.isEmpty() || contains(g.name, r.name))
                        && (r.merchantName == null || r.merchantName.isEmpty() || contains(g.merchantName, r.merchantName))
                        && (r.merchantId == 0 || g.merchantId == r.merchantId)
                        && (r.shapes == null || r.shapes.isEmpty() || r.shapes.stream().anyMatch(shape -> contains(g.shapes, shape.name)))
                        && (r.fashions == null || r.fashions.isEmpty() || r.fashions.stream().anyMatch(fashion -> contains(g.fashion, fashion.name)))
                        && (r.features == null || r.features.isEmpty() || r.features.stream().anyMatch(feature -> contains(g.feature, feature.name)))
                        && (r.colors == null || r.colors.isEmpty() || r.colors.stream().anyMatch(color -> contains(g.colors, color.shortName)))
                        && (r.priceRanges == null || r.priceRanges.isEmpty() || r.priceRanges.stream().anyMatch(range -> inPrice(g.priceRange, range)))
                        && (r.years == null || r.years.isEmpty() || (g.saleTime != null && r.years.stream().anyMatch(g.saleTime::startsWith)))),
                        viewer(r.userId));
            }
            case "searchGoodsShape": {
                // Every shape that the search text names (all without one), in pinyin order as the
                // app groups them by first letter.
                CommonSearchRequest r = req(p, new CommonSearchRequest());
                ArrayList<com.dallevex.red.data.model.GoodsShape> shapes = new ArrayList<>(filter(state.shapes.values(),
                        shape -> r.search == null || r.search.isEmpty() || contains(shape.name, r.search) || contains(shape.pinyin, r.search)));
                shapes.sort(Comparator.comparing(shape -> shape.pinyin));
                return new com.dallevex.red.data.model.GoodsShapeResponse(ok(), shapes);
            }
            case "getShapeRelatedPosts": {
                GetShapeRelatedPostRequest r = req(p, new GetShapeRelatedPostRequest());
                return feed(ok(), page(r.page, filter(state.posts.values(), post -> post.relatedShapes != null
                        && post.relatedShapes.stream().anyMatch(shape -> shape.id == r.shapeId)), post -> post.id, viewer(r.userId)));
            }
            case "getStartupAdvertisement": return state.startupAd == null
                    ? new com.dallevex.red.data.model.GetStartupAdvertisementResponse(code(NOT_FOUND), null)
                    : new com.dallevex.red.data.model.GetStartupAdvertisementResponse(ok(), state.startupAd);
            case "getTipsConfig":
            case "getAllTipsConfig": return new TipsConfigurationResponse(ok(), new ArrayList<>(state.tips));
            case "getPostShareUrl": {
                BasePostRequest r = req(p, new BasePostRequest());
                String url = shareUrl(0, r.postId);
                return new GetPostShareUrlResponse(url == null ? code(NOT_FOUND) : ok(), url == null ? "" : url);
            }
            case "getShareUrl": {
                BaseIdRequest r = req(p, new BaseIdRequest());
                String url = shareUrl(r.entityType, r.entityId);
                return new GetShareUrlResponse(url == null ? code(NOT_FOUND) : ok(), url == null ? "" : url);
            }
            case "recordUserShare": {
                BaseShareRequest r = req(p, new BaseShareRequest());
                state.shareCounts.merge(r.shareId, 1, Integer::sum);
                return ok();
            }
            case "getTopicPosts": {
                GetTopicPostRequest r = req(p, new GetTopicPostRequest());
                return feed(ok(), page(r.page, filter(state.posts.values(),
                        post -> post.postTopic != null && post.postTopic.topicId == r.topicId), post -> post.id, viewer(r.userId)));
            }
            case "hasNewFolloweeFeed": {
                BasePostRequest r = req(p, new BasePostRequest());
                Long uid = auth(r.userId);
                if (uid == null) {
                    return new HasNewFolloweeFeedResponse(code(NOT_LOGGED_IN), false);
                }
                Set<Long> followees = state.followees(uid);
                return new HasNewFolloweeFeedResponse(ok(), !filter(state.posts.tailMap(r.postId, false).values(),
                        post -> followees.contains(post.userBase.udbId)).isEmpty());
            }
            case "postSearch": return postSearch(req(p, new CommonSearchRequest()));
            case "userSearch": {
                // Target type 2 (the store tab) finds stores alone: the users whose profile type is 2.
                CommonSearchRequest r = req(p, new CommonSearchRequest());
                long viewer = viewer(r.userId);
                ArrayList<UserAndCounter> found = new ArrayList<>();
                for (Long uid : new TreeSet<>(state.users.keySet()).descendingSet()) {
                    if (contains(state.users.get(uid).userBase.nickName, r.search) && (r.targetType != 2 || state.users.get(uid).type == 2)) {
                        found.add(new UserAndCounter(userView(uid, viewer), counter(uid)));
                    }
                }
                return new UserSearchResponse(ok(), pageInOrder(r.page, found));
            }
            case "getRecommendUsers": {
                BaseRequest r = req(p, new BaseRequest());
                return new GetRecommendUserResponse(ok(), recommendUsers(viewer(r.userId), null));
            }
            case "getRecommendUserList": {
                GetRecommendUserListRequest r = req(p, new GetRecommendUserListRequest());
                return new GetRecommendUserResponse(ok(), recommendUsers(viewer(r.userId), r.page));
            }
            case "feedback": {
                FeedbackRequest r = req(p, new FeedbackRequest());
                Long uid = auth(r.userId);
                // A report (type 1) names its target and reason code; its text may be empty.
                if (r.feedback == null || (r.feedback.type != 1 && (r.feedback.content == null || r.feedback.content.isEmpty()))) {
                    return code(NOT_FOUND);
                }
                Map<String, String> fields = new HashMap<>();
                fields.put("uid", String.valueOf(uid == null ? 0 : uid));
                fields.put("type", String.valueOf(r.feedback.type));
                fields.put("content", r.feedback.content);
                fields.put("contact", r.feedback.contact);
                fields.put("targetType", String.valueOf(r.feedback.targetType));
                fields.put("targetId", String.valueOf(r.feedback.targetId));
                fields.put("feedbackCode", r.feedback.feedbackCode);
                fields.put("imgUrl1", r.feedback.imgUrl1);
                fields.put("imgUrl2", r.feedback.imgUrl2);
                fields.put("imgUrl3", r.feedback.imgUrl3);
                state.feedback.add(fields);
                return ok();
            }
            case "likePost": return likePost(req(p, new LikePostRequest()));
            case "addPostComment": return addComment(req(p, new AddCommentRequest())).result;
            case "addComment": return addComment(req(p, new AddCommentRequest()));
            case "getPostCommentList":
            case "getCommentList": return getCommentList(req(p, new GetCommentRequest()));
            case "likeComment":
            case "likePostComment": return likeComment(req(p, new LikeCommentRequest()));
            case "deletePostComment": {
                LikeCommentRequest r = req(p, new LikeCommentRequest());
                return deleteComment(r.userId, r.commentId);
            }
            case "deleteComment": {
                BaseIdRequest r = req(p, new BaseIdRequest());
                return deleteComment(r.userId, r.entityId);
            }
            case "getMyRelatedResource": return getMyRelatedResource(req(p, new MyRelatedRequest()));
            case "pubQuestion": return pubQuestion(req(p, new PubQuestionRequest()));
            case "getQuestionListForHome": {
                // The home list pages by the last question's id alone; its curPage carries no page.
                BasePageRequest r = req(p, new BasePageRequest());
                Page cursor = new Page(r.page == null ? 0 : r.page.pageSize, 0, 0, r.page == null ? 0 : r.page.lastPageTargetId);
                return questions(cursor, new ArrayList<>(state.questions.values()));
            }
            case "getUserQuestion": {
                BasePageRequest r = req(p, new BasePageRequest());
                Long uid = r.entityId != 0 ? Long.valueOf(r.entityId) : auth(r.userId);
                if (uid == null) {
                    return new QuestionListResponse(code(NOT_LOGGED_IN), new ArrayList<Question>(), 0);
                }
                return questions(r.page, filter(state.questions.values(), q -> q.userBase.udbId == uid));
            }
            case "searchQuestion": {
                CommonSearchRequest r = req(p, new CommonSearchRequest());
                return questions(r.page, filter(state.questions.values(), q -> contains(q.title, r.search) || contains(q.content, r.search)));
            }
            case "getQuestionDetail": {
                BaseIdRequest r = req(p, new BaseIdRequest());
                Question question = state.questions.get(r.entityId);
                return new QuestionDetailResponse(question == null ? code(NOT_FOUND) : ok(), question == null ? null : questionView(question));
            }
            case "delQuestion": {
                BaseIdRequest r = req(p, new BaseIdRequest());
                Long uid = auth(r.userId);
                Question question = state.questions.get(r.entityId);
                if (uid == null) {
                    return code(NOT_LOGGED_IN);
                }
                if (question == null || question.userBase.udbId != uid) {
                    return code(NOT_FOUND);
                }
                state.questions.remove(question.id);
                return ok();
            }
            case "getTopicList": {
                BasePageRequest r = req(p, new BasePageRequest());
                return new GetTopicListResponse(ok(), page(r.page, new ArrayList<>(state.topics.values()), topic -> topic.id, null));
            }
            case "getTopicDetail": {
                GetTopicDetailRequest r = req(p, new GetTopicDetailRequest());
                Topic topic = state.topics.get(r.topicId);
                return new GetTopicDetailResponse(topic == null ? code(NOT_FOUND) : ok(), topic);
            }
            case "searchTopic": {
                SearchTopicRequest r = req(p, new SearchTopicRequest());
                // No search text (the publish screen's topic picker opening) lists every topic.
                List<Topic> found = filter(state.topics.values(), topic -> r.searchText == null || r.searchText.isEmpty()
                        || contains(topic.name, r.searchText) || contains(topic.description, r.searchText));
                return new SearchTopicResponse(ok(), page(r.page, found, topic -> topic.id, null), found.size());
            }
            case "getUploadResource": {
                // The OSS bucket on this server (path style); the user's session stands in for the STS keys.
                // Uploads go over http (the OSS client refuses https to an IP address), reads over TLS.
                Long uid = auth(req(p, new com.dallevex.red.data.model.GetOssResourceRequest()).userId);
                if (uid == null) {
                    return new com.dallevex.red.data.model.GetOssResourceResponse(code(NOT_LOGGED_IN), null);
                }
                String endpoint = state.url.endsWith("/") ? state.url.substring(0, state.url.length() - 1) : state.url;
                return new com.dallevex.red.data.model.GetOssResourceResponse(ok(), new com.dallevex.red.data.model.AssumeRole(
                        String.valueOf(uid), state.sessions.get(uid), "", state.sessions.get(uid), "red/post/" + uid,
                        RedServer.OSS_BUCKET, endpoint, state.ossUrl + RedServer.OSS_BUCKET));
            }
            case "getUserMessage": return getUserMessage(req(p, new GetMessagesRequest()));
            case "getUserSetting": {
                BaseRequest r = req(p, new BaseRequest());
                Long uid = auth(r.userId);
                if (uid == null) {
                    return new GetUserSettingResponse(code(NOT_LOGGED_IN), 0, 0);
                }
                int[] setting = state.settings.computeIfAbsent(uid, k -> new int[]{0, 1});
                return new GetUserSettingResponse(ok(), setting[0], setting[1]);
            }
            case "userSetting": {
                UserSettingRequest r = req(p, new UserSettingRequest());
                Long uid = auth(r.user);
                if (uid == null) {
                    return code(NOT_LOGGED_IN);
                }
                state.settings.put(uid, new int[]{r.isAutomatically, r.isTurnOnPush});
                return ok();
            }
            case "goodsDetail": {
                GoodsDetailRequest r = req(p, new GoodsDetailRequest());
                Goods item = state.goods.get(r.goodsId);
                long viewer = viewer(r.userId);
                if (item == null) {
                    return new GoodsDetailResponse(code(NOT_FOUND), null, false, false, null, null, null);
                }
                return new GoodsDetailResponse(ok(), goodsView(item), state.likes(state.goodsWanted, item.id).contains(viewer),
                        state.likes(state.goodsOwned, item.id).contains(viewer), null, saleInfo(item), null);
            }
            case "goodsLikeOrOwn": {
                LikeOrOwnedGoodsRequest r = req(p, new LikeOrOwnedGoodsRequest());
                Long uid = auth(r.userId);
                if (uid == null) {
                    return code(NOT_LOGGED_IN);
                }
                if (!state.goods.containsKey(r.goodsId)) {
                    return code(NOT_FOUND);
                }
                Set<Long> users = state.likes(r.actionType == 0 ? state.goodsWanted : state.goodsOwned, r.goodsId);
                if (r.likeType == 1) {
                    users.add(uid);
                } else {
                    users.remove(uid);
                }
                return ok();
            }
            case "searchGoods": {
                CommonSearchRequest r = req(p, new CommonSearchRequest());
                // No search text (the publish screen's goods picker opening) lists every goods item.
                return goodsList(r.page, filter(state.goods.values(), g -> r.search == null || r.search.isEmpty() || contains(g.name, r.search)
                        || contains(g.style, r.search) || contains(g.merchantName, r.search)), viewer(r.userId));
            }
            case "getNewGoods": {
                GetNewGoodsRequest r = req(p, new GetNewGoodsRequest());
                String month = String.format("%d-%02d", r.year, r.month);
                return goodsList(r.page, filter(state.goods.values(), g -> r.year == 0 || (g.saleTime != null && g.saleTime.startsWith(month))),
                        viewer(r.userId));
            }
            case "getAlbumCategory": {
                req(p, new GetAlbumCategoryRequest());
                ArrayList<AlbumCategory> categories = new ArrayList<>(state.albumCategories.values());
                categories.sort(Comparator.comparingInt(c -> c.seqNo));
                return new GetAlbumCategoryResponse(ok(), categories);
            }
            case "getGoodsAlbumsList": {
                BasePageRequest r = req(p, new BasePageRequest());
                return albums(r.page, new ArrayList<>(state.albums.values()));
            }
            case "getGoodsAlbumsListByCategory": {
                GetAlbumPageByCategoryRequest r = req(p, new GetAlbumPageByCategoryRequest());
                return albums(r.page, filter(state.albums.values(), album -> album.category == r.type));
            }
            case "getGoodsAlbumsListByGoodsId": {
                BasePageRequest r = req(p, new BasePageRequest());
                return albums(r.page, filter(state.albums.values(),
                        album -> state.albumGoods.getOrDefault(album.id, new ArrayList<Long>()).contains(r.entityId)));
            }
            case "getFavoriteGoodsAlbums": {
                BasePageRequest r = req(p, new BasePageRequest());
                Long uid = auth(r.userId);
                if (uid == null) {
                    return new GetGoodsAlbumsResponse(code(NOT_LOGGED_IN), new ArrayList<GoodsAlbum>(), 0);
                }
                return albums(r.page, filter(state.albums.values(), album -> state.likes(state.albumFavors, album.id).contains(uid)));
            }
            case "getGoodsAlbumDetail": {
                BaseIdRequest r = req(p, new BaseIdRequest());
                GoodsAlbum album = state.albums.get(r.entityId);
                return new GetGoodsAlbumDetailResponse(album == null ? code(NOT_FOUND) : ok(), album,
                        album != null && state.likes(state.albumFavors, album.id).contains(viewer(r.userId)));
            }
            case "getGoodsAlbumItems": {
                GetGoodsAlbumItemPageRequest r = req(p, new GetGoodsAlbumItemPageRequest());
                if (!state.albums.containsKey(r.albumId)) {
                    return new GetGoodsAlbumItemsResponse(code(NOT_FOUND), new ArrayList<GoodsAlbumItem>(), 0);
                }
                long viewer = viewer(r.userId);
                List<Long> ids = state.albumGoods.getOrDefault(r.albumId, new ArrayList<Long>());
                ArrayList<GoodsAlbumItem> items = new ArrayList<>();
                for (Long id : pageInOrder(r.page, ids)) {
                    Goods item = state.goods.get(id);
                    items.add(new GoodsAlbumItem(goodsView(item), state.likes(state.goodsWanted, id).contains(viewer),
                            state.likes(state.goodsOwned, id).contains(viewer), item.feature, null));
                }
                return new GetGoodsAlbumItemsResponse(ok(), items, ids.size());
            }
            case "favorGoodsAlbum": {
                FavorGoodsAlbumRequest r = req(p, new FavorGoodsAlbumRequest());
                Long uid = auth(r.userId);
                if (uid == null) {
                    return code(NOT_LOGGED_IN);
                }
                if (!state.albums.containsKey(r.albumId)) {
                    return code(NOT_FOUND);
                }
                if (r.actionType == 1) {
                    state.likes(state.albumFavors, r.albumId).add(uid);
                } else {
                    state.likes(state.albumFavors, r.albumId).remove(uid);
                }
                return ok();
            }
            case "incrementAlbumClick": {
                BaseIdRequest r = req(p, new BaseIdRequest());
                if (!state.albums.containsKey(r.entityId)) {
                    return code(NOT_FOUND);
                }
                state.albumClicks.merge(r.entityId, 1, Integer::sum);
                return ok();
            }
            default:
                return null;
        }
    }

    // goods and albums

    /** The goods with its counts: how many want it and own it, and the posts that show it. */
    private Goods goodsView(Goods stored) {
        Goods item = copy(stored);
        long posts = filter(state.posts.values(), post -> post.relatedGoods != null
                && post.relatedGoods.stream().anyMatch(g -> g.id == stored.id)).size();
        item.goodsCounter = new GoodsCounter();
        item.goodsCounter.goodsId = stored.id;
        item.goodsCounter.likeCount = state.likes(state.goodsWanted, stored.id).size();
        item.goodsCounter.ownedCount = state.likes(state.goodsOwned, stored.id).size();
        item.goodsCounter.postCount = posts;
        return item;
    }

    private GoodsSearchResponse goodsList(Page page, List<Goods> found, long viewer) {
        ArrayList<GoodsSearchResult> results = new ArrayList<>();
        for (Goods stored : page(page, found, g -> g.id, null)) {
            Goods item = goodsView(stored);
            GoodsSearchResult result = new GoodsSearchResult();
            result.id = item.id;
            result.name = item.name;
            result.style = item.style;
            result.merchantId = item.merchantId;
            result.merchantName = item.merchantName;
            result.merchantAvatar = item.merchantAvatar;
            result.coverImgUrl = item.coverImgUrl;
            result.goodsCounter = item.goodsCounter;
            result.priceRange = item.priceRange;
            result.hot = item.hot;
            result.isLiked = state.likes(state.goodsWanted, item.id).contains(viewer);
            result.isOwned = state.likes(state.goodsOwned, item.id).contains(viewer);
            result.saleInfo = saleInfo(item);
            results.add(result);
        }
        return new GoodsSearchResponse(ok(), results, found.size());
    }

    /** Whether the goods' prices reach into the range asked for (in fen; a bound of 0 leaves that side open). */
    private static boolean inPrice(com.dallevex.red.data.model.PriceRange prices, com.dallevex.red.data.model.PriceRange range) {
        if (range.priceMin <= 0 && range.priceMax <= 0) {
            return true;
        }
        if (prices == null || prices.priceMin <= 0 && prices.priceMax <= 0) {
            return false;
        }
        long highest = Math.max(prices.priceMin, prices.priceMax);
        return (range.priceMin <= 0 || highest >= range.priceMin) && (range.priceMax <= 0 || prices.priceMin <= range.priceMax);
    }

    /** Every goods item has its sale info (its link); the phases of a presale are not kept here. */
    private static com.dallevex.red.data.model.GoodsSaleInfo saleInfo(Goods item) {
        com.dallevex.red.data.model.GoodsSaleInfo sale = new com.dallevex.red.data.model.GoodsSaleInfo();
        sale.goodsId = item.id;
        sale.saleUrl = item.saleUrl;
        return sale;
    }

    private GetGoodsAlbumsResponse albums(Page page, List<GoodsAlbum> found) {
        return new GetGoodsAlbumsResponse(ok(), page(page, found, album -> album.id, null), found.size());
    }

    // users and sessions

    /** The uid of the call's user when its token matches that user's session, else null. */
    private Long auth(UserId userId) {
        if (userId == null || userId.uid == 0 || userId.token == null || userId.token.isEmpty()) {
            return null;
        }
        return userId.token.equals(state.sessions.get(userId.uid)) ? userId.uid : null;
    }

    private long viewer(UserId userId) {
        Long uid = auth(userId);
        return uid == null ? 0 : uid;
    }

    /**
     * Checks the ticket that the account server gave at sign-in; the user gets a profile here on
     * their first check, with the name and avatar that the request brings.
     */
    private LoginResponse loginCheck(LoginRequest r) {
        LoginResult result = new LoginResult();
        Long uid = auth(r.userId);
        if (uid == null) {
            return new LoginResponse(ok(), result);
        }
        UserProfile profile = state.users.get(uid);
        if (profile == null) {
            profile = new UserProfile();
            state.users.put(uid, profile);
        }
        if (profile.userBase == null || profile.userBase.nickName == null || profile.userBase.nickName.isEmpty()) {
            profile.userBase = r.userBase != null ? r.userBase : new UserBase();
            profile.userBase.udbId = uid;
            // The account's number is the server's, not the app's.
            profile.userBase.systemId = profile.systemId;
        }
        result.checkResult = true;
        result.isLoginSuccess = true;
        result.type = r.loginType;
        // The app reads both as what is still to do: bind a phone, complete the profile.
        result.isBindingPhone = profile.phone == null || profile.phone.isEmpty();
        result.isPerfectProfile = profile.userBase.nickName == null || profile.userBase.nickName.isEmpty();
        return new LoginResponse(ok(), result);
    }

    private UserBase userView(long uid, long viewer) {
        UserProfile profile = state.users.get(uid);
        UserBase base = copy(profile == null ? new UserBase() : profile.userBase);
        base.udbId = uid;
        // As the app reads them: beenFollowed, the viewer follows this user; followed, this user
        // follows the viewer (both: mutual).
        base.beenFollowed = viewer != 0 && state.followees(viewer).contains(uid);
        base.followed = viewer != 0 && state.followees(uid).contains(viewer);
        return base;
    }

    private UserCounter counter(long uid) {
        UserCounter counter = new UserCounter();
        List<Post> own = filter(state.posts.values(), post -> post.userBase.udbId == uid);
        counter.postCount = own.size();
        counter.followeeCount = state.followees(uid).size();
        counter.followerCount = state.followers(uid).size();
        counter.postLikeCount = filter(state.postLikes.values(), likers -> likers.contains(uid)).size();
        // The profile's like tab lists the posts that the user liked (related type 1) under this count.
        counter.selfPostLikeCount = counter.postLikeCount;
        counter.goodsLikeCount = filter(state.goodsWanted.values(), users -> users.contains(uid)).size();
        counter.goodsOwnedCount = filter(state.goodsOwned.values(), users -> users.contains(uid)).size();
        Set<Long> followees = state.followees(uid);
        counter.followeePostCount = filter(state.posts.values(), post -> followees.contains(post.userBase.udbId)).size();
        counter.questionCount = filter(state.questions.values(), question -> question.userBase.udbId == uid).size();
        counter.goodsAlbumFavorCount = filter(state.albumFavors.values(), favors -> favors.contains(uid)).size();
        return counter;
    }

    private MyProfileResponse getMyProfile(MyProfileRequest r) {
        Long self = auth(r.userId);
        long target = r.othersUdbId != 0 ? r.othersUdbId : self == null ? 0 : self;
        MyProfileResponse response = new MyProfileResponse();
        if (target == 0) {
            response.result = code(NOT_LOGGED_IN);
            return response;
        }
        UserProfile profile = state.users.get(target);
        if (profile == null) {
            response.result = code(NOT_FOUND);
            return response;
        }
        response.result = ok();
        response.profile = copy(profile);
        response.profile.userBase = userView(target, self == null ? 0 : self);
        response.userCounter = counter(target);
        if (self != null && self == target) {
            response.thirdPartAccount = thirdAccounts(target);
        }
        return response;
    }

    /**
     * The other accounts that sign the user in (kept as "openType:id"), typed as the binding
     * screen reads them: 3 WeChat (open type 3), 4 QQ (open type 4), 2 Weibo (open type 5).
     */
    private ArrayList<ThirdPartAccount> thirdAccounts(long uid) {
        ArrayList<ThirdPartAccount> accounts = new ArrayList<>();
        for (Map.Entry<String, Long> entry : state.thirdAccounts.entrySet()) {
            String[] key = entry.getKey().split(":", 2);
            if (entry.getValue() == uid && key.length == 2) {
                int openType = Integer.parseInt(key[0]);
                accounts.add(new ThirdPartAccount(openType == 5 ? 2 : openType, key[1], "", ""));
            }
        }
        return accounts;
    }

    private CommonResponse updateProfile(UpdateProfileRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        UserProfile profile = copy(r.userProfile);
        profile.userBase = profile.userBase == null ? state.users.get(uid).userBase : profile.userBase;
        profile.userBase.udbId = uid;
        // The phone is the account server's to bind, and the number its own; a profile update keeps them.
        profile.phone = state.users.get(uid).phone;
        profile.systemId = state.users.get(uid).systemId;
        profile.userBase.systemId = profile.systemId;
        state.users.put(uid, profile);
        return ok();
    }

    private CommonResponse follow(FollowRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        if (r.followeeUdbId == uid || !state.users.containsKey(r.followeeUdbId)) {
            return code(NOT_FOUND);
        }
        if (r.actionType == 1) {
            if (state.followees(uid).add(r.followeeUdbId)) {
                state.notify(r.followeeUdbId, 2, uid, uid, name(uid) + " followed you");
            }
        } else {
            state.followees(uid).remove(r.followeeUdbId);
        }
        return ok();
    }

    private MyRelationResponse myRelation(MyRelationRequest r) {
        Long self = auth(r.userId);
        long target = r.othersUdbId != 0 ? r.othersUdbId : self == null ? 0 : self;
        if (target == 0) {
            return new MyRelationResponse(code(NOT_LOGGED_IN), new ArrayList<UserRelation>());
        }
        // The app's relation types: 0 the users whom the target follows, 1 the target's fans.
        List<Long> uids = r.relationType == 0 ? new ArrayList<>(state.followees(target)) : state.followers(target);
        List<UserRelation> relations = new ArrayList<>();
        for (Long uid : uids) {
            UserBase base = userView(uid, self == null ? 0 : self);
            relations.add(new UserRelation(uid, base.nickName, base.avatar, base.followed, base.beenFollowed));
        }
        return new MyRelationResponse(ok(), pageInOrder(r.page, relations));
    }

    /** Users whom the viewer does not follow yet, most followed first. */
    private ArrayList<RecommendUser> recommendUsers(long viewer, Page page) {
        List<Long> uids = new ArrayList<>(state.users.keySet());
        uids.removeIf(uid -> uid == viewer || (viewer != 0 && state.followees(viewer).contains(uid)));
        uids.sort(Comparator.comparingInt((Long uid) -> state.followers(uid).size()).reversed().thenComparing(uid -> -uid));
        ArrayList<RecommendUser> users = new ArrayList<>();
        for (Long uid : pageInOrder(page, uids)) {
            users.add(new RecommendUser(userView(uid, viewer), counter(uid)));
        }
        return users;
    }

    String name(long uid) {
        UserProfile profile = state.users.get(uid);
        return profile == null || profile.userBase.nickName == null || profile.userBase.nickName.isEmpty() ? "user " + uid : profile.userBase.nickName;
    }

    // posts

    private CommonResponse pubPost(PubPostRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        Post post = copy(r.post);
        post.id = state.newId();
        post.userBase = userView(uid, 0);
        post.postTimestamp = System.currentTimeMillis();
        // The topic picker's "no topic" entry (id -1) tags none.
        if (post.postTopic != null && post.postTopic.topicId <= 0) {
            post.postTopic = null;
        }
        if (post.postTopic != null) {
            Topic topic = state.topics.get(post.postTopic.topicId);
            if (topic == null) {
                return code(NOT_FOUND);
            }
            post.postTopic = new PostTopic(post.id, topic.id, topic.name, topic.displayName);
            topic.postCount++;
        }
        state.posts.put(post.id, post);
        return ok();
    }

    private CommonResponse delPost(BasePostRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        Post post = state.posts.get(r.postId);
        if (post == null || post.userBase.udbId != uid) {
            return code(NOT_FOUND);
        }
        state.posts.remove(post.id);
        state.postLikes.remove(post.id);
        if (post.postTopic != null && state.topics.containsKey(post.postTopic.topicId)) {
            state.topics.get(post.postTopic.topicId).postCount--;
        }
        return ok();
    }

    /** The post as the viewer sees it: its author's follow state, its counts and the viewer's like. */
    private Post postView(Post stored, long viewer) {
        Post post = copy(stored);
        post.userBase = userView(stored.userBase.udbId, viewer);
        Set<Long> likers = state.likes(state.postLikes, post.id);
        post.isLiked = likers.contains(viewer);
        post.postCounter = new PostCounter(likers.size(), countComments(post.id, 0), 0);
        return post;
    }

    private GetPostDetailResponse getPostDetail(GetPostDetailRequest r) {
        Post post = state.posts.get(r.postId);
        if (post == null) {
            return new GetPostDetailResponse(code(NOT_FOUND), null);
        }
        return new GetPostDetailResponse(ok(), postView(post, viewer(r.userId)));
    }

    private GetFeedListResponse feed(CommonResponse result, List<Post> posts) {
        return new GetFeedListResponse(result, new ArrayList<>(posts));
    }

    private PostSearchResponse postSearch(CommonSearchRequest r) {
        long viewer = viewer(r.userId);
        List<Post> found = page(r.page, filter(state.posts.values(), post -> contains(post.content, r.search)), post -> post.id, viewer);
        ArrayList<SimplePost> posts = new ArrayList<>();
        for (Post post : found) {
            posts.add(new SimplePost(post.id, post.userBase, post.postTimestamp, post.content, post.layoutType,
                    post.resources == null || post.resources.isEmpty() ? null : post.resources.get(0), post.postCounter, post.isLiked));
        }
        return new PostSearchResponse(ok(), posts);
    }

    private CommonResponse likePost(LikePostRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        Post post = state.posts.get(r.postId);
        if (post == null) {
            return code(NOT_FOUND);
        }
        Set<Long> likers = state.likes(state.postLikes, post.id);
        if (r.likeType == 1) {
            if (likers.add(uid) && post.userBase.udbId != uid) {
                state.notify(post.userBase.udbId, 2, uid, post.id, name(uid) + " liked your post");
            }
        } else {
            likers.remove(uid);
        }
        return ok();
    }

    // comments

    private int countComments(long targetId, int targetType) {
        return filter(state.comments.values(), c -> c.targetId == targetId && (c.targetType == TARGET_QUESTION) == (targetType == TARGET_QUESTION)).size();
    }

    private AddEntityResponse addComment(AddCommentRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return new AddEntityResponse(code(NOT_LOGGED_IN), 0);
        }
        Comment comment = copy(r.comment);
        long owner;
        if (comment.targetType == TARGET_QUESTION) {
            Question question = state.questions.get(comment.targetId);
            owner = question == null ? -1 : question.userBase.udbId;
        } else {
            Post post = state.posts.get(comment.targetId);
            owner = post == null ? -1 : post.userBase.udbId;
        }
        Comment replied = comment.replyToCommentId == 0 ? null : state.comments.get(comment.replyToCommentId);
        if (owner == -1 || (comment.replyToCommentId != 0 && replied == null)) {
            return new AddEntityResponse(code(NOT_FOUND), 0);
        }
        comment.commentId = state.newId();
        comment.userInfo = userView(uid, 0);
        comment.replyTo = replied == null ? null : replied.userInfo;
        comment.commentTimestamp = System.currentTimeMillis();
        state.comments.put(comment.commentId, comment);
        long notified = replied != null ? replied.userInfo.udbId : owner;
        if (notified != uid) {
            state.notify(notified, 0, uid, comment.commentId, name(uid) + ": " + comment.content);
        }
        return new AddEntityResponse(ok(), comment.commentId);
    }

    private GetCommentListResponse getCommentList(GetCommentRequest r) {
        long viewer = viewer(r.userId);
        List<Comment> found = filter(state.comments.values(), c -> c.targetId == r.targetId
                && (c.targetType == TARGET_QUESTION) == (r.targetType == TARGET_QUESTION));
        List<Comment> views = new ArrayList<>();
        for (Comment stored : page(r.page, found, c -> c.commentId, viewer)) {
            Comment comment = copy(stored);
            Set<Long> likers = state.likes(state.commentLikes, comment.commentId);
            comment.liked = likers.contains(viewer);
            comment.likedCount = likers.size();
            comment.userInfo = userView(stored.userInfo.udbId, viewer);
            views.add(comment);
        }
        return new GetCommentListResponse(ok(), new ArrayList<>(views));
    }

    private CommonResponse likeComment(LikeCommentRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        if (!state.comments.containsKey(r.commentId)) {
            return code(NOT_FOUND);
        }
        Set<Long> likers = state.likes(state.commentLikes, r.commentId);
        if (r.likeType == 1) {
            likers.add(uid);
        } else {
            likers.remove(uid);
        }
        return ok();
    }

    private CommonResponse deleteComment(UserId userId, long commentId) {
        Long uid = auth(userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        Comment comment = state.comments.get(commentId);
        if (comment == null || comment.userInfo.udbId != uid) {
            return code(NOT_FOUND);
        }
        state.comments.remove(commentId);
        return ok();
    }

    /**
     * A user's tab of related things, newest first: 0 their posts, 1 the posts they liked, 2 the
     * goods they want, 3 the goods they own, 5 the albums they favour, 6 their questions.
     */
    private MyRelatedResponse getMyRelatedResource(MyRelatedRequest r) {
        Long self = auth(r.userId);
        long target = r.othersUdbId != 0 ? r.othersUdbId : self == null ? 0 : self;
        if (target == 0) {
            return new MyRelatedResponse(code(NOT_LOGGED_IN), null);
        }
        ArrayList<UserRelatedResource> resources = new ArrayList<>();
        int total = 0;
        if (r.relatedType == 0 || r.relatedType == 1) {
            List<Post> posts = filter(state.posts.values(), post -> r.relatedType == 0
                    ? post.userBase.udbId == target : state.likes(state.postLikes, post.id).contains(target));
            total = posts.size();
            for (Post post : page(r.page, posts, item -> item.id, null)) {
                String image = post.resources == null || post.resources.isEmpty() ? "" : post.resources.get(0).url;
                resources.add(new UserRelatedResource(post.id, image, state.likes(state.postLikes, post.id).size(), post.status));
            }
        } else if (r.relatedType == 2 || r.relatedType == 3) {
            Map<Long, Set<Long>> marks = r.relatedType == 2 ? state.goodsWanted : state.goodsOwned;
            List<Goods> marked = filter(state.goods.values(), item -> state.likes(marks, item.id).contains(target));
            total = marked.size();
            for (Goods item : page(r.page, marked, g -> g.id, null)) {
                resources.add(new UserRelatedResource(item.id, item.coverImgUrl, state.likes(marks, item.id).size(), item.status));
            }
        } else if (r.relatedType == 5) {
            List<GoodsAlbum> favoured = filter(state.albums.values(), album -> state.likes(state.albumFavors, album.id).contains(target));
            total = favoured.size();
            for (GoodsAlbum album : page(r.page, favoured, a -> a.id, null)) {
                resources.add(new UserRelatedResource(album.id, album.imgUrl, album.goodsCount, album.status));
            }
        } else if (r.relatedType == 6) {
            List<Question> questions = filter(state.questions.values(), q -> q.userBase.udbId == target);
            total = questions.size();
            for (Question question : page(r.page, questions, item -> item.id, null)) {
                String image = question.resources == null || question.resources.isEmpty() ? "" : question.resources.get(0).url;
                UserRelatedResource resource = new UserRelatedResource(question.id, image, countComments(question.id, TARGET_QUESTION), question.status);
                resource.title = question.title;
                resources.add(resource);
            }
        }
        return new MyRelatedResponse(ok(), new UserRelated(r.relatedType, total, resources));
    }

    // questions

    private CommonResponse pubQuestion(PubQuestionRequest r) {
        Long uid = auth(r.userId);
        if (uid == null) {
            return code(NOT_LOGGED_IN);
        }
        Question question = copy(r.question);
        question.id = state.newId();
        question.userBase = userView(uid, 0);
        question.gmtCreate = question.gmtModified = System.currentTimeMillis();
        state.questions.put(question.id, question);
        return ok();
    }

    private Question questionView(Question stored) {
        Question question = copy(stored);
        question.counter = new QuestionCounter(countComments(question.id, TARGET_QUESTION));
        return question;
    }

    private QuestionListResponse questions(Page page, List<Question> found) {
        ArrayList<Question> views = new ArrayList<>();
        for (Question question : page(page, found, q -> q.id, null)) {
            views.add(questionView(question));
        }
        return new QuestionListResponse(ok(), views, found.size());
    }

    // messages

    /** The message types of the app's four message tabs: likes, comments, new fans, notices. */
    static final int[] MESSAGE_TYPES = {2, 4, 6, 8};

    /**
     * The user's messages as the app's tabs read them, newest first. Each kept note becomes type 4
     * (a comment or reply), 8 (a notice), 6 (a follow: its object is the follower) or 2 (a like of
     * a post), with the tab's JSON model as its content. The list is of the offsets marked current:
     * a refresh (pullType 1) from the newest, a next page from below their lastPageMinId; the
     * counts are of each asked type's messages above its clientMaxId (all four when none is asked).
     */
    private GetMessageResponse getUserMessage(GetMessagesRequest r) {
        Long uid = auth(r.userId);
        GetMessageResponse response = new GetMessageResponse();
        if (uid == null) {
            response.result = code(NOT_LOGGED_IN);
            return response;
        }
        List<Message> all = new ArrayList<>();
        for (ServerState.Note note : state.messages.getOrDefault(uid, new ArrayList<ServerState.Note>())) {
            all.add(appMessage(uid, note));
        }
        List<ClientMessageOffset> offsets = new ArrayList<>();
        if (r.clientOffsets != null) {
            offsets.addAll(r.clientOffsets);
        }
        if (offsets.isEmpty()) {
            for (int type : MESSAGE_TYPES) {
                offsets.add(new ClientMessageOffset(type, 0, 0, false, 1));
            }
        }
        List<Message> shown = new ArrayList<>();
        response.msgCounts = new ArrayList<>();
        for (ClientMessageOffset offset : offsets) {
            if (offset.isCurrent) {
                shown.addAll(filter(all, m -> m.type == offset.type && (offset.pullType == 1
                        || offset.lastPageMinId == 0 || m.id < offset.lastPageMinId)));
            }
            response.msgCounts.add(new MessageCount(offset.type, filter(all, m -> m.type == offset.type && m.id > offset.clientMaxId).size()));
        }
        Page page = new Page();
        page.pageSize = r.page == null ? 0 : r.page.pageSize;
        response.result = ok();
        response.messages = new ArrayList<>(page(page, shown, m -> m.id, null));
        if (!r.needNewMsgCount) {
            response.msgCounts = new ArrayList<>();
        }
        return response;
    }

    /** A kept note as the app's message: its tab's type and the JSON of that tab's model. */
    private Message appMessage(long uid, ServerState.Note note) {
        Map<String, Object> model = new HashMap<>();
        UserBase from = userView(note.fromUid, uid);
        model.put("userId", note.fromUid);
        model.put("nickName", name(note.fromUid));
        model.put("avatar", from.avatar);
        model.put("description", note.message.content);
        int type;
        if (note.message.type == 0) {
            type = 4;
            Comment comment = state.comments.get(note.objectId);
            if (comment != null) {
                model.put("commentId", comment.commentId);
                model.put("postId", comment.targetType == TARGET_QUESTION ? 0 : comment.targetId);
                model.put("description", comment.content);
                model.put("replyTo", comment.replyTo == null ? "" : comment.replyTo.nickName);
                model.put("image", postImage(comment.targetId));
                // The app's link to what was commented on (SchemeParser's hosts and keys).
                model.put("url", comment.targetType == TARGET_QUESTION ? "hyaction://question?qid=" + comment.targetId
                        : "hyaction://post?postId=" + comment.targetId);
            }
        } else if (note.message.type == 1) {
            type = 8;
            model.put("title", note.message.content);
            // A notice about a post, question, topic or goods links to its screen, which a tap opens (jump type 1).
            String url = state.posts.containsKey(note.objectId) ? "hyaction://post?postId=" + note.objectId
                    : state.questions.containsKey(note.objectId) ? "hyaction://question?qid=" + note.objectId
                    : state.topics.containsKey(note.objectId) ? "hyaction://topic?topicId=" + note.objectId
                    : state.goods.containsKey(note.objectId) ? "hyaction://goods/detail?goodsId=" + note.objectId : null;
            if (url != null) {
                model.put("jumpType", 1);
                model.put("url", url);
            }
        } else if (note.objectId == note.fromUid) {
            type = 6;
            model.put("followeeUdbId", note.fromUid);
            // The new fans tab shows "followed" as whether the user follows the fan back.
            model.put("followed", from.beenFollowed);
            model.put("beenFollowed", from.followed);
        } else {
            type = 2;
            model.put("postId", note.objectId);
            model.put("image", postImage(note.objectId));
            model.put("url", "hyaction://post?postId=" + note.objectId);
        }
        Message message = new Message();
        message.id = note.message.id;
        message.type = type;
        message.msgTime = note.message.msgTime;
        message.timeTip = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(message.msgTime));
        message.content = new com.google.gson.Gson().toJson(model);
        return message;
    }

    /** The mobile page that shows a post (type 0) or question (5) to whom it is shared; null when it is missing. */
    private String shareUrl(int entityType, long entityId) {
        boolean found = entityType == TARGET_QUESTION ? state.questions.containsKey(entityId) : entityType == 0 && state.posts.containsKey(entityId);
        return found ? "https://m.app.example/#/share?type=" + entityType + "&id=" + entityId : null;
    }

    private String postImage(long postId) {
        Post post = state.posts.get(postId);
        return post == null || post.resources == null || post.resources.isEmpty() ? "" : post.resources.get(0).url;
    }

    // helpers

    private static CommonResponse ok() {
        return new CommonResponse(0, "");
    }

    private static CommonResponse code(int code) {
        return new CommonResponse(code, code == NOT_LOGGED_IN ? "user_not_login" : "not found");
    }

    /** Adds each comma-separated value of text (none when it is empty). */
    private static void addAll(Set<String> into, String text) {
        for (String value : text == null ? new String[0] : text.split(",")) {
            if (!value.trim().isEmpty()) {
                into.add(value.trim());
            }
        }
    }

    private static boolean contains(String text, String search) {
        return text != null && search != null && !search.isEmpty() && text.contains(search);
    }

    private static <T> List<T> filter(Collection<T> items, Predicate<T> keep) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (keep.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    interface Id<T> {
        long of(T item);
    }

    /**
     * One page of items, newest (highest id) first; posts are shown as the viewer sees them when a
     * viewer is given.
     */
    private <T> ArrayList<T> page(Page page, List<T> items, Id<T> id, Long viewer) {
        List<T> ordered = new ArrayList<>(items);
        ordered.sort((a, b) -> Long.compare(id.of(b), id.of(a)));
        if (page != null && page.lastPageTargetId > 0) {
            ordered = filter(ordered, item -> id.of(item) < page.lastPageTargetId);
        }
        return views(pageInOrder(page, ordered, page != null && page.lastPageTargetId > 0), viewer);
    }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> views(List<T> result, Long viewer) {
        if (viewer != null) {
            ArrayList<T> views = new ArrayList<>();
            for (T item : result) {
                views.add(item instanceof Post ? (T) postView((Post) item, viewer) : item);
            }
            return views;
        }
        return new ArrayList<>(result);
    }

    private static <T> ArrayList<T> pageInOrder(Page page, List<T> ordered) {
        return pageInOrder(page, ordered, false);
    }

    private static <T> ArrayList<T> pageInOrder(Page page, List<T> ordered, boolean fromCursor) {
        int size = page == null || page.pageSize <= 0 ? 20 : page.pageSize;
        int from = page == null || fromCursor ? 0 : Math.max(0, page.curPage) * size;
        return new ArrayList<>(ordered.subList(Math.min(from, ordered.size()), Math.min(from + size, ordered.size())));
    }

    /** A deep copy through the struct's own encoding, so that state and replies never share objects. */
    @SuppressWarnings("unchecked")
    static <T extends JceStruct> T copy(T struct) {
        try {
            T copy = (T) struct.getClass().getDeclaredConstructor().newInstance();
            copy.readFrom(new JceInputStream(struct.toByteArray()));
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
