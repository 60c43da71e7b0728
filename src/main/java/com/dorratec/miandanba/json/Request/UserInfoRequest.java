/*
 * Adds no parameters; its empty constructor only runs the base one.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：获取用户信息请求
 */
public class UserInfoRequest extends BaseRequest {
	public UserInfoRequest() {
	}
}
