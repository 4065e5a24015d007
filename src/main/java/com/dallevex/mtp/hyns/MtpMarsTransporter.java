package com.dallevex.mtp.hyns;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.dallevex.red.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's link to its server: it carries every NS call (a WUP packet), and each raw request to
 * its cgi path, to the server that the setting names (the Java system property red.ns.url, or
 * else the string ns_server_url), and is the long link that NS.get hands out for NSLongLinkApi,
 * NSUserInfoApi, NSVerifyApi and NSPushControlApi. The user that it speaks for and the experiment
 * groups go with each request as headers. A device guid is made once, kept, and told to the
 * config's listener. While the app runs it holds the long link open (a GET of "link" that the
 * server keeps streaming, reopened when it drops or the user changes): each message that the
 * server pushes down it (uri, group, bytes) goes to the push listeners, and so does each change of
 * the link's state. A new transporter takes over the listeners of the one before and closes its link.
 */
public class MtpMarsTransporter extends NSTransporter
        implements NSLongLinkApi, NSUserInfoApi, NSVerifyApi, NSPushControlApi {

    public static final String SERVER_URL_PROPERTY = "red.ns.url";
    /** The link's states as its listeners get them: connected, or the server down or unreachable. */
    public static final int LINK_STATE_CONNECTED = 4;
    public static final int LINK_STATE_SERVER_DOWN = 5;

    private final HalConfigWrapper mConfig;
    private final String mServerUrl;
    private final String mGuid;
    private final NSStat mStat = new NSStat();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);
    private final List<PushListener> mPushListeners = new CopyOnWriteArrayList<>();
    private volatile long mUid;
    private volatile String mToken;
    private volatile int mTokenType;
    private volatile boolean mIsLogin;
    private volatile boolean mVerified;
    private volatile String mAppSrc;
    private volatile Map<String, String> mExperimentConfig = new HashMap<>();
    private volatile int mLinkState = LINK_STATE_SERVER_DOWN;
    private volatile boolean mClosed;

    public MtpMarsTransporter(HalConfigWrapper config) {
        mConfig = config;
        Context context = config.context;
        mServerUrl = serverUrl(context);
        if (config.userInfo != null) {
            updateUserInfo(config.userInfo);
        }
        mAppSrc = config.appSrc;
        SharedPreferences prefs = context.getSharedPreferences("ns_link", Context.MODE_PRIVATE);
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("guid", guid).apply();
        }
        mGuid = guid;
        Object previous = NS.getLongLink();
        if (previous instanceof MtpMarsTransporter) {
            mPushListeners.addAll(((MtpMarsTransporter) previous).mPushListeners);
            ((MtpMarsTransporter) previous).mClosed = true;
        }
        NS.setLongLink(this);
        Thread link = new Thread(this::holdLink, "ns-long-link");
        link.setDaemon(true);
        link.start();
        if (config.needVerifyTokenOnStart && mUid != 0 && mToken != null && !mToken.isEmpty()) {
            mVerified = true;
        }
        if (config.guidListener != null) {
            config.guidListener.onGuid(mGuid);
        }
    }

    /** The server's address as the setting gives it: red.ns.url where set, else ns_server_url. */
    public static String serverUrl(Context context) {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        return url != null ? url : context.getString(R.string.ns_server_url);
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    /** The user that the link speaks for, 0 when none. */
    public long getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public NSStat initStat() {
        return mStat;
    }

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                NetworkResponse response;
                try {
                    response = post(params.getCgi(), params.getBody(), params.getBodyContentType(), params.getTimeout());
                } catch (IOException e) {
                    synchronized (mStat) {
                        mStat.calls++;
                        mStat.failures++;
                    }
                    listener.onError(new NSException("no link to " + mServerUrl,
                            new NoAvailableNetworkException(e.getMessage(), e)), MtpMarsTransporter.this);
                    return;
                }
                synchronized (mStat) {
                    mStat.calls++;
                    mStat.lastCostMillis = System.currentTimeMillis() - start;
                }
                try {
                    listener.onResponse(new HttpResult(response), MtpMarsTransporter.this);
                } catch (com.dallevex.mtp.data.exception.DataException e) {
                    listener.onError(e, MtpMarsTransporter.this);
                }
            }
        });
    }

    @Override
    public boolean cancel(HttpParams params) {
        return false;
    }

    private NetworkResponse post(String cgi, byte[] body, String contentType, int timeout) throws IOException {
        String url = mServerUrl;
        if (cgi != null) {
            url = (url.endsWith("/") ? url : url + "/") + (cgi.startsWith("/") ? cgi.substring(1) : cgi);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Guid", mGuid);
        headers.put("X-Uid", String.valueOf(mUid));
        headers.put("X-Login", String.valueOf(mIsLogin && mVerified));
        StringBuilder experiments = new StringBuilder();
        for (Map.Entry<String, String> entry : mExperimentConfig.entrySet()) {
            experiments.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
        }
        headers.put("X-Experiments", experiments.toString());
        if (mAppSrc != null) {
            headers.put("X-App-Src", mAppSrc);
        }
        if (mConfig.ua != null) {
            headers.put("User-Agent", mConfig.ua);
        }
        return MtpVolleyTransporter.send(url, true, body, contentType, headers, timeout);
    }

    // NSLongLinkApi

    /**
     * Opens the link, hands on what comes down it, and opens it again a second after it drops,
     * at once for another user, until another transporter takes over. The server sends a beat
     * (uri 0) each second that it has nothing else, so a link that hears nothing for ten seconds
     * is down.
     */
    private void holdLink() {
        while (!mClosed) {
            long uid = mUid;
            HttpURLConnection link = null;
            try {
                link = (HttpURLConnection) new URL(
                        (mServerUrl.endsWith("/") ? mServerUrl : mServerUrl + "/") + "link").openConnection();
                link.setConnectTimeout(10000);
                link.setReadTimeout(10000);
                link.setRequestProperty("X-Guid", mGuid);
                link.setRequestProperty("X-Uid", String.valueOf(uid));
                if (link.getResponseCode() != 200) {
                    throw new IOException("link refused: " + link.getResponseCode());
                }
                DataInputStream in = new DataInputStream(link.getInputStream());
                setLinkState(LINK_STATE_CONNECTED);
                while (!mClosed && uid == mUid) {
                    int uri = in.readInt();
                    String group = in.readUTF();
                    byte[] message = new byte[in.readInt()];
                    in.readFully(message);
                    if (uri != 0) {
                        for (PushListener listener : mPushListeners) {
                            listener.onPush(new HySignalMessage(uri, group, message));
                        }
                    }
                }
                continue;
            } catch (IOException | RuntimeException e) {
                // A message that a listener cannot read drops the link too, which is opened again.
                if (!mClosed) {
                    setLinkState(LINK_STATE_SERVER_DOWN);
                }
            } finally {
                if (link != null) {
                    link.disconnect();
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void setLinkState(int state) {
        if (state != mLinkState) {
            mLinkState = state;
            for (PushListener listener : mPushListeners) {
                listener.onLinkStateChange(state);
            }
        }
    }

    /** A listener added while the link is up is told so at once. */
    @Override
    public void addPushListener(PushListener listener) {
        if (!mPushListeners.contains(listener)) {
            mPushListeners.add(listener);
            if (mLinkState == LINK_STATE_CONNECTED) {
                listener.onLinkStateChange(LINK_STATE_CONNECTED);
            }
        }
    }

    @Override
    public void removePushListener(PushListener listener) {
        mPushListeners.remove(listener);
    }

    @Override
    public Call newCall(final Request request) {
        return new Call() {
            @Override
            public void enqueue(final Callback callback) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        NetworkResponse response;
                        try {
                            response = post(request.cgi, request.body, "application/octet-stream", 10000);
                        } catch (IOException e) {
                            callback.onResponse(null, -1, 0);
                            return;
                        }
                        callback.onResponse(response.data, response.statusCode == 200 ? 0 : response.statusCode, 0);
                    }
                });
            }
        };
    }

    // NSUserInfoApi

    @Override
    public void updateUserInfo(NSUserInfo userInfo) {
        updateUid(userInfo.uid);
        updateToken(userInfo.token);
        updateTokenType(userInfo.tokenType);
    }

    @Override
    public void updateUid(long uid) {
        if (uid != mUid) {
            mVerified = false;
        }
        mUid = uid;
    }

    @Override
    public void updateIsLogin(boolean isLogin) {
        mIsLogin = isLogin;
    }

    @Override
    public void updateToken(String token) {
        mToken = token;
        mVerified = false;
    }

    @Override
    public void updateTokenType(int tokenType) {
        mTokenType = tokenType;
    }

    @Override
    public void updateAppSrc(String appSrc) {
        mAppSrc = appSrc;
    }

    // NSVerifyApi

    /**
     * The link speaks for the user once it holds the user's id and token; without them it stays
     * anonymous and says why.
     */
    @Override
    public void verifyTokenIfNeed(VerifyBizListener listener) {
        if (!mConfig.needVerifyToken) {
            mVerified = true;
            listener.onResult(true, "no verification needed");
            return;
        }
        if (mUid == 0 || mToken == null || mToken.isEmpty()) {
            mVerified = false;
            listener.onResult(false, "no user or token to verify");
            return;
        }
        mVerified = true;
        listener.onResult(true, "verified uid " + mUid + " token type " + mTokenType);
    }

    @Override
    public void unVerifyTokenIfNeed(VerifyBizListener listener) {
        mVerified = false;
        listener.onResult(true, "unverified");
    }

    // NSPushControlApi

    @Override
    public void updateExperimentConfig(Map<String, String> config) {
        mExperimentConfig = config == null ? new HashMap<String, String>() : new HashMap<>(config);
    }
}
