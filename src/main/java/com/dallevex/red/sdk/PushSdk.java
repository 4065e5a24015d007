/*
 * Connects the app to a push SDK and to the long-link signalling service. init builds and starts
 * the push channel with a callback, and that callback caches every token it is given.
 * updateWhenLogin adds the signalling listener, sets the logged-in flag and syncs any cached token
 * together with a bean of UA, guid and uid. reset clears the flag, removes both listeners and
 * unbinds the tokens. Signalling messages become EventBus events or a forced logout; a clicked
 * notification opens a page through SchemeParser, or is stored for the launch flow when the app is
 * not alive.
 */
package com.dallevex.red.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.PushEnum;
import com.dallevex.mtp.push.PushSdkBuilder;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.push.UserIdBean;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.SharedPrefUtil;
import com.dallevex.red.event.BadgeEvent;
import com.dallevex.red.event.NewMessageEvent;
import com.dallevex.red.model.PhonePushNotice;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.Scheduler;
import com.dallevex.red.utils.SchemeParser;
import com.dallevex.red.utils.UserUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 集成推送SDK
 *
 */
public class PushSdk implements ISdk {

    /**
     * Built on the first login. removeLongLinkListener sets it back to null, so the next login
     * builds a new one.
     */
    public NSLongLinkApi.PushListener mPushListener;
    /**
     * Built on the first addPushListener call and kept after reset, which only detaches it from
     * the SDK.
     */
    public IHuyaPushCallback mPushCallback;
    /**
     * Channel type of the last token. It is stored together with mPushToken, so the pair handed to
     * saveAndSyncToken always comes from the same delivery.
     */
    public PushEnum mPushType;
    public byte[] mPushToken;
    /**
     * Volatile, because it is written on login and logout and read inside the SDK callback. A
     * write made in updateWhenLogin or reset is therefore visible whatever thread the SDK calls
     * back on.
     */
    private volatile boolean mLoggedIn;

    @Inject
    public PushSdk() {}

    @Override
    public void init() {
        registerPushChannel();
    }

    @Override
    public void reset() {
        // Cleared first, so a token delivered during teardown is still cached but no longer
        // synced.
        mLoggedIn = false;
        removeLongLinkListener();
        removePushListener();
    }

    /**
     * 登录后注册信令监听，并保存、同步推送token
     */
    @Override
    public void updateWhenLogin() {
        registerLongLinkListener();
        // Set after the listener is added. From here on, onTokenReceived syncs new tokens by
        // itself.
        mLoggedIn = true;
        // 保存并同步推送token
        if (mPushToken != null && mPushToken.length > 0) {
            // A token that arrived before login is synced here, also at a login after a logout,
            // because reset keeps mPushToken. A token delivered later is synced in
            // onTokenReceived while logged in.
            TokenSyncHelper.saveAndSyncToken(RedApplication.getContext(), mPushType, mPushToken, makeUserBean());
        }
    }

    /**
     * 注册推送通道
     */
    private void registerPushChannel() {
        // Holds a fixed version code, the biz id and the test-environment switch from
        // PackageUtils. build receives this configuration before init starts the SDK.
        PushSdkBuilder builder = new PushSdkBuilder();
        builder.setVersionCode(527);
        builder.setBizId(PackageUtils.getBizId());
        builder.setTestEnv(PackageUtils.isTestEnv());
        HuyaPushSdk.getInstace().build(builder);
        // The callback is installed before init, so it is already in place when the channel
        // starts.
        addPushListener();
        HuyaPushSdk.getInstace().init(RedApplication.getContext());
    }

    /**
     * 添加Push监听器
     */
    private void addPushListener() {

        // Later calls reuse the same callback object instead of building another one.
        if (mPushCallback == null) {
            mPushCallback = new IHuyaPushCallback() {
                @Override
                public void onTokenReceived(PushEnum type, byte[] token, boolean isChannelResp, Context context) {
                    RedLog.d("onTokenReceived");
                    RedLog.d("pushType:" + type);
                    // The token bytes are decoded with the default charset for the log only. A
                    // null or empty token logs "null".
                    RedLog.d("token:" + (token != null && token.length > 0 ? new String(token) : "null"));
                    // 缓存token，登录后保存并上报到服务器
                    mPushType = type;
                    mPushToken = token;
                    if (mLoggedIn && token != null && token.length > 0) {
                        TokenSyncHelper.saveAndSyncToken(RedApplication.getContext(), type, token, makeUserBean());
                    }
                }

                @Override
                public void onSetTagRes(int code, Context context) {}

                @Override
                public void onDelTagRes(int code, Context context) {}

                @Override
                public void onAppBindRes(int code, String taskId, Context context) {
                    RedLog.d("onAppBindRes");
                    RedLog.d("resCode:" + code);
                }

                @Override
                public void onAppUnbindRes(int code, String taskId, Context context) {}

                @Override
                public void onNotificationArrived(long msgId, long taskId, PushEntity pushEntity, Context context,
                                                  PushEnum type) {
                    RedLog.d("onNotificationArrived");
                }

                @Override
                public void onNotificationClicked(long msgId, long taskId, PushEntity pushEntity,
                                                  Context context, PushEnum type) {
                    RedLog.d("onNotificationClicked");
                    RedLog.d("action:" + (pushEntity != null ? pushEntity.getAction() : ""));
                    // openPage returns at once for a null entity.
                    openPage(pushEntity);
                }

                @Override
                public void onPushMessageReceived(PushEntity pushEntity, PushEnum type, long type2) {
                    RedLog.d("onPushMessageReceived, title:" + (pushEntity != null ? pushEntity.getTitle() : ""));
                }
            };
        }

        HuyaPushSdk.getInstace().setCallback(mPushCallback);
    }

