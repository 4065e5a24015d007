/*
 * Holds only the response header of an unbind answer, with a getter and setter.
 */
package com.sydarel.bean;

/**
 * 解除第三方绑定返回json结构
 */
public class ResUnBindAuth {

	public ResponseHeander header;

	public ResponseHeander getHeader() {
		return header;
	}

	public void setHeader(ResponseHeander header) {
		this.header = header;
	}
}
