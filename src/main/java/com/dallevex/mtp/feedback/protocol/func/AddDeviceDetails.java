/*
 * Form-POSTs a feedback id with the device id, uid and brand/model to the GM server's
 * "/addDeviceDetails" endpoint and parses the reply as AddDeviceDetailsRsp. The class is abstract,
 * so each caller supplies its own handling, as QueryIsNeedUploadLog does with an anonymous
 * subclass. Errors go through the parent handling first and are then logged.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public abstract class AddDeviceDetails extends FeedbackJsonFunction<AddDeviceDetailsRsp> {

    public static final String TAG = "AddDeviceDetails";

    public AddDeviceDetails(String fbId) {
        // A fresh mutable map is needed because the parameters are put into it right after super
        // returns.
        super(new HashMap<>());
        getParams().put("fbId",fbId);
        getParams().put("gid",FeedbackUtils.getDeviceId());
        getParams().put("uid",FeedbackUtils.getUid());
        // Brand and model joined by one space, e.g. "Acme X1".
        getParams().put("device", Build.BRAND+" "+Build.MODEL);
    }

    @Override
    public String getFuncPath() {
        // The endpoint name is already part of getServerUrl, so no path is returned here.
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
        return FeedbackUtils.getServerGMUrl() + "/addDeviceDetails";
    }

    @Override
    public String getCgi() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        // Fixed form content type with no charset parameter.
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

    @Override
    public void onError(DataException ex, boolean isUserListener) {
        super.onError(ex, isUserListener);
        MTPApi.LOGGER.error(TAG,"AddDeviceDetails onFail msg="+ex.toString());
    }
}
