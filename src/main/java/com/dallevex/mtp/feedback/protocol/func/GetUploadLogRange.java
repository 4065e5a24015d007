/*
 * Form-POSTs a feedback id to the analyze server's "/getRemoteFileRange" endpoint and parses the
 * reply as LogUploadRangeRsp; callers subclass it to handle the result.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class GetUploadLogRange extends FeedbackJsonFunction<LogUploadRangeRsp>{
    public static final String TAG = "GetUploadLogRange";
    public GetUploadLogRange(String mFbId) {
        super(new HashMap<>());
        getParams().put("fbId", mFbId);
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
        return FeedbackUtils.getServerAnalyzeUrl() + "/getRemoteFileRange";
    }

    @Override
    public String toString() {
        // Uses the class literal, not getClass(), so every instance, including anonymous
        // subclasses, gives the same string, such as "class ...GetUploadLogRange".
        return GetUploadLogRange.class.toString();
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }
}
