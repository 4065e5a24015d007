/*
 * Holds three on/off switches for H5 pages, each starting true, so a page loads unless a caller
 * turns its flag off; the fields are public, so direct writes and the setters change the same
 * state.
 */
package com.sydarel.bean;

/**
 * 
 * H5页面配置
 *
 */
public class H5Config {

	//是否加载注册界面
	public boolean isHyRegister = true;
	//是否加载重置密码界面
	public boolean isHyFindPassword = true;
	public boolean isHyWeigui = true;

	public boolean isHyFindPassword() {
		return isHyFindPassword;
	}

	public boolean isHyRegister() {
		return isHyRegister;
	}

	public boolean isHyWeigui() {
		return isHyWeigui;
	}

	public void setHyFindPassword(boolean isHyFindPassword) {
		this.isHyFindPassword = isHyFindPassword;
	}

	public void setHyRegister(boolean isHyRegister) {
		this.isHyRegister = isHyRegister;
	}

	public void setHyWeigui(boolean isHyWeigui) {
		this.isHyWeigui = isHyWeigui;
	}
}
