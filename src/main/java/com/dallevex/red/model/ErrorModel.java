/*
 * Carries an error code and message, and optionally a uid and a UI action value. It is built
 * either from raw values or from a login event of the auth SDK proxy.
 */
package com.dallevex.red.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hysdkproxy.proxydata.AuthEvent;

public class ErrorModel {

    public int code;
    public String message;
    public long uid;
    public int uiAction;

    public ErrorModel(int code) {
        this.code = code;
    }

    public ErrorModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorModel(AuthEvent.LoginEvent event) {
        this.code = event.errCode;
        this.message = event.description;
        // The uid comes only from the event's JSON extParam, which Gson parses into ExtParams.
        // When extParam is null or empty, uid stays 0.
        if (!TextUtils.isEmpty(event.extParam)) {
            ExtParams extParams = new Gson().fromJson(event.extParam, ExtParams.class);
            this.uid = extParams.uid;
        }
        this.uiAction = event.uiAction;
    }

    public ErrorModel(int code, String message, long uid) {
        this.code = code;
        this.message = message;
        this.uid = uid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getUiAction() {
        return uiAction;
    }

    public long getUid() {
        return uid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUiAction(int uiAction) {
        this.uiAction = uiAction;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Gson target for extParam; only its uid key is read.
     */
    class ExtParams {

        public long uid;

        public ExtParams() {
        }
    }
}
