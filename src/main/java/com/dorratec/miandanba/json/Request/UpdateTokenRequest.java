/*
 * Adds no parameters; its empty constructor only runs the base one.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：登录时的token信息的请求
 */
public class UpdateTokenRequest extends BaseRequest {

	public UpdateTokenRequest() {

	}
}
