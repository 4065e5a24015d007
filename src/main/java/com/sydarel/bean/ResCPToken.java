/*
 * Holds just the ResponseHeander result header, which is null until it is set.
 */
package com.sydarel.bean;

/**
 * 服务器返回json
 *
 */
public class ResCPToken {

	public ResponseHeander header;

	//服务器返回结果的外层header
	public ResponseHeander getHeader() {
		return header;
	}

	public void setHeader(ResponseHeander header) {
		this.header = header;
	}
	
}
