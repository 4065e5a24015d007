/*
 * Starts FeedbackManager with a callback. The callback supplies the app id from resources, the log
 * folder and file settings, the device id and the current uid. queryIsNeedUploadLog forwards a
 * check to the manager.
 */
package com.dallevex.red.sdk;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.utils.DeviceUtils;
import com.dallevex.red.utils.UserUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * feedback
 */
public class FeedBackSdk implements ISdk {

    @Inject
    public FeedBackSdk() {
    }

    @Override
    public void init() {
        FeedbackManager.getInstance().init(new FeedbackInitCallback() {
            @Override
            public FeedbackInitInfo getInitInfo() {
                // The app id comes from a string resource, read when the manager asks for init
                // info.
                String appId = RedApplication.getRedApplication().getString(R.string.config_feedback_app_id);
                // The folder that RedLog.setup hands KLog, where the xlog files are written.
                String fileDir = RedLog.getLogFileDir() + File.separator + "log";
                RedLog.d("feedback sdk log dir : " + fileDir);
                return new FeedbackInitInfo(appId, fileDir, "logs", ".xlog");
            }

            @Override
            public String getDeviceId() {
                return DeviceUtils.getIMEI();
            }

            @Override
            public long getUid() {
                // The uid is read on each call, so it follows login and logout without another
                // init.
                return UserUtils.getUdbId();
            }

            @Override
            public boolean isInter() {
                return false;
            }
        });
    }

    /**
     * 查询是否需要上传日志
     */
    public void queryIsNeedUploadLog(){
        FeedbackManager.getInstance().queryIsNeedUploadLog();
    }

    @Override
    public void updateWhenLogin() {
    }

    @Override
    public void reset() {

    }
}
