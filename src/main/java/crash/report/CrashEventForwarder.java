/*
 * Relays crash handler callbacks: crash start goes to CrashUtils.handleCrashStart, and both record
 * callbacks go to CrashManager.handleCrash, the plain one with a null extra and the extra variant
 * with its flag forced to false.
 */
package crash.report;

import com.yy.sdk.crashreport.CrashHandler;

public final class CrashEventForwarder implements CrashHandler.CrashCallback {
    @Override
    public void onCrashStart() {
        CrashUtils.handleCrashStart();
    }

    @Override
    public void onCrashRecord(int type, String filepath, String crashId, boolean flag) {
        CrashManager.handleCrash(type, filepath, null, crashId, flag);
    }

    @Override
    public void onCrashRecordExtra(int type, String filepath, String extra, String crashId) {
        CrashManager.handleCrash(type, filepath, extra, crashId, false);
    }
}
