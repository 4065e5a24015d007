/*
 * Registration response pairing the result header with LoginData, each null until assigned, so
 * both need a null check before use.
 */
package com.sydarel.bean;

/**
 * 注册结果返回
 *
 */
public class ResRegisterPhoneToken {

	public ResponseHeander header;
	public LoginData loginData;
	
	//服务器返回结果的外层header
	public ResponseHeander getHeader() {
		return header;
	}
	
	public LoginData getLoginData() {
		return loginData;
	}
	
	public void setHeader(ResponseHeander header) {
		this.header = header;
	}
	
	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}
}
