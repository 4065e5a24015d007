/*
 * Carries one path string returned by an API call, and toString prints that path for logging.
 */
package com.dallevex.oss;

import com.jy.base.api.Api;

import java.io.Serializable;

public class OssPathResult implements Api.ApiResult,Serializable{

	public String path;

	@Override
	public String toString() {
		return "OssPathResult { path:" + path + "}";
	}
}
