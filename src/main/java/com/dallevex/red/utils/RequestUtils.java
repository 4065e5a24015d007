/*
 * Builds the request objects the app sends to its server and keeps the paging cursors those
 * requests carry between calls. Every builder attaches the UserId returned by getUserId, whose
 * device fields are filled once and whose login fields are refreshed on each call. Cursors live in
 * three places: SharedPrefUtil keys for comments, messages, profile tabs, questions, topics and
 * recommended users; DbService for the home recommend times and the set of read post ids; and
 * static fields for the follow feed. The usual cycle is that a save method records ids from a
 * response, a getter or builder reads them for the next page, and a remove, reset or page 0 call
 * starts over.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;

import com.dallevex.red.Constants;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.data.model.BaseIdRequest;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.ClientMessageOffset;
import com.dallevex.red.data.model.GetFeedListRequest;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.LoginRequest;
import com.dallevex.red.data.model.Message;
import com.dallevex.red.data.model.Page;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.model.PostRecommendRequest;
import com.dallevex.red.data.model.PostShape;
import com.dallevex.red.data.model.QuestionResource;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserId;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedShape;
import com.dallevex.red.sdk.RedLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class RequestUtils {

    /**
     * Built lazily by getUserId and reused by every builder; clearCacheUserInfo sets it to null so
     * the next call rebuilds the fields that are only set once.
     */
    public static UserId mUserId;

    /**
     * JSON of the user fields cached by getUserIdJson; it keeps the values from when it was first
     * built until clearCacheUserInfo sets it to null.
     */
    public static String mUserIdJsonString;

    /**
     * Both caches are cleared together; clearing only mUserId would leave getUserIdJson returning
     * the earlier uid and token.
     */
    public static void clearCacheUserInfo() {
        mUserId = null;
        mUserIdJsonString = null;
    }

    /**
     * Only the post, like, wanted and owned tab cursors are reset here; the question and
     * collection cursors stay as they are and are cleared one at a time through
     * removeProfileLastPageTargetId.
     */
    public static void clearProfileAllLastId() { // 清空用户界面的分页lastId
        setProfilePostLastId(0);
        setProfileLikeLastId(0);
        setProfileWantedLastId(0);
        setProfileOwnedLastId(0);
    }

    /**
     * The entity type and id go in as given, with no check that the type is known.
     */
    public static BaseIdRequest getBaseIdRequest(int entityType, long entityId) {
        BaseIdRequest baseIdRequest = new BaseIdRequest();
        baseIdRequest.setUserId(getUserId());
        baseIdRequest.setEntityId(entityId);
        baseIdRequest.setEntityType(entityType);
        return baseIdRequest;
    }

    /**
     * Holds only the user, the page and the count flag; getMessagesRequest adds the per-type
     * offsets on top of this.
     */
    public static @NotNull
    GetMessagesRequest getBaseMessagesRequest(boolean needNewMsgCount, int pageNo) {
        GetMessagesRequest request = new GetMessagesRequest();
        request.setUserId(getUserId());
        request.setPage(getPage(pageNo));
        request.setNeedNewMsgCount(needNewMsgCount);
        return request;
    }

    public static BasePageRequest getBasePageRequest(int pageNo, long id) {
        BasePageRequest request = new BasePageRequest();
        request.setUserId(getUserId());
        // With a long and an int this resolves to getPage(long, int), so id becomes the last page
        // target id, pageNo the current page, and the size is Constants.Value.PAGE_SIZE.
        request.setPage(getPage(id, pageNo));
        return request;
    }

    /**
     * Carries the user id alone, with no page or cursor.
     */
    public static BaseRequest getBaseRequest() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setUserId(getUserId());
        return baseRequest;
    }

    /**
     * Reads the stored cursor for one comment list; an unknown type throws IllegalStateException,
     * while saveCommentLastId ignores the same type.
     */
    public static long getCommentLastId(int type) {
        long lastId = 0;
        switch (type) {
            case Constants.CommentType.POST_COMMENT:
                lastId = SharedPrefUtil.getLong("comment_post_last_id");
                break;
            case Constants.CommentType.GOODS_COMMENT:
                lastId = SharedPrefUtil.getLong("comment_goods_last_id");
                break;
            case Constants.CommentType.QUESTION_COMMENT:
                lastId = SharedPrefUtil.getLong("comment_question_last_id");
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        return lastId;
    }

    public static GetFeedListRequest getFeedListRequest(int pageNo) {
        GetFeedListRequest request = new GetFeedListRequest();
        request.setUserId(getUserId());
        if (pageNo == 0) { // 重新获取，要清空上次分页的值
            setFollowFeedLastId(0);
        }
        // The follow feed cursor goes into the page through getPage(long, int); when pageNo was 0
        // it was just set to 0, so the first page is asked for with no cursor.
        request.setPage(getPage(getFollowFeedLastId(), pageNo));
        return request;
    }

    /**
     * Held only in memory, so this cursor is 0 again in each new process, unlike the cursors
     * stored through SharedPrefUtil.
     */
    public static long sFollowFeedLastId; // 关注页

    public static long getFollowFeedLastId() {
        return sFollowFeedLastId;
    }

    /**
     * Converts images into resources of type 1; images with an empty web URL are logged and
     * skipped, so the result can be shorter than the input. The list itself must not be null,
     * since the for-each loop would throw.
     */
    public static ArrayList<Resource> getImageResourceList(List<ImageModel> imageList) {
        ArrayList<Resource> list = new ArrayList<>();
        for (ImageModel image : imageList) {
            if (TextUtils.isEmpty(image.getWebUrl())) {
                RedLog.i("图片url == null, " + image.toString());
                continue;
            }
            Resource resource = new Resource();
            resource.setUrl(image.getWebUrl());
            resource.setResourceType(1);
            resource.setWidth(image.getWidth());
            resource.setHeight(image.getHeight());
            list.add(resource);
        }
        return list;
    }

    /**
     * The phone is set only when non-empty, so a null or blank phone leaves that field unset while
     * the user id, login type and profile fields are always sent.
     */
    public static LoginRequest getLoginRequest(int loginType, String phone) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserId(getUserId());
        loginRequest.loginType = loginType;
        loginRequest.setUserBase(getUserBase());
        if (!TextUtils.isEmpty(phone)) {
            loginRequest.setPhone(phone);
        }
        return loginRequest;
    }

    /**
     * Returns the stored max id in slot 0 and min id in slot 1 for one message type; any other
     * type leaves both slots 0.
     */
    public static long[] getMessageRequestId(int type) {
        long[] ids = new long[2];
        switch (type) {
            case Constants.MessageType.LIKE:
                ids[0] = getMsgLikeMaxId();
                ids[1] = getMsgLikeMinId();
                break;
            case Constants.MessageType.COMMENT:
                ids[0] = getMsgCommentMaxId();
                ids[1] = getMsgCommentMinId();
                break;
            case Constants.MessageType.NEW_FANS:
                ids[0] = getMsgNewFansMaxId();
                ids[1] = getMsgNewFansMinId();
                break;
            case Constants.MessageType.NOTIFY:
                ids[0] = getMsgNotifyMaxId();
                ids[1] = getMsgNotifyMinId();
                break;
            default:
                break;
        }
        return ids;
    }

    public static @NotNull
    GetMessagesRequest getMessagesRequest(int msgType, boolean isCurrent, boolean needNewMsgCount, int pageNo) {
        // Asking for the current page of all tabs at once is rejected before any request is built.
        if (msgType == Constants.MessageType.ALL && isCurrent) {
            throw new IllegalArgumentException("不能取所有页面的消息列表");
        }
        GetMessagesRequest request = getBaseMessagesRequest(needNewMsgCount, pageNo);
        ArrayList<ClientMessageOffset> list = new ArrayList<>();
        if (msgType == Constants.MessageType.ALL) { // 获取所有4个tab的消息列表
            // The loop runs i = 1 to 4, so type = i * 2 takes 2, 4, 6 and 8 in turn, and each
            // offset gets that type's stored max and min ids from getMessageRequestId.
            for (int i = 1; i < 5; i++) {
                ClientMessageOffset offset = new ClientMessageOffset();
                int type = i * 2;
                offset.setType(type);
                long[] requestId = getMessageRequestId(type);
                offset.setClientMaxId(requestId[0]);
                offset.setLastPageMinId(requestId[1]);
                offset.setIsCurrent(isCurrent);
                // Pull type is 1 when new message counts are wanted and 0 otherwise; every offset
                // in the request gets the same value.
                offset.setPullType(needNewMsgCount ? 1 : 0);
                list.add(offset);
            }
        } else {
            // A single type gets one offset built the same way; a type outside
            // getMessageRequestId's cases is still sent, with both ids 0.
            ClientMessageOffset offset = new ClientMessageOffset();
            offset.setType(msgType);
            long[] requestId = getMessageRequestId(msgType);
            RedLog.d("msgType:" + msgType + ", maxId:" + requestId[0] + ", minId:" + requestId[1]);
            offset.setClientMaxId(requestId[0]);
            offset.setLastPageMinId(requestId[1]);
            offset.setIsCurrent(isCurrent);
            offset.setPullType(needNewMsgCount ? 1 : 0);
            list.add(offset);
        }
        request.setClientOffsets(list);
        return request;
    }

    /**
     * These eight getters read the keys that saveMessageTypeId writes; getMessageRequestId pairs
     * them as max and min per type.
     */
    public static long getMsgCommentMaxId() {
        return SharedPrefUtil.getLong("msg_comment_max_id");
    }

    public static long getMsgCommentMinId() {
        return SharedPrefUtil.getLong("msg_comment_min_id");
    }

    public static long getMsgLikeMaxId() {
        return SharedPrefUtil.getLong("msg_like_max_id");
    }

    public static long getMsgLikeMinId() {
        return SharedPrefUtil.getLong("msg_like_min_id");
    }

    public static long getMsgNewFansMaxId() {
        return SharedPrefUtil.getLong("msg_new_fans_max_id");
    }

    public static long getMsgNewFansMinId() {
        return SharedPrefUtil.getLong("msg_new_fans_min_id");
    }

    public static long getMsgNotifyMaxId() {
        return SharedPrefUtil.getLong("msg_notify_max_id");
    }

    public static long getMsgNotifyMinId() {
        return SharedPrefUtil.getLong("msg_notify_min_id");
    }

    /**
     * Negative page numbers are clamped, so -1 asks for page 0; the size is always
     * Constants.Value.PAGE_SIZE.
     */
    public static Page getPage(int pageNo) {
        Page page = new Page();
        page.setPageSize(Constants.Value.PAGE_SIZE);
        page.setCurPage(pageNo < 0 ? 0 : pageNo);
        return page;
    }

    /**
     * A null list gives an empty list; only id, name and style are copied from each item.
     */
    public static ArrayList<PostGoods> getPostGoodsList(List<RedGoods> list) {
        ArrayList<PostGoods> goodsList = new ArrayList<>();
        if (list != null) {
            for (RedGoods redGoods : list) {
                PostGoods postGoods = new PostGoods();
                postGoods.setId(redGoods.getId());
                postGoods.setName(redGoods.getName());
                postGoods.setStyle(redGoods.getStyle());
                goodsList.add(postGoods);
            }
        }
        return goodsList;
    }

    /**
     * Each of the four times defaults to 0 when the map or its key is missing, and a 0 time is
     * sent as no cursor for that side.
     */
    public static PostRecommendRequest getPostRecommendRequest(boolean isRefresh, boolean isLatest) {
        Map<String, Long> timesMap = DbService.getHomeRecommendTimes();
        long hotMaxRecTime = 0L;
        long hotMinRecTime = 0L;
        long plainMaxRecTime = 0L;
        long plainMinRecTime = 0L;
        if (timesMap != null) {
            if (timesMap.containsKey("hot_max_rectime")) {
                hotMaxRecTime = timesMap.get("hot_max_rectime");
            }
            if (timesMap.containsKey("hot_min_rectime")) {
                hotMinRecTime = timesMap.get("hot_min_rectime");
            }
            if (timesMap.containsKey("plain_max_rectime")) {
                plainMaxRecTime = timesMap.get("plain_max_rectime");
            }
            if (timesMap.containsKey("plain_min_rectime")) {
                plainMinRecTime = timesMap.get("plain_min_rectime");
            }
        }

        RedLog.d("请求热门帖子最大时间：" + hotMaxRecTime);
        RedLog.d("请求热门帖子最小时间：" + hotMinRecTime);
        RedLog.d("请求普通帖子最大时间：" + plainMaxRecTime);
        RedLog.d("请求普通帖子最小时间：" + plainMinRecTime);

        // Only a refresh that has some stored max goes through the age check; loading more keeps
        // the stored times however old they are.
        if (isRefresh && (hotMaxRecTime > 0 || plainMaxRecTime > 0)) { // 是刷新，某个最大id大于0才做逻辑
            long now = System.currentTimeMillis();
            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, computed in int arithmetic and still below
            // Integer.MAX_VALUE.
            long max = 2 * 24 * 60 * 60 * 1000; // 2天
            // If either max is more than two days behind now, all four times are reset to 0. A
            // side whose max is 0 also passes this test, since now minus 0 is far above the limit,
            // so a stored hot max with no plain max resets everything.
            if (now - hotMaxRecTime > max || now - plainMaxRecTime > max) { // 大于两天，重新取
                hotMaxRecTime = 0L;
                hotMinRecTime = 0L;
                plainMaxRecTime = 0L;
                plainMinRecTime = 0L;
            }
        }

        PostRecommendRequest request = new PostRecommendRequest();
        request.setUserId(getUserId());
        request.setHotMaxRecTime(hotMaxRecTime);
        request.setHotMinRecTime(hotMinRecTime);
        request.setPlainMaxRecTime(plainMaxRecTime);
        request.setPlainMinRecTime(plainMinRecTime);
        request.setPageSize(Constants.Value.PAGE_SIZE_RECOMMEND);
        // isLatest maps to query type 1, otherwise 0; the page size here is
        // Constants.Value.PAGE_SIZE_RECOMMEND, not the general PAGE_SIZE.
        request.setQueryType(isLatest ? 1 : 0);
        return request;
    }

    /**
     * A null list gives an empty list; id, name and image URL are copied from each shape.
     */
    public static ArrayList<PostShape> getPostShapeList(List<RedShape> shapeList) {
        ArrayList<PostShape> postShapeList = new ArrayList<>();
        if (shapeList != null) {
            for (RedShape shape : shapeList) {
                PostShape postShape = new PostShape();
                postShape.setId(shape.getId());
                postShape.setName(shape.getName());
                postShape.setImgUrl(shape.getImgUrl());
                postShapeList.add(postShape);
            }
        }
        return postShapeList;
    }

    public static long getProfileCollectionedLastId() {
        return SharedPrefUtil.getLong("profile_collectioned_last_id");
    }

    /**
     * Reads all six tab cursors, including collection, which saveProfileLastPageTargetId never
     * writes; that one changes only through setProfileCollectionedLastId or
     * removeProfileLastPageTargetId. An unknown tab throws IllegalStateException.
     */
    public static long getProfileLastPageTargetId(int pageType) { // 获取用户页，各个tab的分页lastId
        long lastPageTargetId = 0;
        switch (pageType) {
            case Constants.RelateType.POST:
                lastPageTargetId = getProfilePostLastId();
                break;
            case Constants.RelateType.LIKED:
                lastPageTargetId = getProfileLikeLastId();
                break;
            case Constants.RelateType.QUESTION:
                lastPageTargetId = getProfileQuestionLastId();
                break;
            case Constants.RelateType.OWNED:
                lastPageTargetId = getProfileOwnedLastId();
                break;
            case Constants.RelateType.WANTED:
                lastPageTargetId = getProfileWantedLastId();
                break;
            case Constants.RelateType.COLLECTION:
                lastPageTargetId = getProfileCollectionedLastId();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + pageType);
        }
        return lastPageTargetId;
    }

    /**
     * The profile cursor getters read keys written by saveProfileLastPageTargetId and the setters
     * further down, and reset to 0 by removeProfileLastPageTargetId or clearProfileAllLastId.
     */
    public static long getProfileLikeLastId() {
        return SharedPrefUtil.getLong("profile_like_last_post_id");
    }

    public static long getProfileOwnedLastId() {
        return SharedPrefUtil.getLong("profile_owned_last_post_id");
    }

    public static long getProfilePostLastId() {
        return SharedPrefUtil.getLong("profile_post_last_post_id");
    }

    public static long getProfileQuestionLastId() {
        return SharedPrefUtil.getLong("profile_question_last_id");
    }

    public static long getProfileWantedLastId() {
        return SharedPrefUtil.getLong("profile_wanted_last_post_id");
    }

    /**
     * Paired with setQuestionLastId; no method in this class resets this key.
     */
    public static long getQuestionLastId() {
        return SharedPrefUtil.getLong("question_list_last_id");
    }

    /**
     * Unlike getImageResourceList, this returns null when Lists.isNotEmpty rejects the list, and
     * copies every image, including ones with an empty URL; callers must handle the null.
     */
    public static ArrayList<QuestionResource> getQuestionResourceList(List<ImageModel> imageList) {
        if (Lists.isNotEmpty(imageList)) {
            ArrayList<QuestionResource> list = new ArrayList<>();
            for (ImageModel image : imageList) {
                QuestionResource resource = new QuestionResource();
                resource.setUrl(image.getWebUrl());
                resource.setWidth(image.getWidth());
                resource.setHeight(image.getHeight());
                list.add(resource);
            }
            return list;
        }
        return null;
    }

    public static long getRecommendUserListLastId() {
        return SharedPrefUtil.getLong("recommend_user_last_id");
    }

    public static long getTopicRelatePostLastId() {
        return SharedPrefUtil.getLong("topic_relate_post_last_id");
    }

    /**
     * Built fresh from UserUtils on each call; unlike UserId, nothing here is cached.
     */
    public static UserBase getUserBase() {
        UserBase userBase = new UserBase();
        userBase.setUdbId(UserUtils.getUdbId());
        userBase.setNickName(UserUtils.getNickName());
        userBase.setAvatar(UserUtils.getAvatar());
        return userBase;
    }

    /**
     * The guid, UA and device model are set only when the object is first made, while uid, token,
     * token type and user type are copied from UserUtils on every call, so a new login is picked
     * up without clearing the cache.
     */
    public static UserId getUserId() {
        if (mUserId == null) {
            mUserId = new UserId();
            mUserId.setGuid(UserUtils.getGuid());
            mUserId.setHuYaUA(PackageUtils.getHuyaUA());
            mUserId.setDeviceSpec(DeviceUtils.getDeviceModel());
        }
        mUserId.setUid(UserUtils.getUdbId());
        mUserId.setToken(UserUtils.getToken());
        mUserId.setTokenType(UserUtils.getTokenType());
        mUserId.setType(UserUtils.getUserType());
        return mUserId;
    }

    /**
     * Builds a JSON object of uid, token, tokenType and huYaUA only when the cache is null or
     * empty; later calls return the cached string even if UserUtils now holds other values. An
     * exception while filling the map is dropped, and whatever entries were added are still
     * serialized.
     */
    public static String getUserIdJson() {
        if (TextUtils.isEmpty(mUserIdJsonString)) {
            UserId userId = getUserId();
            Map<String, String> map = new HashMap<>();
            try {
                map.put("uid", String.valueOf(userId.getUid()));
                map.put("token", userId.getToken());
                map.put("tokenType", String.valueOf(userId.getTokenType()));
                map.put("huYaUA", userId.getHuYaUA());
            } catch (Exception e) {
                // ignore
            }
            mUserIdJsonString = StringUtils.toJson(map);
        }
        return mUserIdJsonString;
    }

    /**
     * Starts true and is set back to true by resetCurrentReadList; this class only reads and
     * writes it through its getter and setters.
     */
    public static boolean sFirstInto = true;

    public static boolean isFirstInto() {
        return sFirstInto;
    }

    /**
     * Clears by storing 0 rather than deleting the key; an unknown type stores nothing, as in
     * saveCommentLastId.
     */
    public static void removeCommentLastId(int type) {
        saveCommentLastId(type, 0);
    }

    /**
     * Stores 0 for one tab, collection included; an unknown tab throws IllegalStateException.
     */
    public static void removeProfileLastPageTargetId(int pageType) {
        switch (pageType) {
            case Constants.RelateType.POST:
                setProfilePostLastId(0);
                break;
            case Constants.RelateType.LIKED:
                setProfileLikeLastId(0);
                break;
            case Constants.RelateType.QUESTION:
                setProfileQuestionLastId(0);
                break;
            case Constants.RelateType.OWNED:
                setProfileOwnedLastId(0);
                break;
            case Constants.RelateType.WANTED:
                setProfileWantedLastId(0);
                break;
            case Constants.RelateType.COLLECTION:
                setProfileCollectionedLastId(0);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + pageType);
        }
    }

    /**
     * Deletes the key, while the other clearing methods here store 0 instead.
     */
    public static void removeRecommendUserListLastId() {
        SharedPrefUtil.remove("recommend_user_last_id");
    }

    public static void resetCurrentReadList() {
        sFirstInto = true;
    }

    /**
     * An unknown type matches no case, so nothing is stored and no error is raised.
     */
    public static void saveCommentLastId(int type, long lastId) { // lastId传0，就表示清空缓存的分页id
        switch (type) {
            case Constants.CommentType.POST_COMMENT:
                SharedPrefUtil.putLong("comment_post_last_id", lastId);
                break;
            case Constants.CommentType.GOODS_COMMENT:
                SharedPrefUtil.putLong("comment_goods_last_id", lastId);
                break;
            case Constants.CommentType.QUESTION_COMMENT:
                SharedPrefUtil.putLong("comment_question_last_id", lastId);
                break;
            default:
                break;
        }
    }

    /**
     * Records the highest and lowest id for each of the four message types (2, 4, 6 and 8) in the
     * list. Other types are ignored. A type is written only if it appeared with a positive id. The
     * min is replaced; the max only grows, so a next page of older messages leaves the newest read
     * one as the last seen. For example, like ids 5, 9 and 7 store max 9 and min 5.
     */
    public static void saveMessageTypeId(List<Message> list, int msgType) { // 保存消息列表中的maxId和minId;
        // A null or empty list stores nothing, so the earlier cursors stay in place.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Max ids start at 0 and min ids at Long.MAX_VALUE, so the first id seen for a type
        // replaces both.
        long maxLike = 0L;
        long minLike = Long.MAX_VALUE;
        long maxComment = 0L;
        long minComment = Long.MAX_VALUE;
        long maxFans = 0L;
        long minFans = Long.MAX_VALUE;
        long maxNotify = 0L;
        long minNotify = Long.MAX_VALUE;
        for (Message message : list) {
            switch (message.getType()) {
                case Constants.MessageType.LIKE:
                    if (message.getId() > maxLike) {
                        maxLike = message.getId();
                    }
                    if (message.getId() < minLike) {
                        minLike = message.getId();
                    }
                    break;
                case Constants.MessageType.COMMENT:
                    if (message.getId() > maxComment) {
                        maxComment = message.getId();
                    }
                    if (message.getId() < minComment) {
                        minComment = message.getId();
                    }
                    break;
                case Constants.MessageType.NEW_FANS:
                    if (message.getId() > maxFans) {
                        maxFans = message.getId();
                    }
                    if (message.getId() < minFans) {
                        minFans = message.getId();
                    }
                    break;
                case Constants.MessageType.NOTIFY:
                    if (message.getId() > maxNotify) {
                        maxNotify = message.getId();
                    }
                    if (message.getId() < minNotify) {
                        minNotify = message.getId();
                    }
                    break;
                default:
                    break;
            }
        }
        // The stored max becomes the larger of the batch max and the stored value, while the min
        // is overwritten: with 12 stored and a like batch of 5, 9 and 7, the max stays 12 and the
        // min becomes 5.
        if (maxLike > 0 && minLike > 0) {
            SharedPrefUtil.putLong("msg_like_max_id", Math.max(maxLike, getMsgLikeMaxId()));
            SharedPrefUtil.putLong("msg_like_min_id", minLike == Integer.MAX_VALUE ? 0 : minLike);
        }
        if (maxComment > 0 && minComment > 0) {
            SharedPrefUtil.putLong("msg_comment_max_id", Math.max(maxComment, getMsgCommentMaxId()));
            SharedPrefUtil.putLong("msg_comment_min_id", minComment == Integer.MAX_VALUE ? 0 : minComment);
        }
        if (maxFans > 0 && minFans > 0) {
            SharedPrefUtil.putLong("msg_new_fans_max_id", Math.max(maxFans, getMsgNewFansMaxId()));
            SharedPrefUtil.putLong("msg_new_fans_min_id", minFans == Integer.MAX_VALUE ? 0 : minFans);
        }
        if (maxNotify > 0 && minNotify > 0) {
            SharedPrefUtil.putLong("msg_notify_max_id", Math.max(maxNotify, getMsgNotifyMaxId()));
            SharedPrefUtil.putLong("msg_notify_min_id", minNotify == Integer.MAX_VALUE ? 0 : minNotify);
        }
    }

    /**
     * Posts with a HOT recommend type feed the hot range and all others the plain range. Times are
     * taken from every post, including those removed below as already read, so the saved range
     * covers everything the server returned.
     */
    public static List<Post> savePostParamsAndFilter(List<Post> postList) {
        long maxHotRecTime = 0L;
        long minHotRecTime = Long.MAX_VALUE;
        long maxPlainRecTime = 0L;
        long minPlainRecTime = Long.MAX_VALUE;
        // The read-id set is loaded once, grown during the loop and written back whole at the end
        // of the call.
        Set<Long> readIds = DbService.getAllReadRecommendPostSet();
        Iterator<Post> iterator = postList.iterator();
        while (iterator.hasNext()) { // 遍历帖子，记录最大最小推荐时间，并过滤已经读过的
            Post post = iterator.next();
            if (post.getRecommendType() == Constants.RecommendType.HOT) {
                if (post.getRecommendTime() > maxHotRecTime) {
                    maxHotRecTime = post.getRecommendTime();
                }
                if (post.getRecommendTime() < minHotRecTime) {
                    minHotRecTime = post.getRecommendTime();
                }
            } else {
                if (post.getRecommendTime() > maxPlainRecTime) {
                    maxPlainRecTime = post.getRecommendTime();
                }
                if (post.getRecommendTime() < minPlainRecTime) {
                    minPlainRecTime = post.getRecommendTime();
                }
            }
            // Each kept id is added to readIds, so a second copy within the same batch is removed
            // too: ids 3, 7, 3 with none read keep 3 and 7. postList must support Iterator.remove.
            if (readIds.contains(post.getId())) { // 过滤掉重复的
                iterator.remove();
                RedLog.w("出现重复数据，从本次返回list中删除, id:" + post.getId() + ", content:" + post.getContent());
            } else {
                readIds.add(post.getId());
            }
        }
        // Times are saved only when at least one post survived filtering; if every post was
        // already read, the stored cursors do not move even though times were found.
        if (postList.size() > 0) { // 请求数据有数据，才有需要保存最大最小id
            savePostParamsAndFilter(maxHotRecTime == Long.MIN_VALUE ? 0 : maxHotRecTime, minHotRecTime == Long.MAX_VALUE
                    ? 0 : minHotRecTime, maxPlainRecTime == Long.MIN_VALUE ? 0 : maxPlainRecTime, minPlainRecTime == Long.MAX_VALUE ? 0
                    : minPlainRecTime);
        }
        // The set is saved even when the filtered list ends up empty.
        DbService.saveAllReadRecommendPost(readIds);
        return postList;
    }

    /**
     * Collection and any unknown tab fall to the default branch, so nothing is stored for them.
     */
    public static void saveProfileLastPageTargetId(int pageType, long lastPageTargetId) {
        switch (pageType) { // 注意：没有缓存收藏的分页id
            case Constants.RelateType.POST:
                setProfilePostLastId(lastPageTargetId);
                break;
            case Constants.RelateType.LIKED:
                setProfileLikeLastId(lastPageTargetId);
                break;
            case Constants.RelateType.QUESTION:
                setProfileQuestionLastId(lastPageTargetId);
                break;
            case Constants.RelateType.OWNED:
                setProfileOwnedLastId(lastPageTargetId);
                break;
            case Constants.RelateType.WANTED:
                setProfileWantedLastId(lastPageTargetId);
                break;
            default:
                break;
        }
    }

    public static void saveRecommendUserListLastId(long lastId) {
        SharedPrefUtil.putLong("recommend_user_last_id", lastId);
    }

    public static void setFirstInto(boolean firstInto) {
        sFirstInto = firstInto;
    }

    public static void setFollowFeedLastId(long id) {
        sFollowFeedLastId = id;
    }

    public static void setProfileCollectionedLastId(long pageIndex) {
        SharedPrefUtil.putLong("profile_collectioned_last_id", pageIndex);
    }

    public static void setProfileLikeLastId(long pageIndex) {
        SharedPrefUtil.putLong("profile_like_last_post_id", pageIndex);
    }

    public static void setProfileOwnedLastId(long pageIndex) {
        SharedPrefUtil.putLong("profile_owned_last_post_id", pageIndex);
    }

    public static void setProfilePostLastId(long pageIndex) {
        SharedPrefUtil.putLong("profile_post_last_post_id", pageIndex);
    }

    public static void setProfileQuestionLastId(long pageIndex) {
        SharedPrefUtil.putLong("profile_question_last_id", pageIndex);
    }

    public static void setProfileWantedLastId(long pageIndex) {
        SharedPrefUtil.putLong("profile_wanted_last_post_id", pageIndex);
    }

    public static void setQuestionLastId(long questionLastId) {
        SharedPrefUtil.putLong("question_list_last_id", questionLastId);
    }

    public static void setTopicRelatePostLastId(long postLastId) {
        SharedPrefUtil.putLong("topic_relate_post_last_id", postLastId);
    }

    /**
     * Unlike getBasePageRequest(int, long) this sets no cursor, and the page number is clamped by
     * getPage(int).
     */
    public static BasePageRequest getBasePageRequest(int pageNo) {
        BasePageRequest basePageRequest = new BasePageRequest();
        basePageRequest.setUserId(getUserId());
        basePageRequest.setPage(getPage(pageNo));
        return basePageRequest;
    }

    /**
     * Unlike getPage(int), a negative page number is passed through unchanged.
     */
    public static Page getPage(int pageNo, int pageSize) {
        Page page = new Page();
        page.setPageSize(pageSize);
        page.setCurPage(pageNo);
        return page;
    }

    public static BasePageRequest getBasePageRequest(int pageNo, int pageSize) {
        BasePageRequest basePageRequest = new BasePageRequest();
        basePageRequest.setUserId(getUserId());
        basePageRequest.setPage(getPage(pageNo, pageSize));
        return basePageRequest;
    }

    /**
     * The int argument goes to setCurPage and the size is fixed at Constants.Value.PAGE_SIZE;
     * getFeedListRequest and getBasePageRequest(int, long) pass their page number in that slot.
     */
    public static Page getPage(long lastId, int pageSize) {
        Page page = new Page();
        page.setPageSize(Constants.Value.PAGE_SIZE);
        page.setLastPageTargetId(lastId);
        page.setCurPage(pageSize);
        return page;
    }

    /**
     * All three values go in as given, with no clamping.
     */
    public static Page getPage(long lastId, int pageNo, int pageSize) {
        Page page = new Page();
        page.setPageSize(pageSize);
        page.setLastPageTargetId(lastId);
        page.setCurPage(pageNo);
        return page;
    }

    /**
     * Merges the batch times into the stored ones: maxes only grow, mins only shrink, and a 0
     * input never changes its value.
     */
    public static void savePostParamsAndFilter(long maxHotRecTime, long minHotRecTime, long maxPlainRecTime, long minPlainRecTime) { // 保存帖子的最大最小推荐时间
        Map<String, Long> map = DbService.getHomeRecommendTimes();
        long oldMaxHotRecTime = 0L;
        long oldMinHotRecTime = 0L;
        long oldMaxPlainRecId = 0L;
        long oldMinPlainRecId = 0L;
        if (map != null) {
            if (map.containsKey("hot_max_rectime")) {
                oldMaxHotRecTime = map.get("hot_max_rectime");
            }
            if (map.containsKey("hot_min_rectime")) {
                oldMinHotRecTime = map.get("hot_min_rectime");
            }
            if (map.containsKey("plain_max_rectime")) {
                oldMaxPlainRecId = map.get("plain_max_rectime");
            }
            if (map.containsKey("plain_min_rectime")) {
                oldMinPlainRecId = map.get("plain_min_rectime");
            }
        } else {
            // When nothing is stored yet a new map is filled and saved, so the first batch creates
            // all four keys, with 0 for any side it had no time for.
            map = new HashMap<>(4);
        }

        // For example, a stored hot max of 100 and an input of 120 store 120, while an input of 90
        // keeps 100.
        if (maxHotRecTime > 0 && maxHotRecTime > oldMaxHotRecTime) { // 传的值大于缓存的，才更新
            oldMaxHotRecTime = maxHotRecTime;
        }
        // A stored min of 0 counts as unset, so an input of 60 replaces it; with 50 stored, 60
        // keeps 50 and 40 stores 40.
        if (minHotRecTime > 0 && (oldMinHotRecTime == 0 || minHotRecTime < oldMinHotRecTime)) { // 传的值小于旧值，才更新
            oldMinHotRecTime = minHotRecTime;
        }

        if (maxPlainRecTime > 0 && maxPlainRecTime > oldMaxPlainRecId) {
            oldMaxPlainRecId = maxPlainRecTime;
        }
        if (minPlainRecTime > 0 && (oldMinPlainRecId == 0 || minPlainRecTime < oldMinPlainRecId)) {
            oldMinPlainRecId = minPlainRecTime;
        }

        // All four values are written back every time, so unchanged ones are simply saved again.
        map.put("hot_max_rectime", oldMaxHotRecTime);
        map.put("hot_min_rectime", oldMinHotRecTime);
        map.put("plain_max_rectime", oldMaxPlainRecId);
        map.put("plain_min_rectime", oldMinPlainRecId);
        DbService.saveHomeRecommendTimes(map);

        RedLog.d("保存热门帖子最大时间：" + oldMaxHotRecTime);
        RedLog.d("保存热门帖子最小时间：" + oldMinHotRecTime);
        RedLog.d("保存普通帖子最大时间：" + oldMaxPlainRecId);
        RedLog.d("保存普通帖子最小时间：" + oldMinPlainRecId);
    }
}
