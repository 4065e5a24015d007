/*
 * Shared outer part of each response: an int return code, a message, a description and an extParam
 * string. ret reads 0 and the strings read null when never set, and the accessors only read or
 * assign the fields.
 */
package com.sydarel.bean;

/**
 * 服务器返回结果的外层
 *
 */
public class ResponseHeander {

	//返回码
	public int ret;
	//请求成功或失败对应的提示语
	public String message;
	public String description;
	/**
	 * Kept as one raw string; this class does not parse it into parts.
	 */
	public String extParam;
	
	public int getRet() {
		return ret;
	}

	public String getMessage() {
		return message;
	}

	public String getDescription() {
		return description;
	}

	public String getExtParam() {
		return extParam;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExtParam(String extParam) {
		this.extParam = extParam;
	}
	
}
