/*
 * Holds an optional DidApi and forwards getOaid to it, returning null while no DidApi is set.
 */
package com.dallevex.mtp.api;

import androidx.annotation.Nullable;

public class DidApiDelegate {

    public DidApi mApi;

    public DidApiDelegate() {
    }

    public DidApiDelegate(@Nullable DidApi api) {
        mApi = api;
    }

    public void setDidVarApi(DidApi api) {
        mApi = api;
    }

    public String getOaid() {
        if (mApi != null) {
            return mApi.getOaid();
        } else {
            return null;
        }
    }
}
