/*
 * Turns app deep-link URLs into ACTION_VIEW intents that carry typed extras. The constructor fills
 * ID_MAP, which maps a link's host (or, for the "goods" host, host plus path) to the name of the
 * query parameter holding its id. parseIntent first checks that some activity resolves the URL.
 * setIdToIntent then looks up that parameter case-insensitively and stores it under the extra name
 * each target expects. One shared instance is created lazily through the holder class, so ID_MAP
 * is filled before any caller can reach it.
 */
package com.dallevex.red.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemeParser {
    public static final String TOPIC_ID = "topicId";
    public static final String POST_ID = "postId";
    public static final String TIPS_ID = "tipsId";
    public static final String GOODS_ID = "goodsId";
    public static final String SHAPE_NAME = "shapeName";
    public static final String URL = "url";
    public static final String USER_ID = "userid";
    public static final String QUESTION_ID = "qid";

    public Map<String, String> ID_MAP = new HashMap<>();

    /**
     * Returns the instance held by SingletonHolder; the JVM initialises the holder class on the
     * first call, which runs the constructor once.
     */
    public static SchemeParser getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SchemeParser() {
        initKeys();
    }

    /**
     * 用于判断识别
     *
     * @param url String
     * @return boolean
     */
    public boolean isValid(final String url) {
        return isValid(Uri.parse(url));
    }

    /**
     * True when at least one activity on the device answers an ACTION_VIEW intent for the uri,
     * queried with no filter flags; parseIntent and getEncodeStr both depend on this check.
     */
    public boolean isValid(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager manager = RedApplication.getRedApplication().getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        return !info.isEmpty();  //不为空，说明当前应用支持此url的解析，则为true
    }

    public Intent parseIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!isValid(url)) {
            return null;
        }
        // The URL keeps its case, as query values such as a web url or a shape name depend on it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Uri uri = intent.getData();
        if (uri != null) {
            setIdToIntent(intent, uri);
        }
        return intent;
    }

    /**
     * Reads only the encodeStr query parameter; a null or unresolvable uri gives null, as does a
     * uri without that parameter.
     */
    public String getEncodeStr(Uri uri) {
        String encodeStr = null;
        if (uri == null || !SchemeParser.getInstance().isValid(uri)) {
            return null;
        }
        RedLog.d("url:" + uri);
        encodeStr = uri.getQueryParameter("encodeStr");
        return encodeStr;
    }


    /**
     * INSTANCE is built when this nested class is first loaded, which happens only inside
     * getInstance.
     */
    private static class SingletonHolder {
        private static final SchemeParser INSTANCE = new SchemeParser();
    }

    /**
     * The value argument is the key to find; the host is only checked to be non-empty, and a
     * missing key yields null.
     */
    private String getValueByHost(Uri uri, String value) {
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        // Query keys match in any case, so "topicId" and "topicid" both find the value.
        for (String name : uri.getQueryParameterNames()) {
            if (name.equalsIgnoreCase(value)) {
                return uri.getQueryParameter(name);
            }
        }
        return null;
    }

    private void setIdToIntent(Intent intent, Uri uri) {
        String host = uri.getHost();
        String key;
        if (!TextUtils.isEmpty(host) && host.equals("goods")) {
            key = ID_MAP.get(host + uri.getPath());
        } else {
            key = ID_MAP.get(uri.getHost());
        }
        if (!TextUtils.isEmpty(key)) {
            // getValueByHost matches query keys in any case.
            String keyValue = key.toLowerCase();
            String uriValue = getValueByHost(uri, keyValue);
            // Numeric ids are added only when present and parseable as a long; otherwise the
            // extra is left out.
            switch (key) {
                case TOPIC_ID:
                    if (isId(uriValue)) intent.putExtra("topic_id", Long.valueOf(uriValue));
                    break;
                case TIPS_ID:
                    break;
                case POST_ID:
                    if (isId(uriValue)) intent.putExtra("post_id", Long.valueOf(uriValue));
                    break;
                case GOODS_ID:
                    if (isId(uriValue)) intent.putExtra("goods_id", Long.valueOf(uriValue));
                    break;
                case QUESTION_ID:
                    if (isId(uriValue)) intent.putExtra("question_id", Long.valueOf(uriValue));
                    break;
                // Shape links carry two extras: the raw shapeName value, which may be null, and
                // the shapeid parsed by getShapeId.
                case SHAPE_NAME:
                    intent.putExtra("name", uriValue);
                    intent.putExtra("id", getShapeId(uri));
                    break;
                case USER_ID:
                    if (isId(uriValue)) intent.putExtra("uid", Long.valueOf(uriValue));
                    break;
                // Web links pass the url parameter through unchanged, or null when it is absent.
                case URL:
                    intent.putExtra("url", uriValue);
                    break;
            }
        }
    }

    /**
     * Missing, empty or non-numeric shapeid values all give 0; a parse failure is printed, not
     * thrown.
     */
    private long getShapeId(Uri uri) {
        try {
            String shapeId = getValueByHost(uri, "shapeid");
            if (!TextUtils.isEmpty(shapeId)) {
                return Long.parseLong(shapeId);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Keys must match what setIdToIntent builds: either a bare host, or "goods" followed by the
     * uri path with its leading slash. The values are the constants above, which also select the
     * switch case.
     */
    private void initKeys() {
        ID_MAP.put("topic", TOPIC_ID);
        ID_MAP.put("tips", TIPS_ID);
        ID_MAP.put("post", POST_ID);
        ID_MAP.put("goods/detail", GOODS_ID);
        ID_MAP.put("goods/shaperesult", SHAPE_NAME);
        ID_MAP.put("user", USER_ID);
        ID_MAP.put("web", URL);
        ID_MAP.put("question", QUESTION_ID);
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty, non-digit or out-of-range
     * input, so each of those returns false; "42" and "-3" return true.
     */
    private boolean isId(String id) {
        try {
            Long.valueOf(Long.parseLong(id));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
