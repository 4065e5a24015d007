/*
 * Login response holding the result header, the login data on success and a list of strategy
 * details. The list starts empty, so callers can loop over it even when none is set.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录时服务器返回的数据结构
 *
 */
public class ResLogin {

	public ResponseHeander header;
	/**
	 * Null until set, so calling getApploginData through it before then throws
	 * NullPointerException.
	 */
	public LoginData loginData;
	//登录策略信息
	public List<StrategyDetail> loginStrategy = new ArrayList<StrategyDetail>();
	
	//服务器返回结果的外层header
	public ResponseHeander getHeader() {
		return header;
	}
	
	//登录成功返回的数据
	public LoginData getLoginData() {
		return loginData;
	}
	
	public List<StrategyDetail> getLoginStrategy() {
		return loginStrategy;
	}
	
	public void setHeader(ResponseHeander header) {
		this.header = header;
	}
	
	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}
	
	public void setLoginStrategy(List<StrategyDetail> loginStrategy) {
		this.loginStrategy = loginStrategy;
	}
}
