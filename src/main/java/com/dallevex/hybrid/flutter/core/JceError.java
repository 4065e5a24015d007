package com.dallevex.hybrid.flutter.core;

/**
 * A failed JCE request: its code, message and cause.
 */
public class JceError extends Exception {

    public final int mCode;

    public JceError(int code, String message, Throwable cause) {
        super(message, cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
