/*
 * Extra third-party login fields, named as in ReqLoginThird and all held as text.
 */
package com.sydarel.bean;

/**
 * 第三方登录的附加参数
 */
public class ThirdLoginOption {

	public String thirdAppkey;
	public String tokenSecret;
	public String partnerUid;
	public String oauthUrl;
	public String channel;
}
