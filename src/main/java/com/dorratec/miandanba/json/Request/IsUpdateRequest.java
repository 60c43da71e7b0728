/*
 * Carries the client version string sent with an update check.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：版本更新请求
 */
public class IsUpdateRequest extends BaseRequest {
	public String version;

	public IsUpdateRequest(String version) {
		this.version = version;
	}
}
