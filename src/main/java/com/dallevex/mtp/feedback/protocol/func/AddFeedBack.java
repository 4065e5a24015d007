/*
 * Form-POSTs user feedback together with device and app identity to the GM server's "/addFeedBack"
 * endpoint and parses the reply as AddFeedBackRsp. The caller's bizInfo map is used directly as
 * the parameter map, so fields put here are added to that same map. The same key names put here
 * replace the caller's values. The class is abstract, so callers supply the result handling.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AddFeedBack extends FeedbackJsonFunction<AddFeedBackRsp>{
    public static final String TAG = "AddFeedBack";
    public AddFeedBack(String fbType, String fbDetails, String fileType, Map<String,String> bizInfo) {
        // A null bizInfo is replaced by a new HashMap. A non-null map must accept put, and the
        // caller's map ends up holding every field set below.
        super(bizInfo == null ? new HashMap<>() : bizInfo);

        getParams().put("fbType",fbType);
        getParams().put("fileType",fileType);
        getParams().put("fbDetails",fbDetails);
        getParams().put("uid", FeedbackUtils.getUid());
        getParams().put("gid", FeedbackUtils.getDeviceId());
        getParams().put("device", Build.BRAND + " " + Build.MODEL);
        getParams().put("deviceType", FeedbackUtils.getDeviceType());
        getParams().put("appId", FeedbackUtils.getAppId());
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode", FeedbackUtils.getVersionCode());
    }

    /**
     * The fbType, fileType and fbDetails fields are not set here; they are sent only if bizInfo
     * already holds them.
     */
    public AddFeedBack(Map<String,String> bizInfo) {
        super(bizInfo == null ? new HashMap<>() : bizInfo);
        getParams().put("uid", FeedbackUtils.getUid());
        getParams().put("gid", FeedbackUtils.getDeviceId());
        getParams().put("device", Build.BRAND + " " + Build.MODEL);
        getParams().put("deviceType", FeedbackUtils.getDeviceType());
        getParams().put("appId", FeedbackUtils.getAppId());
        getParams().put("appVersion", FeedbackUtils.getVersionName());
        getParams().put("appVersionCode", FeedbackUtils.getVersionCode());
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getServerGMUrl()+ "/addFeedBack";
    }

    @Override
    public String getBodyContentType() {
        // Fixed form content type with no charset parameter.
        return "application/x-www-form-urlencoded;";
    }
}
