/*
 * Asks the GM server's "/isNeedUploadLog" endpoint, with user, device and app identity, whether
 * logs are wanted, and starts uploads from the reply. For each FeedbackData entry, one that
 * requires supplementary data first sends AddDeviceDetails and uploads only after that call
 * reports success; any other entry starts UploadLogTask at once. Each upload gets that entry's
 * fbId and log begin and end times, plus the max file size shared by the whole response.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;

import java.util.HashMap;

public class QueryIsNeedUploadLog extends FeedbackJsonFunction<IsNeedUploadLogRsp>{

    public static final String TAG = "QueryIsNeedUploadLog";

    public QueryIsNeedUploadLog() {
        super(new HashMap<>());
        getParams().put("uid", FeedbackUtils.getUid());
        getParams().put("gid", FeedbackUtils.getDeviceId());
        getParams().put("deviceType", FeedbackUtils.getDeviceType());
        getParams().put("appId",FeedbackUtils.getAppId());
        getParams().put("appVersion",FeedbackUtils.getVersionName());
        getParams().put("appVersionCode",FeedbackUtils.getVersionCode());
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
        return FeedbackUtils.getServerGMUrl() + "/isNeedUploadLog";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public void onError(DataException ex, boolean isUserListener) {
        super.onError(ex, isUserListener);

        MTPApi.LOGGER.error(TAG,"QueryIsNeedUploadLog onFail msg="+ex.toString());
    }

    @Override
    public void onResponse(IsNeedUploadLogRsp response, boolean isUserListener) {
        uploadLogIfNeed(response);
    }


    private void uploadLogIfNeed(final IsNeedUploadLogRsp isNeedUploadLogRsp) {

        // One response-wide flag gates every entry: a null feedback list or requireLog false stops
        // before any entry is looked at.
        if (isNeedUploadLogRsp.getFeedback() == null || !isNeedUploadLogRsp.isRequireLog()){
            MTPApi.LOGGER.info(TAG,"QueryIsNeedUploadLog sucess need not upload");
            return;
        }
        // Requests for each entry start inside the loop without waiting, so entries run
        // concurrently and independently.
        for (final IsNeedUploadLogRsp.FeedbackData feedbackData : isNeedUploadLogRsp.getFeedback()) {
            MTPApi.LOGGER.info(TAG, "QueryIsNeedUploadLog onSuccess feedbackData : %s", feedbackData);
            if (feedbackData.isRequireSupplementary()) {
                // The captured feedbackData and response let the nested callback start the upload
                // with this entry's values once device details are stored.
                new AddDeviceDetails(feedbackData.getFbId()){

                    @Override
                    public void onResponse(AddDeviceDetailsRsp response, boolean isUserListener) {
                        // When adding fails, only the server's description is logged and no upload
                        // starts for this entry.
                        if (response.isAddSucceed()){
                            new UploadLogTask(feedbackData.getFbId(),feedbackData.getLogBeginTime(),feedbackData.getLogEndTime(),isNeedUploadLogRsp.getMaxFileSize()).execute();
                        }else{
                            MTPApi.LOGGER.info(QueryIsNeedUploadLog.TAG, response.getDescription());
                        }
                    }
                }.execute();
            }else{
                // Entries that need no supplementary data go straight to upload with the same
                // arguments as the chained path.
                new UploadLogTask(feedbackData.getFbId(),feedbackData.getLogBeginTime(),feedbackData.getLogEndTime(),isNeedUploadLogRsp.getMaxFileSize()).execute();
            }
        }
    }
}
