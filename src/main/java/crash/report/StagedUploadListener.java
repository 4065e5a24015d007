/*
 * Callback for one upload stage of one crash. On every result it logs the outcome, deletes the
 * staged file named by ReportUploader.getStageFilePath and counts down the shared upload latch.
 * Only a success with status 201 clears the stage's files from the CrashInfo and removes that
 * stage's bit from the crash's entry in CrashManager's status map. When no bit is left, the crash
 * is deleted from the database and from the map.
 */
package crash.report;

import android.text.TextUtils;

import com.yy.sdk.crashreport.CrashInfo;

import java.io.File;
import java.util.List;

public final class StagedUploadListener implements ReportUploader.UploadCallback {

    public final CrashInfo crashInfo;
    public final String stage;
    public final List files;

    public StagedUploadListener(CrashInfo crashInfo, String stage, List files) {
        this.crashInfo = crashInfo;
        this.stage = stage;
        this.files = files;
    }

    @Override
    public void onUploadResult(String filePath, boolean success, int code, String result) {
        Logger.info("CrashReport", String.format("upload crash report[id = %s] %s [stage = %s, status code = %s, ret = %s]",
                crashInfo.crashId, (success ? "success" : "failed"), stage, code, result));

        String filename = ReportUploader.getStageFilePath(crashInfo.crashId, stage);
        // A null or empty stage path skips the delete, but the result is still handled and the
        // latch still counts down.
        if (!TextUtils.isEmpty(filename)) {
            new File(filename).delete();
        }

        if (success && code == 201) {
            // only remove uploaded files at server success
            crashInfo.clearFiles(files);
            // clear this stage's bit from the uploading status
            Integer status = CrashManager.getUploadStatusMap().get(crashInfo.crashId);
            if (status != null) {
                int bits = status.intValue();
                if ("2" == stage) {
                    // Stage "2" owns bit 0 and stage "3" owns bit 1. With status 3, a stage 2
                    // success leaves 2, and a later stage 3 success leaves 0.
                    bits = bits & 0xFFFFFFFE;
                } else if ("3" == stage) {
                    bits = bits & 0xFFFFFFFD;
                }
                if (bits == 0) {
                    CrashManager.getCrashDb().delete(crashInfo.crashId);
                    CrashManager.getUploadStatusMap().remove(crashInfo.crashId);
                } else {
                    CrashManager.getUploadStatusMap().put(crashInfo.crashId, bits);
                }
            }
        }

        // Counts down after any result, failed or not, so a waiter on the latch is released for
        // every finished stage.
        CrashManager.getUploadLatch().countDown();
    }
}
