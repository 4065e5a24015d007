/*
 * Wraps the AppLoginData from a successful login so several response types can share one holder;
 * the field is null until set.
 */
package com.sydarel.bean;

import tv.master.udb.wup.AppLoginData;

/**
 * 登录成功时的返回数据
 *
 */
public class LoginData {

	public AppLoginData apploginData;

	public AppLoginData getApploginData() {
		return apploginData;
	}

	public void setApploginData(AppLoginData apploginData) {
		this.apploginData = apploginData;
	}
}
