package com.dorratec.miandanba.json.response;

/**
 * 检查会话是否过期
 * 
 * 
 */
public class UpdateTokenResponse extends BaseResponse {

	/** 1-令牌已更新 */
	public int update_session;

	/** 新的会话令牌 */
	public String session_token;

	/** 头像 */
	public String avatar;

}
