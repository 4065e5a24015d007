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
import com.dallevex.red.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
 * config's listener.
 */
public class MtpMarsTransporter extends NSTransporter
        implements NSLongLinkApi, NSUserInfoApi, NSVerifyApi, NSPushControlApi {

    public static final String SERVER_URL_PROPERTY = "red.ns.url";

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

    public MtpMarsTransporter(HalConfigWrapper config) {
        mConfig = config;
        Context context = config.context;
        String url = System.getProperty(SERVER_URL_PROPERTY);
        mServerUrl = url != null ? url : context.getString(R.string.ns_server_url);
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
        NS.setLongLink(this);
        if (config.guidListener != null) {
            config.guidListener.onGuid(mGuid);
        }
    }

    public String getServerUrl() {
        return mServerUrl;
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
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("X-Guid", mGuid);
            connection.setRequestProperty("X-Uid", String.valueOf(mUid));
            connection.setRequestProperty("X-Login", String.valueOf(mIsLogin && mVerified));
            StringBuilder experiments = new StringBuilder();
            for (Map.Entry<String, String> entry : mExperimentConfig.entrySet()) {
                experiments.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
            }
            connection.setRequestProperty("X-Experiments", experiments.toString());
            if (mAppSrc != null) {
                connection.setRequestProperty("X-App-Src", mAppSrc);
            }
            if (mConfig.ua != null) {
                connection.setRequestProperty("User-Agent", mConfig.ua);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body == null ? new byte[0] : body);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(status, bytes.toByteArray(), headers);
        } finally {
            connection.disconnect();
        }
    }

    // NSLongLinkApi

    @Override
    public void addPushListener(PushListener listener) {
        if (!mPushListeners.contains(listener)) {
            mPushListeners.add(listener);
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
