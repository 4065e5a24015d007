package com.dallevex.user.bind.model;

/**
 * What a third-party platform hands back on sign-in: its access token and the user's open id.
 */
public class ThirdLoginParams {

    public String accessToken;
    public String openId;
}
