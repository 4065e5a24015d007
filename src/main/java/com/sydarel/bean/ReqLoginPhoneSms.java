/*
 * Request body for logging in with a phone number and its SMS code, plus a list of app ids that
 * starts as an empty ArrayList.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机快速登录请求结构
 *
 */
public class ReqLoginPhoneSms {
	
	//需要登录的手机号码
	public String mobile;
	//短信验证码
	public String smscode;
	//appid列表
	public List<String> bizAppids = new ArrayList<String>();

	/**
	 * This int has no initializer, so it reads 0 unless setImprove is called; the code that reads
	 * the request decides its meaning.
	 */
	public int improve;
	
	public List<String> getBizAppids() {
		return bizAppids;
	}

	public int getImprove() {
		return improve;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSmscode() {
		return smscode;
	}

	/**
	 * Keeps the list passed in rather than a copy, and passing null replaces the empty default.
	 */
	public void setBizAppids(List<String> bizAppids) {
		this.bizAppids = bizAppids;
	}

	public void setImprove(int improve) {
		this.improve = improve;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}
	
}
