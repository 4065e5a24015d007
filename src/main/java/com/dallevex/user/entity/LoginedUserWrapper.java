/*
 * Wraps one login response as an API result that can be serialized and is read or replaced through
 * its getter and setter.
 */
package com.dallevex.user.entity;

import com.jy.base.api.Api;

import java.io.Serializable;

public class LoginedUserWrapper implements Api.ApiResult, Serializable {
    private LoginRespone loginedUser;

    public LoginRespone getLoginedUser() {
        return loginedUser;
    }

    public void setLoginedUser(LoginRespone loginedUser) {
        this.loginedUser = loginedUser;
    }
}
