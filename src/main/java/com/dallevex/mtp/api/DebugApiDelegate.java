/*
 * Forwards each crashIfDebug overload to an optional DebugApi, which can be supplied at
 * construction or later through setDebugApi; while none is set, every call does nothing.
 */
package com.dallevex.mtp.api;

import androidx.annotation.Nullable;

public class DebugApiDelegate implements DebugApi {

    /**
     * Public and replaceable at any time; each call reads it without synchronization.
     */
    public DebugApi mDebugApi;

    public DebugApiDelegate() {
        this(null);
    }

    public DebugApiDelegate(@Nullable DebugApi debugApi) {
        mDebugApi = debugApi;
    }

    public void setDebugApi(DebugApi debugApi) {
        mDebugApi = debugApi;
    }

    @Override
    public void crashIfDebug(String message, Object... args) {
        if (mDebugApi != null) {
            mDebugApi.crashIfDebug(message, args);
        }
    }

    @Override
    public void crashIfDebug(Throwable throwable, String message, Object... args) {
        if (mDebugApi != null) {
            mDebugApi.crashIfDebug(throwable, message, args);
        }
    }

    @Override
    public void crashIfDebug(boolean b, String message, Object... args) {
        if (mDebugApi != null) {
            mDebugApi.crashIfDebug(b, message, args);
        }
    }
}
