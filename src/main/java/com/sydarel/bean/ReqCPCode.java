/*
 * Carries a phone number and the SMS code that goes with it.
 */
package com.sydarel.bean;

/**
 * 短信修改密码请求结构
 */
public class ReqCPCode {

	public String mobile;
	public String smscode;
}
