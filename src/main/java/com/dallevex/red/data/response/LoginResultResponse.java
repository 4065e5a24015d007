/*
 * Copies the three boolean login flags from a LoginResult into public primitive fields when
 * constructed, so later changes to that LoginResult do not show up here.
 */
package com.dallevex.red.data.response;

import com.dallevex.red.data.model.LoginResult;

/**
 * 登录数据返回结果
 */

public class LoginResultResponse {

    public boolean isBindingPhone;
    public boolean isLoginSuccess;
    public boolean isPerfectProfile;

    /**
     * The argument must be non-null because each of the three getters is called on it directly.
     */
    public LoginResultResponse(LoginResult loginResult) {
        this.isBindingPhone = loginResult.getIsBindingPhone();
        this.isLoginSuccess = loginResult.getIsLoginSuccess();
        this.isPerfectProfile = loginResult.getIsPerfectProfile();
    }
}
