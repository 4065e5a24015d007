/*
 * Wraps only the shared ResponseHeander result header, which is left null until it is set.
 */
package com.sydarel.bean;

/**
 * 忘记密码（重置密码）返回json
 *
 */
public class ResFPCode {

	public ResponseHeander header;

	//服务器返回结果的外层header
	public ResponseHeander getHeader() {
		return header;
	}

	public void setHeader(ResponseHeander header) {
		this.header = header;
	}
	
}
