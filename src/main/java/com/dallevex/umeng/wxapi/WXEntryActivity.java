/*
 * Entry activity for WeChat callbacks, built on Umeng's WXCallbackActivity. StartShell.restore(38)
 * runs once when the class loads.
 */
package com.dallevex.umeng.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class WXEntryActivity extends WXCallbackActivity {
    static {
        StartShell.restore(38);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked at run time because of erasure, so a checked Throwable
        // escapes without a throws clause. The RuntimeException return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
