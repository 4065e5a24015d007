/*
 * The device id and app ids of a guest login; bizAppids starts as an empty list.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游客登录请求结构
 */
public class ReqLoginAnonymous {

	public String deviceId;
	public List<String> bizAppids = new ArrayList<String>();
}
