package com.dorratec.miandanba.json.response;

/**
 * 注册返回
 * 
 * 
 */
public class RegisterResponse extends BaseResponse {

	/** 用户id */
	public int userid;

	/** 会话令牌 */
	public String session_token;

	/** 头像 */
	public String avatar;

	/** 用户名 */
	public String username;

}
