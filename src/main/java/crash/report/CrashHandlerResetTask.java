/*
 * Runnable that clears the static CrashHandler.isCrashing flag when run.
 */
package crash.report;

import com.yy.sdk.crashreport.CrashHandler;

public final class CrashHandlerResetTask implements Runnable {

    @Override
    public void run() {
        CrashHandler.isCrashing = false;
    }
}
