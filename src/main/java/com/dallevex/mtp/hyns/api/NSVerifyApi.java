package com.dallevex.mtp.hyns.api;

/**
 * Binds the long link to the user that NSUserInfoApi holds (verify) or unbinds it.
 */
public interface NSVerifyApi {

    void verifyTokenIfNeed(VerifyBizListener listener);

    void unVerifyTokenIfNeed(VerifyBizListener listener);

    interface VerifyBizListener {
        void onResult(boolean success, String msg);
    }
}