    private void removePushListener() {
        // Detaches the callback so later SDK events are no longer handled here, then asks
        // TokenSyncHelper to unbind all tokens.
        HuyaPushSdk.getInstace().setCallback(null);
        TokenSyncHelper.unbindAllToken();
    }

    /**
     * 设置信令监听
     */
    private void registerLongLinkListener() {
        if (mPushListener == null) {
            mPushListener = new NSLongLinkApi.PushListener() {
                @Override
                public void onLinkStateChange(int state) {
                    RedLog.d("onLinkStateChange：" + state);
                }
                @Override
                public void onPush(NSLongLinkApi.HySignalMessage hySignalMessage) {
                    RedLog.d("received uri:" + hySignalMessage.getIUri());
                    // Only these two URIs are acted on; any other message is dropped without a
                    // log.
                    switch (hySignalMessage.iUri) {
                        case 1025501:
                            // Decodes the sMsg bytes into a new PhonePushNotice. A null result
                            // skips the notice entirely.
                            PhonePushNotice notice = JceParser.parseJce(hySignalMessage.sMsg, new PhonePushNotice());
                            //根据service上面的下发命令处理对应差异的响应操作
                            if (notice != null) {
                                int type = notice.getINoticeType();
                                // Types 2, 4, 6 and 8 share one NewMessageEvent. Type 11 posts a
                                // sticky BadgeEvent(0, 2), which EventBus also delivers to
                                // subscribers that register later. Any other type is only logged.
                                switch (type) {
                                    case 2:
                                    case 4:
                                    case 6:
                                    case 8:
                                        EventBus.getDefault().post(new NewMessageEvent());
                                        break;
                                    case 11:
                                        BadgeEvent event = new BadgeEvent(0, 2);
                                        EventBus.getDefault().postSticky(event);
                                        break;
                                    default:
                                        RedLog.d("Not to be processed type : " + type);
                                        break;
                                }
                            }
                            break;
                        case 10220052:
                            //用户被下线，强制退出登录
                            RedLog.d("uri:10220052, logout, go to login page");
                            // Logout and the start of the login screen are posted together to the
                            // UI thread through Scheduler.
                            Scheduler.getInstance().doOnUiThread(() -> {
                                UserUtils.logout();
                                LoginActivity.startAndClear(RedApplication.getContext());
                            });
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        NS.get(NSLongLinkApi.class).addPushListener(mPushListener);
    }

    private void removeLongLinkListener() {
        // If the NS lookup or the removal throws, the exception is logged and swallowed.
        // mPushListener then stays set, and the next login re-adds that same object.
        try {
            NS.get(NSLongLinkApi.class).removePushListener(mPushListener);
            mPushListener = null;
        } catch (Exception e) {
            RedLog.e("removeLongLinkListener exception : " + e.getLocalizedMessage());
        }
    }

    /**
     * When the app is alive, a non-empty action is parsed into an Intent and opened; a null Intent
     * opens nothing, and an empty action brings up the current activity. Otherwise the action is
     * saved and the launch flow is started.
     */
    private void openPage(PushEntity pushEntity) {
        if (pushEntity == null) {
            return;
        }
        // app 是否存活
        if (PackageUtils.appIsAlive()) {
            Scheduler.getInstance().doOnUiThread(() -> {
                if (!TextUtils.isEmpty(pushEntity.getAction())) {
                                RedLog.d("push action:" + pushEntity.getAction() + ", type:" + pushEntity.getType());
                                Intent intent = SchemeParser.getInstance().parseIntent(pushEntity.getAction());
                                if (intent != null) {
                                    RedApplication.getRedApplication().openActivity(intent);
                                }
                            } else {
                                RedApplication.getRedApplication().openCurrentActivity();
                            }
                        }
                );
        } else {
            savePushAction(pushEntity);
            RedApplication.getRedApplication().startLaunch();
        }
    }

    private void savePushAction(PushEntity pushEntity) {
        // An empty action writes nothing, so any value stored earlier under "notify_action_url"
        // stays in place.
        if (!TextUtils.isEmpty(pushEntity.getAction())) {
            SharedPrefUtil.putString("notify_action_url", pushEntity.getAction());
        }
    }

    /**
     * Built fresh for each sync, so it carries the UA, guid and uid that PackageUtils and
     * UserUtils hold at that moment.
     */
    private UserIdBean makeUserBean() {
        UserIdBean userIdBean = new UserIdBean();
        userIdBean.sHuyaUa = PackageUtils.getHuyaUA();
        userIdBean.sGuid = UserUtils.getGuid();
        userIdBean.lUid = UserUtils.getUdbId();
        return userIdBean;
    }

}
