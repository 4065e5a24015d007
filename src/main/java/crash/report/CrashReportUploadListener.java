/*
 * Upload callback for one crash id. It logs the outcome, status code and server reply through
 * CrashLog, then counts down CrashManager's shared upload latch whether or not the upload
 * succeeded.
 */
package crash.report;

public final class CrashReportUploadListener implements ReportUploader.UploadCallback {

    public final String crashId;

    public CrashReportUploadListener(String crashId) {
        this.crashId = crashId;
    }

    @Override
    public void onUploadResult(String filePath, boolean success, int code, String result) {
        CrashLog.writeLog("CrashReport", String.format("crash[id = %s] report %s [status code = %s, ret = %s]",
                crashId, (success ? "success" : "failed"), code, result));
        CrashManager.getUploadLatch().countDown();
    }
}
