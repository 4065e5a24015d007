/*
 * Request body carrying a country code, a language and a device identifier for setting device
 * security info; all three strings start null.
 */
package com.sydarel.bean;

/**
 * 请求设置设备安全信息接口数据结构
 *
 */
public class ReqSetDeviceInfo {

	//国家编码，如中国cn，澳大利亚au
	public String countryCode;
	//用户当前使用的语言
	public String lcid;
	/**
	 * Stored as given, with no format or length check in this class.
	 */
	public String safedeviceid;
	
	public String getCountryCode() {
		return countryCode;
	}

	public String getLcid() {
		return lcid;
	}

	public String getSafedeviceid() {
		return safedeviceid;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setLcid(String lcid) {
		this.lcid = lcid;
	}

	public void setSafedeviceid(String safedeviceid) {
		this.safedeviceid = safedeviceid;
	}
	
}
