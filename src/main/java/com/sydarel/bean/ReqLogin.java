/*
 * Request body for a name-and-password login; it also carries a list of app ids and a map of extra
 * login parameters.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求密码登录接口数据结构
 *
 */
public class ReqLogin {

	//用户身份标识
	public String name;
	//密码
	public String password;
	//appid列表
	public List<String> bizAppids = new ArrayList<String>();
	
	/**
	 * Starts as an empty HashMap, as bizAppids starts as an empty ArrayList, so callers can add
	 * entries at once without a null check.
	 */
	public Map<String, String> lgnExtParam = new HashMap<String, String>();
		
	public List<String> getBizAppids() {
		return bizAppids;
	}

	public Map<String, String> getLgnExtParam() {
		return lgnExtParam;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes by the caller show here, and
	 * passing null replaces the empty default.
	 */
	public void setBizAppids(List<String> bizAppids) {
		this.bizAppids = bizAppids;
	}

	public void setLgnExtParam(Map<String, String> lgnExtParam) {
		this.lgnExtParam = lgnExtParam;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
}
