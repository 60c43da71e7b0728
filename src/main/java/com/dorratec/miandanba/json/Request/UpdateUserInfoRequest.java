/*
 * Carries a new nickname and qq number for the user's profile.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：更新用户信息请求
 */
public class UpdateUserInfoRequest extends BaseRequest {
	public String nickName;
	public String qq;

	public UpdateUserInfoRequest(String nickName, String qq) {
		this.nickName = nickName;
		this.qq = qq;
	}
}
