/*
 * Adds one public string, message, to what BaseResponse carries.
 */
package com.dorratec.miandanba.json.response;

/**
 * 检测第三方登录
 * 
 * 
 */
public class CheckAccountResponse extends BaseResponse {

	public String message;

}
