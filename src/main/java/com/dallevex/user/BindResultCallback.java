/*
 * API callback for a bind request made from the SMS code screen. An ok result saves the activity's
 * phone number as the bound phone and confirms with a toast. A non-ok result or a transport
 * failure shows the message and logs the code. A null result does nothing and leaves the screen
 * open, and every other outcome closes it.
 */
package com.dallevex.user;

import android.util.Log;
import android.widget.Toast;

import com.dallevex.user.session.UserSession;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;

class BindResultCallback extends ApiCallback<ApiRspResult<Object>> {

    BindResultCallback(VerSmsCodeActivity verSmsCodeActivity) {
        this.activity = verSmsCodeActivity;
    }
    VerSmsCodeActivity activity;
    @Override
    public void onSuccess(ApiRspResult<Object> result) {
        if (result != null) {
            if (result.isOk()) {
                // String.valueOf turns a null phoneNumber into the text "null" instead of
                // throwing.
                UserSession.saveBindPhone(activity, String.valueOf(activity.phoneNumber));

                Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
                // close this code activity
                activity.finish();

            } else {
                Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Bind", "code: " + result.getCode() + " message: " + result.getMessage());
                // close this code activity
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The base class handling runs first, and only then is the message shown and the screen
        // closed.
        super.onFailure(code, msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        Log.e("BindPhone", "code: " + code + " msg: " + msg);
        // close this code activity
        activity.finish();
    }
}
