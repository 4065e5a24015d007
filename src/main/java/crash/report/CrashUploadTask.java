/*
 * Background task that initialises CrashManager and, when network info is available, uploads each
 * stored crash in two stages. For each crash, collectFiles fills the stage 2 and stage 3 lists,
 * and uploadStage is called for each list that is not empty. finishUploadAll runs after the loop.
 */
package crash.report;

import android.content.Context;

import com.yy.sdk.crashreport.CrashInfo;

import java.util.ArrayList;
import java.util.List;

public final class CrashUploadTask implements Runnable {

    public final Context context;

    public CrashUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        CrashManager.init(context);
        // With no network info the task returns without uploading anything or calling
        // finishUploadAll.
        if (CrashUtils.getNetworkInfo(context) == null) {
            return;
        }

        Logger.info("CrashReport", "upload all dumps");
        List<CrashInfo> crashInfoList = CrashManager.getCrashStore().getAll();
        List<String> stage2FileList = new ArrayList<String>();
        List<String> stage3FileList = new ArrayList<String>();
        // upload crash reports
        for (CrashInfo crashInfo : crashInfoList) {
            CrashManager.collectFiles(crashInfo, stage2FileList, stage3FileList);
            // upload stage 2
            if (stage2FileList.size() > 0) {
                CrashManager.uploadStage(crashInfo, stage2FileList, "2", false);
            }

            // upload stage 3
            if (stage3FileList.size() > 0) {
                CrashManager.uploadStage(crashInfo, stage3FileList, "3", false);
            }
        }

        CrashManager.finishUploadAll();
    }
}
