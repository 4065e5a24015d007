/*
 * Holds a ticket string, its int type and the user uid returned when a ticket is fetched. The uid
 * is a long and reads 0 when never set, as tokenType does.
 */
package com.sydarel.bean;

/**
 * 获取票据时服务器返回
 *
 */
public class ResGetTicket {
	
	//票据
	public String token;
	//票据类型
	public int tokenType;
	//用户uid
	public long uid;
	
	public String getToken() {
		return token;
	}

	public int getTokenType() {
		return tokenType;
	}

	public long getUid() {
		return uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTokenType(int tokenType) {
		this.tokenType = tokenType;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
	
}
