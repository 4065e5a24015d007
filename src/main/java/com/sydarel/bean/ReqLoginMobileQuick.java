/*
 * Request body for one-tap login, holding an operator type, the token obtained from the operator
 * and a list of app ids that starts empty.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键登录请求数据结构
 *
 */
public class ReqLoginMobileQuick {

	/**
	 * This int has no initializer, so it is 0 until set; no allowed values are checked here.
	 */
	public int OperatorType;
	//获取到的token值
	public String operatorToken;
	//appid列表
	public List<String> bizAppids = new ArrayList<String>();
	
	public List<String> getBizAppids() {
		return bizAppids;
	}

	public String getOperatorToken() {
		return operatorToken;
	}

	public int getOperatorType() {
		return OperatorType;
	}

	public void setBizAppids(List<String> bizAppids) {
		this.bizAppids = bizAppids;
	}

	public void setOperatorToken(String operatorToken) {
		this.operatorToken = operatorToken;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so no this.
	 * prefix is needed to reach the field.
	 */
	public void setOperatorType(int operatorType) {
		OperatorType = operatorType;
	}
	
	
}
