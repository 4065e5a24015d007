/*
 * Builds and caches a Retrofit client for the app server's JSON endpoints; each endpoint returns
 * an RxJava 2 Observable of ApiRspResult, parsed by Gson. Service declares the endpoints.
 * service() looks up NS's current link on every call and rebuilds the client only when that link
 * object changes, and getHotTies goes through it.
 */
package com.dallevex.red.api;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.red.api.entity.ApiComment;
import com.dallevex.red.api.entity.ApiReply;
import com.dallevex.red.api.entity.MessageList;
import com.dallevex.red.api.entity.NewMsgCount;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.api.entity.ReplyMessage;
import com.dallevex.red.api.entity.SearchResult;
import com.dallevex.red.api.entity.SystemMessage;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.api.entity.user.RelaUserWrapper;
import com.jy.base.api.Api;
import com.jy.base.api.ApiRspResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The JSON API of the app's server, under "api/" at the server of NS's link. Each call carries the
 * user that the link speaks for (NsSdk gives it the signed-in user's uid and token) as the headers
 * X-Uid and X-Token. Pages count from 1.
 */
public class ApiFactory {

    interface Service {
        @GET("message/count")
        Observable<ApiRspResult<NewMsgCount>> newMsgCount();

        @GET("message/replies")
        Observable<ApiRspResult<MessageList<ReplyMessage>>> replies(@Query("start") int start, @Query("page") int page);

        @GET("message/system")
        Observable<ApiRspResult<MessageList<SystemMessage>>> systemMessages(@Query("page") int page);

        @GET("message/notifications")
        Observable<ApiRspResult<MessageList<NotificationMessage>>> notifications(@Query("page") int page);

        @FormUrlEncoded
        @POST("message/read")
        Observable<ApiRspResult<Api.EmptyApiResult>> markRead(@Field("type") int type, @Field("ids") String ids);

        /**
         * The uid fills the path segment, so the same call serves any user's list and not only the
         * signed-in user's.
         */
        @GET("user/{uid}/attends")
        Observable<ApiRspResult<RelaUserWrapper>> attends(@Path("uid") String uid, @Query("page") int page);

        @GET("user/{uid}/fans")
        Observable<ApiRspResult<RelaUserWrapper>> fans(@Path("uid") String uid, @Query("page") int page);

        @GET("topics")
        Observable<ApiRspResult<List<TopicBean>>> topics(@Query("tag") String tag, @Query("user") String user, @Query("page") int page);

        @GET("search")
        Observable<ApiRspResult<List<SearchResult>>> search(@Query("key") String key, @Query("type") int objectType, @Query("page") int page);

        @FormUrlEncoded
        @POST("feedback")
        Observable<ApiRspResult<Object>> feedback(@Field("content") String content, @Field("device") String deviceInfo,
                                                  @Field("nickname") String nickname, @Field("city") int city,
                                                  @Field("contact") String contact, @Field("type") int type,
                                                  @Field("code") int code);

        @GET("ties/hot")
        Observable<ApiRspResult<List<ApiTie>>> hotTies();

        @FormUrlEncoded
        @POST("comment")
        Observable<ApiRspResult<ApiComment>> comment(@Field("tieId") long tieId, @Field("content") String content,
                                                     @Field("image") String imageUrl);

        @FormUrlEncoded
        @POST("reply")
        Observable<ApiRspResult<ApiReply>> reply(@Field("commentId") long commentId, @Field("replyId") long replyId,
                                                 @Field("userId") long userId, @Field("content") String content,
                                                 @Field("image") String imageUrl);
    }

    /** The posts that most users like now, most liked first. */
    public static Observable<ApiRspResult<List<ApiTie>>> getHotTies() {
        // Calls service() each time, so a link that NS has replaced since the last call is picked
        // up here.
        return service().hotTies();
    }

    /**
     * Both fields are read and written only inside the synchronized service(), so the cached link
     * and its service stay a matching pair.
     */
    private static MtpMarsTransporter sLink;
    private static Service sService;

    /** The service for NS's current link, made again when the link is. */
    static synchronized Service service() {
        // The cast assumes the NSUserInfoApi object is a MtpMarsTransporter; any other type throws
        // ClassCastException.
        final MtpMarsTransporter link = (MtpMarsTransporter) NS.get(NSUserInfoApi.class);
        // The check compares identity: the same link object keeps the cached service, even if its
        // server URL has since changed.
        if (link != sLink) {
            String url = link.getServerUrl();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("X-Uid", String.valueOf(link.getUid()))
                            .header("X-Token", link.getToken() == null ? "" : link.getToken())
                            .build()))
                    .build();
            sService = new Retrofit.Builder()
                    .baseUrl((url.endsWith("/") ? url : url + "/") + "api/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Service.class);
            // Recorded only after the service is built, so an exception while building leaves the
            // previous link and service pair in place.
            sLink = link;
        }
        return sService;
    }
}
