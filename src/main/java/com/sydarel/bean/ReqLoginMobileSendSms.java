/*
 * Request body for sending an SMS code to a phone number, with the wanted code length and delivery
 * mode.
 */
package com.sydarel.bean;

/**
 * 发送短信验证码请求的数据结构
 *
 */
public class ReqLoginMobileSendSms {

	//需要登录的手机号码
	public String mobile;
	//验证码长度
	public int codeDigit;
	//验证码推送的方式
	public int deliverType;
	
	/**
	 * codeDigit and deliverType are ints that read 0 when never set; this class checks neither the
	 * length nor the mode value.
	 */
	public int getCodeDigit() {
		return codeDigit;
	}

	public int getDeliverType() {
		return deliverType;
	}

	public String getMobile() {
		return mobile;
	}

	public void setCodeDigit(int codeDigit) {
		this.codeDigit = codeDigit;
	}

	public void setDeliverType(int deliverType) {
		this.deliverType = deliverType;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
