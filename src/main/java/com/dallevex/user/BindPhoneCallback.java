/*
 * API callback for a bind-phone check. A true result goes on to BindPhoneActivity.submitPhone;
 * false shows a toast saying the number can only be bound three times, then closes the screen.
 */
package com.dallevex.user;

import android.widget.Toast;

import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.yysec.shell.StartException;

class BindPhoneCallback
    extends ApiCallback<ApiRspResult<Boolean>>
{
    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiRspResult<Boolean> result) throws StartException {
        // getData is unboxed, so a null payload throws here instead of taking either branch.
        if(result.getData().booleanValue()) {
            this.activity.submitPhone();
        }
        else {
            Toast.makeText(this.activity, "手机号只能绑定三次！", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }
}
