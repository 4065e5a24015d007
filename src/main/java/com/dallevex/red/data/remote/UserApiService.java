/*
 * Wraps the user-related API calls: profile fetch and update, upload-resource config, feedback and
 * reports, relations, profile question and related-resource lists, sign status, and messages. Each
 * call builds a request with the current user id and returns the API Observable, most on the io
 * scheduler. Several steps also write side state: the own profile to DbService, upload config to
 * OssManager, and paging cursors and message type ids to RequestUtils. Profile lists continue from
 * the last id of the previous full page, reset on page 0, and message JSON is parsed by the
 * injected Gson into a model picked by message type.
 */
package com.dallevex.red.data.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.red.Constants;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.BasePageRequest;
import com.dallevex.red.data.model.BaseRequest;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.Feedback;
import com.dallevex.red.data.model.FeedbackRequest;
import com.dallevex.red.data.model.GetMessageResponse;
import com.dallevex.red.data.model.GetMessagesRequest;
import com.dallevex.red.data.model.GetOssResourceRequest;
import com.dallevex.red.data.model.Message;
import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.data.model.MyProfileRequest;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.MyRelatedRequest;
import com.dallevex.red.data.model.MyRelatedResponse;
import com.dallevex.red.data.model.MyRelationRequest;
import com.dallevex.red.data.model.MyRelationResponse;
import com.dallevex.red.data.model.Question;
import com.dallevex.red.data.model.QuestionListResponse;
import com.dallevex.red.data.model.UpdateProfileRequest;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.data.model.UserRelated;
import com.dallevex.red.data.model.UserRelatedResource;
import com.dallevex.red.data.model.UserSignStatusResponse;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.model.CommentModel;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.LikeModel;
import com.dallevex.red.model.MessageResponse;
import com.dallevex.red.model.NewFansModel;
import com.dallevex.red.model.NotifyModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.model.RedRelatedResource;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.Lists;
import com.dallevex.red.utils.RequestUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class UserApiService extends BaseApiService {
    /**
     * Set by the constructor's component injection or by UserApiService_MembersInjector.
     * createRedMessage needs it non-null.
     */
    @Inject
    public Gson mGson;

    @Inject
    public UserApiService() {
        // Asks the application's startup component to inject this instance's fields, including
        // when the service is created with new.
        RedApplication.getStartupComponent().inject(this);
    }

    public Observable<MyProfileResponse> getUserProfile(long udbId) {
        return getProfile(udbId);
    }

    /**
     * Fire-and-forget refresh of the signed-in user's profile. A udb id of zero or less is logged
     * and nothing is requested. The response is discarded; its only effect is the database save
     * inside getProfile.
     */
    public void refreshMyProfile() {
        long udbId = UserUtils.getUdbId();

        if (udbId <= 0) {
            RedLog.e("udb id is empty:" + udbId);
            return;
        }
        getProfile(udbId)
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private Observable<MyProfileResponse> getProfile(long udbId) {
        MyProfileRequest request = new MyProfileRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setOthersUdbId(udbId);

        return getApi().getMyProfile(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(profileResponse -> {
                    // Saves only on success, and only when the requested id still equals the
                    // signed-in user's id, so loading another user's profile never overwrites the
                    // stored own profile. The check runs when the response arrives, so an account
                    // change in between skips the save.
                    if (profileResponse.getResult().getResult() == 0) {
                        RedLog.d("refreshMyProfile success");
                        if (udbId == UserUtils.getUdbId()) {
                            DbService.saveMyProfile(profileResponse);
                        }
                    }
                });
    }

    /**
     * Requests upload config for the given resource type, with the request type fixed at 2. On
     * success, the returned assume-role is stored with OssManager under that same resource type.
     * The call subscribes itself and returns nothing to the caller.
     */
    public void refreshUploadResource(int type) {
        GetOssResourceRequest request = new GetOssResourceRequest();
        request.userId = RequestUtils.getUserId();
        request.type = 2;
        request.resouceType = type;

        getApi().getUploadResource(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(getOssResourceResponse -> {
                    RedLog.d(getOssResourceResponse.toString());
                    if (getOssResourceResponse.getResult().getResult() == 0) {

                        OssManager.getInstance().saveOssConfig(getOssResourceResponse.getAssumeRole(),
                                request.resouceType);

                        RedLog.d("refresh oss config success:" + getOssResourceResponse.getAssumeRole());

                    }
                }).observeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Builds a report about one target. The numeric feedback code is sent as its decimal string,
     * so 12 becomes "12".
     */
    public Observable<CommonResponse> reportPost(int targetType, long targetId, int feedbackCode, String content) {
        FeedbackRequest request = new FeedbackRequest();
        request.setUserId(RequestUtils.getUserId());
        Feedback feedback = new Feedback();
        feedback.setTargetType(targetType);
        feedback.setTargetId(targetId);
        feedback.setType(1);  // 1: report feedback.
        feedback.setFeedbackCode(String.valueOf(feedbackCode));
        feedback.setContent(content);

        request.setFeedback(feedback);

        return getApi().feedback(request)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CommonResponse> feedBack(String contact, String content, List<String> pics) {
        FeedbackRequest request = new FeedbackRequest();
        request.setUserId(RequestUtils.getUserId());
        Feedback feedback = new Feedback();
        feedback.setType(0);
        feedback.setUdbId(UserUtils.getUdbId());
        feedback.setContact(contact);
        feedback.setContent(content);
        // Up to three picture URLs fill the three image slots in list order. The loop breaks after
        // the third, so any fourth or later entry is ignored; a null or empty list leaves all
        // slots unset.
        if (pics != null && !pics.isEmpty()) {
            for (int i = 0; i < pics.size(); i++) {
                if (i == 0) {
                    feedback.setImgUrl1(pics.get(i));
                } else if (i == 1) {
                    feedback.setImgUrl2(pics.get(i));
                } else if (i == 2) {
                    feedback.setImgUrl3(pics.get(i));
                    break;
                }
            }
        }
        request.setFeedback(feedback);
        return getApi().feedback(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends a caller-built Feedback as given. Unlike most calls here, no subscribeOn is applied.
     */
    public Observable<CommonResponse> userFeedback(Feedback feedback) {
        FeedbackRequest request = new FeedbackRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setFeedback(feedback);

        return getApi().feedback(request);
    }

    public Observable<CommonResponse> updateProfile(String url, String nickname, String signature, int sex, String birthday) {

        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setUserId(RequestUtils.getUserId());
        UserProfile userProfile = new UserProfile();

        // Edits the user base returned by RequestUtils.getUserBase. An empty nickname or avatar
        // url leaves that field as returned, but gender is always overwritten with sex. Signature
        // and birthday are set only when non-empty.
        UserBase userBase = RequestUtils.getUserBase();
        if (!TextUtils.isEmpty(nickname)) {
            userBase.setNickName(nickname);
        }
        if (!TextUtils.isEmpty(url)) {
            userBase.setAvatar(url);
        }
        userBase.setGender(sex);
        userProfile.setUserBase(userBase);

        if (!TextUtils.isEmpty(signature)) {
            userProfile.setSignature(signature);
        }

        if (!TextUtils.isEmpty(birthday)) {
            userProfile.setBirthday(birthday);
        }
        request.setUserProfile(userProfile);
        RedLog.d("update profile : " + userProfile.toString());
        return getApi().updateProfile(request)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Relation lists page by page number only. targetId picks whose relations are listed and type
     * picks which relation.
     */
    public Observable<MyRelationResponse> getUserRelation(long targetId, int type, int page) {
        MyRelationRequest request = new MyRelationRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setPage(RequestUtils.getPage(page));
        request.setRelationType(type);
        request.setOthersUdbId(targetId);

        return getApi().myRelation(request)
                .subscribeOn(Schedulers.io());
    }

    public Observable<RedResponse> getProfileQuestionList(long targetId, int page) {
        BasePageRequest request = new BasePageRequest();
        request.setUserId(RequestUtils.getUserId());
        request.setEntityId(targetId);

        // clear page cursor cache
        if (page == 0) {
            // Drops the stored question cursor before the next line reads it, so page 0 never
            // continues an older listing. Later pages continue from the id saved by
            // getUserQuestionListResponse.
            RequestUtils.removeProfileLastPageTargetId(Constants.RelateType.QUESTION);
        }
        // set page cursor to profile page target id
        request.setPage(RequestUtils.getPage(RequestUtils.getProfileLastPageTargetId(Constants.RelateType.QUESTION), page));

        return getApi().getUserQuestion(request)
                .subscribeOn(Schedulers.io())
                .map(questionListResponse -> getUserQuestionListResponse(questionListResponse));
    }

    public Observable<RedResponse> getProfileRelatedResource(int src, long targetId, int page) {
        MyRelatedRequest request = new MyRelatedRequest();
        request.setUserId(RequestUtils.getUserId());

        // clear page cursor cache
        if (page == 0) {
            // Same cursor scheme as the question list, but keyed by src, so each related-resource
            // type keeps its own cursor.
            RequestUtils.removeProfileLastPageTargetId(src);
        }
        // set page cursor to profile page target id
        request.setPage(RequestUtils.getPage(RequestUtils.getProfileLastPageTargetId(src), page));
        request.setRelatedType(src);
        request.setOthersUdbId(targetId);

        return getApi().getMyRelatedResource(request)
                .subscribeOn(Schedulers.io())
                .map(myRelatedResponse -> (RedResponse) getRedResponse(myRelatedResponse, src))
                .doOnNext(new Consumer<RedResponse>() {
                    @Override
                    public void accept(RedResponse redResponse) throws Exception {

                    }
                });

    }


    @NotNull
    private RedResponse<RedRelatedResource> getRedResponse(MyRelatedResponse myRelatedResponse, int src) {
        CommonResponse res = myRelatedResponse.getResult();
        RedResponse<RedRelatedResource> response = new RedResponse<>();
        // On success, a null or empty resource list gives an empty data list. On failure the data
        // list is not set and only result and message are copied; on success those two stay as the
        // new RedResponse holds them.
        if (res.getResult() == 0) {

            UserRelated page = myRelatedResponse.getUserRelated();
            ArrayList<UserRelatedResource> resource = page.getResource();

            if (resource == null || resource.isEmpty()) {
                response.setDataList(new ArrayList<>());
            } else {
                List<RedRelatedResource> dataList = new ArrayList<>();

                // The cursor advances only on a full page of at least PAGE_SIZE items; a shorter
                // page leaves the stored id unchanged. Every item also takes the page-level type.
                if (resource.size() >= Constants.Value.PAGE_SIZE) {
                    RequestUtils.saveProfileLastPageTargetId(src,
                            resource.get(resource.size() - 1).getId());
                }

                for (UserRelatedResource i : resource) {
                    RedRelatedResource relatedResource = new RedRelatedResource(i, src);
                    relatedResource.setType(page.getType());
                    dataList.add(relatedResource);
                }
                response.setDataList(dataList);
            }
        } else {
            response.setResult(res.getResult());
            response.setMsg(res.getMsg());
        }
        return response;
    }

    /**
     * Sign status request; no scheduler is applied here.
     */
    public Observable<UserSignStatusResponse> getUserSignStatus() {
        BaseRequest request = new BaseRequest();
        request.setUserId(RequestUtils.getUserId());
        return getApi().getUserSignStatus(request);
    }

    /**
     * Same shape as getRedResponse, but for questions: a full page saves its last question id
     * under the QUESTION cursor, and each Question is wrapped as a QUESTION related resource.
     */
    private RedResponse<RedRelatedResource> getUserQuestionListResponse(QuestionListResponse questionListResponse) {
        CommonResponse common = questionListResponse.getResult();
        RedResponse<RedRelatedResource> redResponse = new RedResponse<>();
        if (common.getResult() == 0) {
            ArrayList<Question> questionList = questionListResponse.getQuestionList();

            if (!Lists.isNotEmpty(questionList)) {
                redResponse.setDataList(new ArrayList<>());
            } else {
                List<RedRelatedResource> dataList = new ArrayList<>();

                if (questionList.size() >= Constants.Value.PAGE_SIZE) {
                    RequestUtils.saveProfileLastPageTargetId(Constants.RelateType.QUESTION,
                            questionList.get(questionList.size() - 1).getId());
                }

                for (Question i : questionList) {
                    RedRelatedResource relatedResource = new RedRelatedResource(i, Constants.RelateType.QUESTION);
                    dataList.add(relatedResource);
                }
                redResponse.setDataList(dataList);
            }
        } else {
            redResponse.setResult(common.getResult());
            redResponse.setMsg(common.getMsg());
        }
        return redResponse;
    }

    public Observable<MessageResponse<RedMessage<? extends IMessage>, MessageCount>> getUserMessage(int msgClass, boolean useTypeId, boolean isFresh, int page) {
        GetMessagesRequest request = RequestUtils.getMessagesRequest(msgClass, useTypeId, isFresh, page);

        return getApi().getUserMessage(request)
                .subscribeOn(Schedulers.io())
                .doOnNext(getMessageResponse -> {
                    // On success, message type ids are saved for the requested class, except class
                    // 10, whose responses never touch that stored state.
                    if (getMessageResponse.getResult().getResult() == 0) {
                        if (msgClass != 10) {
                            RequestUtils.saveMessageTypeId(getMessageResponse.getMessages(), msgClass);
                        }
                    }
                }).map(getMessageResponse -> convert2MessageResponse(getMessageResponse));
    }

    @NotNull
    private MessageResponse<RedMessage<? extends IMessage>, MessageCount> convert2MessageResponse(GetMessageResponse response) {
        CommonResponse common = response.getResult();
        MessageResponse<RedMessage<? extends IMessage>, MessageCount> response1 = new MessageResponse<>();
        // On success, counts are copied whether or not messages came back, and result and message
        // are copied on every outcome. On failure the list and counts stay unset.
        if (common.getResult() == 0) {
            ArrayList<Message> messages = response.getMessages();
            if (messages == null || messages.isEmpty()) {
                response1.setMessageList(new ArrayList<>());
                response1.setMessageCount(response.getMsgCounts());
            } else {
                response1.setMessageList(convert2RedMessage(messages));
                response1.setMessageCount(response.getMsgCounts());
            }
        }
        response1.setMsg(common.getMsg());
        response1.setResult(common.getResult());

        return response1;
    }

    private List<RedMessage<? extends IMessage>> convert2RedMessage(List<Message> list) {
        List<RedMessage<? extends IMessage>> list1 = new ArrayList<>();

        for (Message i : list) {
            // Messages with empty content are dropped, as are types other than 2, 4, 6 and 8. Each
            // kept type picks the model class its JSON content is parsed into; for example, type 4
            // becomes a CommentModel.
            if (!TextUtils.isEmpty(i.getContent())) {
                // message type decides the content model
                switch (i.getType()) {
                    case 2:
                        list1.add(createRedMessage(i, LikeModel.class));
                        break;
                    case 4:
                        list1.add(createRedMessage(i, CommentModel.class));
                        break;
                    case 8:
                        list1.add(createRedMessage(i, NotifyModel.class));
                        break;
                    case 6:
                        list1.add(createRedMessage(i, NewFansModel.class));
                        break;
                }
            }
        }

        return list1;
    }

    @NotNull
    private RedMessage<? extends IMessage> createRedMessage(Message msg, Class clazz) {

        RedMessage redMessage = new RedMessage<>(msg);
        // The wrapper keeps the original Message. Its content is passed through
        // StringUtils.convertTextHttp2Https, and Gson parses the result as clazz to become the
        // message's content.
        String cleanContent = StringUtils.convertTextHttp2Https(msg.getContent());

        redMessage.setContent(mGson.fromJson(cleanContent, (Type) clazz));
        return redMessage;
    }
}
