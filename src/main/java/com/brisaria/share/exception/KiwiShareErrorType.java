/*
 * A fixed list of share failure reasons, each pairing a number code with a Chinese message, as
 * passed to OnShareListener2.onFailed.
 */
package com.brisaria.share.exception;

public enum KiwiShareErrorType {

	/**
	 * The codes run 0 to 6 in the order declared, so each code equals its ordinal().
	 */
	UNKNOWN			        (0,"未知错误类型"),
	NOT_INSTALL             (1,"指定第三方平台未安装"),
	INVALID_PARAMETER       (2,"参数不合法"),
	UN_SUPPORT_MEDIA_TYPE   (3,"指定第三方平台不支持该类型的分享内容"),
	UMENG_ERROR				(4,"友盟分享异常"),
	RUNTIME_ERROE			(5,"运行时错误"),
	IM_SHARE_FAILED (6, "IM");

	public int mCode;
	public String mMessage;

	KiwiShareErrorType(int code, String message){
		this.mCode = code;
		this.mMessage = message;
	}

	public int getCode() {
		return mCode;
	}


	public String getMessage() {
		return mMessage;
	}
}
