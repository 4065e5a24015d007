/*
 * Third-party login response holding the result header, the user's openid, nickname, gender,
 * avatar link and refresh credential, plus LoginData. All fields are public Strings or objects
 * that start null. The getters and setters only read or assign them, so a reader must check each
 * field for null.
 */
package com.sydarel.bean;

/**
 * 请求三方登录接口服务器返回json
 * 
 *
 */
public class ResLoginThird {
	
	public ResponseHeander header;
	
	//用户openid
	public String openId;
	//用户昵称
	public String nickName;
	//用户性别
    public String gender;
    //用户头像
    public String imageUrl;
    //刷新凭证
    public String refreshToken;
    /**
     * Null until set, like the other fields; after this login it holds the AppLoginData.
     */
    public LoginData loginData;
	
    //服务器返回结果的外层header
	public ResponseHeander getHeader() {
		return header;
	}
	
	public String getGender() {
		return gender;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	public LoginData getLoginData() {
		return loginData;
	}
	public String getNickName() {
		return nickName;
	}
	public String getOpenId() {
		return openId;
	}
	public String getRefreshToken() {
		return refreshToken;
	}
	
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public void setHeader(ResponseHeander header) {
		this.header = header;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

}
