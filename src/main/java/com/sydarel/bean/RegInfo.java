package com.sydarel.bean;

/**
 * The signed-in user that is registered on the long link: uid, token and token type.
 */
public class RegInfo {

	public long uid;
	public String regInfo;
	public int type;

	public RegInfo(long uid, String regInfo, int type) {
		this.uid = uid;
		this.regInfo = regInfo;
		this.type = type;
	}

	public long getUid() {
		return uid;
	}

	public String getRegInfo() {
		return regInfo;
	}

	public int getType() {
		return type;
	}
}
