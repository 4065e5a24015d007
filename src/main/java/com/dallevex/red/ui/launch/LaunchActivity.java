/*
 * Launch-screen activity built on BaseActivity. Loading the class runs StartShell.restore. For
 * state 2, setupUiForState inflates a layout whose id comes from StartShell; every other state
 * uses BaseActivity's handling. Lifecycle and callback overrides pass StartException out through
 * sneakyThrow, because overrides of framework methods cannot declare it.
 */
package com.dallevex.red.ui.launch;

import android.os.Bundle;
import android.view.View;

import com.jy.base.ui.BaseActivity;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class LaunchActivity extends BaseActivity {

    private static final String TAG = "Launch";

    private static final long LAUNCH_DELAY_MS = 1000L;

    private long startTime;

    private Runnable launchRunnable;

    static {
        // Runs once, when the class is initialised and before any instance method.
        StartShell.restore(3);
    }

    /**
     * Declares StartException, so callers must handle it; it delegates to loadUserInfo.
     */
    final void checkLaunchState() throws StartException {
        loadUserInfo();
    }

    @Override
    public View setupUiForState(int state) {
        // Only state 2 gets this layout; any other value falls through to BaseActivity.
        if (state == 2) {
            return getLayoutInflater().inflate(StartShell.E(27), null);
        }
        return super.setupUiForState(state);
    }

    private void loadUserInfo() throws StartException {
        throw new StartException("function not found");
    }

    private void initSplash() throws StartException {
        throw new StartException("function not found");
    }

    private void finishLaunch() throws StartException {
        throw new StartException("function not found");
    }

    private void startMainPage() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onTabChanged(int tab, int oldTab, int position) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unwrapped and undeclared.
        // Because the return type is RuntimeException, callers can write "throw sneakyThrow(e)"
        // and the compiler treats that line as ending the method.
        throw (T) thrown;
    }
}
