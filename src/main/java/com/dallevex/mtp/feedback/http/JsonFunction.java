/*
 * Sends requests whose parameters are URL-encoded, and turns the JSON reply into the type argument
 * a concrete subclass gives. getUrl joins the server URL and function path, and for method 0 (GET)
 * appends the encoded parameters as a query string; encodeBody sends that same encoded string as
 * the body. onReadResponse decodes the reply bytes with the charset from the response headers,
 * utf-8 by default, then parses them with FeedbackUtils.fromJson into getResponseType(). That type
 * is found by walking the subclass's superclass chain up to JsonFunction. The map given to the
 * constructor is the one getParams returns, so subclasses fill it after calling super.
 */
package com.dallevex.mtp.feedback.http;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.http.HttpFunction;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * JSON请求基类
 */
public abstract class JsonFunction<T> extends HttpFunction<T> {

    public static final String TAG = "JsonFunction";
    public static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Content types chosen by getBodyContentType: method 1 gets the form type, and every other
     * method code gets the JSON type.
     */
    public static final String PROTOCOL_CONTENT_TYPE_GET = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    public static final String PROTOCOL_CONTENT_TYPE_POST = String.format("application/x-www-form-urlencoded ; charset=%s", PROTOCOL_CHARSET);

    abstract public String getFuncPath();

    abstract public String getServerUrl();

    /**
     * The map getParams returns, and the one that encodeBody and getUrl read, so entries put after
     * construction still reach the request; a null map encodes as an empty string.
     */
    public Map<String, String> mRequestParamsMap;

    public JsonFunction(Map<String, String> requestParams) {
        this.mRequestParamsMap = requestParams;
    }

    private String getParamsString() {
        return encodeParameters(getParams(), PROTOCOL_CHARSET);
    }

    /**
     * Walks up from subclass and skips superclasses that carry no type arguments, returning the
     * first type argument of the first generic superclass whose raw type equals clasz. For
     * example, Foo extends JsonFunction<Bar> yields Bar. If the chain runs out, rawType becomes
     * null and a RuntimeException is thrown.
     */
    public static <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type clasz) {
        Class<?> rawType = subclass;
        while (rawType != null) {
            Type genericSuperclass = rawType.getGenericSuperclass();
            if (genericSuperclass instanceof Class) {
                rawType = rawType.getSuperclass();
                continue;
            }
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            if (parameterizedType.getRawType().equals(clasz)) {
                return (T) $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
            } else {
                rawType = rawType.getSuperclass();
            }
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public String encode(String value, String encode) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, encode);
    }

    /**
     * Gives "" for a null or empty map. Otherwise each entry becomes key=value& in map iteration
     * order, with a trailing '&' kept, so {a:"1 2"} gives "a=1+2&". Null keys are skipped and null
     * values are sent as empty.
     */
    public String encodeParameters(Map<String, String> params, String paramsEncoding) {
        if (params == null) {
            return "";
        }
        if (params.size() == 0) {
            return "";
        }
        StringBuilder encodedParams = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key == null) {
                    MTPApi.LOGGER.info(TAG, "key is empty, entrySet = " + entrySet);
                    continue;
                }
                if (value == null) {
                    MTPApi.LOGGER.info(TAG, "value is empty, key = " + key);
                    value = "";
                }

                encodedParams.append(encode(key, paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(encode(value, paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public byte[] encodeBody() {
        try {
            // The body is the same encoded string that GET appends to the URL; null is returned
            // when the charset cannot encode it.
            return getParamsString().getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        // 1 为 POST
        return (getMethod() == 1) ? PROTOCOL_CONTENT_TYPE_POST : PROTOCOL_CONTENT_TYPE_GET;
    }

    @Override
    public final Map<String, String> getParams() {
        return mRequestParamsMap;
    }

    @Override
    public Class<T> getResponseType() {
        // Resolves T from the concrete class's declaration, so anonymous subclasses work only when
        // their chain reaches a JsonFunction<X> with a real type argument.
        return (Class<T>) getSuperclassTypeParameter(getClass(), JsonFunction.class);
    }

    @Override
    public final String getUrl() {
        StringBuilder sb = new StringBuilder(getServerUrl());
        final String path = getFuncPath();
        if (!TextUtils.isEmpty(path)) {
            sb.append("/");
            sb.append(path);
        }

        final int method = getMethod();
        // 0 为 GET
        if (method == 0) {
            // GET协议需要拼接URL
            // 如果 sb 中已经存在 "?"，拼接就用 "&"
            if (sb.indexOf("?") < 0) {
                sb.append('?');
            } else {
                sb.append('&');
            }
            sb.append(getParamsString());
        }
        return sb.toString();
    }

    public String readJsonFromResponse(NetworkResult result) throws ParseException {
        String jsonString;
        try {
            // Uses the charset named in the Content-Type header, falling back to utf-8; an unknown
            // charset name is wrapped as ParseException.
            jsonString = new String(result.mRsp.data,
                    HttpHeaderParser.parseCharset(result.mRsp.headers, PROTOCOL_CHARSET));
        } catch (UnsupportedEncodingException e) {
            throw new ParseException(e);
        }
        return jsonString;
    }

    /**
     * Any Throwable from parsing, runtime errors included, is rethrown as ParseException that
     * carries the raw JSON text.
     */
    public <T> T parseJson(String jsonString, Class<? extends T> responseType)
            throws ParseException {
        try {
            return FeedbackUtils.fromJson(jsonString, responseType);
        } catch (Throwable t) {
            throw new ParseException(jsonString, t);
        }
    }

    @Override
    public T onReadResponse(NetworkResult result) throws DataException {
        // 将response.body按响应头中的字符集（默认utf-8）转化为String
        String jsonString = readJsonFromResponse(result);

        // 将json转化为对象，方便进行业务请求
        return parseJson(jsonString, getResponseType());
    }
}
