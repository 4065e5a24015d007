package com.sydarel;

/**
 * Called when the long link comes up, so that the signed-in user is registered on it again.
 */
public interface RegTrustInfoCallBack {
    void regTrustInfo();
}
