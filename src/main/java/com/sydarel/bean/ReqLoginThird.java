/*
 * The fields of a third-party login: openType is an int code, the rest is text, and bizAppids
 * starts as an empty list.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方登录请求结构
 */
public class ReqLoginThird {

	public int openType;
	public String accessToken;
	public String partnerUid;
	public String thirdAppkey;
	public String tokenSecret;
	public String oauthUrl;
	public String channel;
	public List<String> bizAppids = new ArrayList<String>();
}
