package com.dorratec.miandanba.json.response;

/**
 * 设置中更新用户信息
 * 
 * 
 */
public class UpdateUserInfoResponse extends BaseResponse {

	/** 返回信息 */
	public String message;

}
