/*
 * Handles user feedback and server-requested log uploads through one lazily created singleton.
 * `init` stores the callback in `FeedbackTransfer` and registers a long-link push listener. That
 * listener decodes `HuYaUdbNotify` pushes and passes them to `onReceiveUploadUdbNotify`. On a
 * background executor, that method registers device details and then runs an `UploadLogTask`.
 * `sendFeedback` fills in defaults and merges the experiment data. It then posts `AddFeedBack`
 * and, when the server asks for logs, calls `uploadLog`. `init` must succeed first, because
 * `queryIsNeedUploadLog` and `sendFeedback` only log, and crash in debug, until `hasInit` is set.
 */
package com.dallevex.mtp.feedback;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IFeedbackManager;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.protocol.func.AddDeviceDetails;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.func.QueryIsNeedUploadLog;
import com.dallevex.mtp.feedback.protocol.func.UploadLogTask;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;
import com.dallevex.mtp.feedback.utils.FeedbackUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FeedbackManager implements IFeedbackManager {

  public static final String TAG = "FeedbackManager";

  /**
   * Push URI that the listener in init decodes; pushes with any other URI are ignored.
   */
  public static final int _kSecPackTypeHYUDBNotify = 10220051; //反馈回调协议id
  /**
   * Set only as the last step of init and read by init, queryIsNeedUploadLog and sendFeedback;
   * volatile so a flag set on one thread is seen by callers on another.
   */
  public volatile boolean hasInit = false;

  /**
   * 用户主动触发反馈时，需要往服务器addFeedback接口添加额外信息
   */
  public HashMap<String, String> mAddFeedbackMap = new HashMap<>();

  /**
   * Holder idiom: the JVM creates the instance when getInstance first touches this class.
   */
  private static class InstanceHolder {
    public static FeedbackManager sInstance = new FeedbackManager();
  }

  public static IFeedbackManager getInstance() {
    return InstanceHolder.sInstance;
  }

  private FeedbackManager() {

  }

  @Override
  public void setExecutor(Executor executor) {
    // A null executor is ignored, so FeedbackTransfer keeps whichever executor it already has.
    if (executor != null) {
      FeedbackTransfer.getInstance().setExecutor(executor);
    }
  }

  @Override
  public void addExperimentData(Map<String, String> map) {
    // Entries build up across calls, and a later value for the same key replaces an earlier one;
    // they are merged into every sendFeedback request.
    if (map != null) {
      mAddFeedbackMap.putAll(map);
    }
  }

  @Override
  public void init(FeedbackInitCallback iFeedbackInitCallback) {
    // After the first successful init, later calls return here, so neither a new callback nor a
    // null one has any effect.
    if (hasInit) {
      return;
    }
    if (iFeedbackInitCallback == null) {
      throw new RuntimeException("params FeedbackInitCallback cannot be null");
    }
    FeedbackTransfer.getInstance().setInitCallback(iFeedbackInitCallback);
    NS.get(NSLongLinkApi.class).addPushListener(new NSLongLinkApi.PushListener() {
      @Override
      public void onPush(NSLongLinkApi.HySignalMessage hySignalMessage) {
        // Only the notify URI is handled: the message bytes are read with Jce into a
        // HuYaUdbNotify, which is then processed.
        if (hySignalMessage.getIUri() == _kSecPackTypeHYUDBNotify) {
          HuYaUdbNotify huYaUdbNotify = new HuYaUdbNotify();
          JceInputStream jceInputStream = new JceInputStream(hySignalMessage.getSMsg());
          huYaUdbNotify.readFrom(jceInputStream);
          onReceiveUploadUdbNotify(huYaUdbNotify);
        }
      }

      @Override
      public void onLinkStateChange(int i) {
        MTPApi.LOGGER.info(TAG, "onLinkStateChange status=" + i);
      }
    });
    // Set after the listener is registered, so if registration throws, init can be called again.
    hasInit = true;
  }

  /**
   * 收到服务器上传log的通知
   */
  public void onReceiveUploadUdbNotify(final HuYaUdbNotify huyaUdbNotify) {
    MTPApi.LOGGER.info(TAG, "onReceiveUploadUdbNotify");
    // JSON parsing and both requests run on FeedbackTransfer's executor, not on the push thread.
    FeedbackTransfer.getInstance().runAsync(new Runnable() {
      @Override
      public void run() {
        CollectLogPushMsg collectLogPushMsg = FeedbackUtils.fromJson(huyaUdbNotify.getSMsg(),
            CollectLogPushMsg.class);
        // Each of the three checks below ends handling silently: no parsed message, no details, or
        // details that FeedbackUtils.isNeedUploadLog rejects.
        if (collectLogPushMsg == null) {
          return;
        }

        final CollectLogPushMsg.Detail details = collectLogPushMsg.getDetails();
        if (details == null) {
          return;
        }

        if (!FeedbackUtils.isNeedUploadLog(details)) {
          return;
        }

        // Two steps: register device details under the feedback id, and only if the server
        // confirms, upload logs for the pushed time window. maxFileSize comes from the outer
        // message, and no syslog path or progress listener is passed.
        new AddDeviceDetails(details.getFbId()) {
          @Override
          public void onResponse(AddDeviceDetailsRsp rsp, boolean isFromCache) {
            if (rsp.isAddSucceed()) {
              new UploadLogTask(details.getFbId(), details.getLogBeginTime(), details.getLogEndTime(),
                  collectLogPushMsg.getMaxFileSize()).execute();
            } else {
              MTPApi.LOGGER.info(TAG, rsp.getDescription());
            }
          }
        }.execute();
      }
    });
  }

  @Override
  public void queryIsNeedUploadLog() {
    if (!hasInit) {
      MTPApi.LOGGER.error(TAG, "FeedbackManager no init,cannot call queryIsNeedUploadLog method");
      MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init,cannot call sendFeedback method");
      return;
    }
    // Sent with no arguments; handling the response is up to QueryIsNeedUploadLog.
    new QueryIsNeedUploadLog().execute();
  }

  @Override
  public void sendFeedback(String fbType, String fbDetails, String fileType, final String syslogPath, final IProgressListener progressListener) {
    // A null or empty fileType becomes "log"; the map overload applies the same default again.
    if (TextUtils.isEmpty(fileType)) {
      fileType = "log";
    }
    // A fresh map, so the defaults and experiment data added by the map overload don't touch
    // caller data here.
    HashMap<String, String> params = new HashMap<>();
    params.put("fbType", fbType);
    params.put("fbDetails", fbDetails);
    params.put("fileType", fileType);
    sendFeedback(params, syslogPath, progressListener);
  }

  @Override
  public void sendFeedback(Map<String, String> params, final String syslogPath, final IProgressListener progressListener) {
    if (!hasInit) {
      MTPApi.LOGGER.error(TAG, "FeedbackManager no init,cannot call sendFeedback method");
      MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init,cannot call sendFeedback method");
      return;
    }
    // A null or empty map is rejected with only a log line; the progress listener is not notified.
    if (params == null || params.size() == 0) {
      MTPApi.LOGGER.error(TAG, "params map cannot be null");
      return;
    }
    // Defaults are written into the caller's own map: fileType "log" and fbType "other".
    if (TextUtils.isEmpty(params.get("fileType"))) {
      params.put("fileType", "log");
    }
    if (TextUtils.isEmpty(params.get("fbType"))) {
      params.put("fbType", "other");
    }

    // Experiment data is merged last, so it overrides caller keys. For example, a caller fbType
    // "bug" with an experiment entry fbType "x" is sent as "x".
    params.putAll(mAddFeedbackMap);

    new AddFeedBack(params) {
      @Override
      public void onResponse(AddFeedBackRsp addFeedBackRsp, boolean isFromCache) {
        if (addFeedBackRsp != null) {
          // Logs are uploaded only when both result and isRequireLog equal "1". A response with
          // result "1" and isRequireLog "0" also takes the onFail branch.
          if (addFeedBackRsp.getResult().equals("1") && addFeedBackRsp.getIsRequireLog().equals("1")) {
            MTPApi.LOGGER.info(TAG, "AddFeedBack onResponse fbId:" + addFeedBackRsp.getFbId());
            // The log window and size limit come from the server response; the syslog path and
            // listener come from the caller.
            uploadLog(addFeedBackRsp.getFbId(), addFeedBackRsp.getLogBeginTime(), addFeedBackRsp.getLogEndTime(), addFeedBackRsp.getMaxFileSize(), syslogPath, progressListener);
          } else {
            if (progressListener != null) {
              progressListener.onFail("AddFeedBack onResponse， result is 0, onFail;description:" + addFeedBackRsp.getDescription());
            }
            MTPApi.LOGGER.error(TAG, "AddFeedBack onResponse， result is 0, onFail;description:" + addFeedBackRsp.getDescription());
          }
        } else {
          if (progressListener != null) {
            progressListener.onFail("AddFeedBack onResponse，addFeedBackRsp is null");
          }
          MTPApi.LOGGER.error("AddFeedBack onResponse，addFeedBackRsp is null");
        }
      }

      @Override
      public void onError(DataException msg, Transporter<?, ?> transporter) {
        // On transport failure, the listener gets onFail first, then the default handling in
        // super.onError runs.
        if (progressListener != null) {
          progressListener.onFail("AddFeedBack onFail msg=" + msg.toString());
        }
        MTPApi.LOGGER.error(TAG, "AddFeedBack onFail msg=" + msg.toString());
        super.onError(msg, transporter);
      }
    }.execute();
  }

  public static void uploadLog(final String fbId, final long logBeginTime, final long logEndTime, final long maxFileSize, final String syslogPath, final IProgressListener progressListener) {

    // The listener is registered before execute, so it can receive every progress update from the
    // upload.
    UploadLogTask uploadLogTask = new UploadLogTask(fbId, logBeginTime, logEndTime, maxFileSize, syslogPath);
    if (progressListener != null) {
      uploadLogTask.regProgressListener(progressListener);
    }
    uploadLogTask.execute();
  }

  @Override
  public void setCustomLogs(final IGetLog iGetLog) {
    // Passed straight to FeedbackTransfer; null is not filtered here.
    FeedbackTransfer.getInstance().setCustomLogs(iGetLog);
  }

}
