/*
 * Collects push messages in a locked list and, on handleTasks, moves them all to a new worker
 * thread that uploads the push log once for each PUSH_GET_LOG message; other message types are
 * taken off the list and dropped. The tag, sanitised, goes into the uploaded zip's name.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.AppInfo;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The push service's queued HTTP work: requests to upload the push log (PushMessage type
 * PUSH_GET_LOG), kept until a good network, then done one after another on a worker thread. The
 * tag names this device in the uploaded file's name.
 */
public class HttpTaskMgr {

    private static final HttpTaskMgr INSTANCE = new HttpTaskMgr();

    private final List<PushMessage> mTasks = new ArrayList<>();
    private volatile String mTag;

    public static HttpTaskMgr instance() {
        return INSTANCE;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void addTask(PushMessage msg) {
        synchronized (mTasks) {
            mTasks.add(msg);
        }
    }

    public void handleTasks() {
        final List<PushMessage> tasks;
        synchronized (mTasks) {
            if (mTasks.isEmpty()) {
                return;
            }
            // Copying then clearing under the lock hands each queued message to exactly one worker
            // thread, and tasks added during an upload wait for the next call.
            tasks = new ArrayList<>(mTasks);
            mTasks.clear();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (PushMessage task : tasks) {
                    if (task.msgType == PushMessage.PUSH_GET_LOG) {
                        uploadPushLog();
                    }
                }
            }
        }, "YY_PushSdk_HttpTask").start();
    }

    private void uploadPushLog() {
        String dir = PushLog.inst().logDir;
        if (dir == null) {
            PushLog.inst().log("HttpTaskMgr.uploadPushLog no log dir");
            return;
        }
        UploadLog upload = new UploadLog();
        if (!upload.setOriLog(dir, AppInfo.instance().getLogName())) {
            return;
        }
        // Characters other than letters, digits, underscore and hyphen become underscores: tag ab
        // c/1 gives pushlog_ab_c_1_ followed by the time in milliseconds and .zip, while no tag
        // gives pushlog_ plus the time.
        String tag = mTag == null ? "" : mTag.replaceAll("[^A-Za-z0-9_-]", "_") + "_";
        upload.setDstZip(dir, "pushlog_" + tag + System.currentTimeMillis() + ".zip");
        boolean ok = upload.uploadLogDirectly();
        PushLog.inst().log("HttpTaskMgr.uploadPushLog " + (ok ? "sent" : "failed"));
    }
}
