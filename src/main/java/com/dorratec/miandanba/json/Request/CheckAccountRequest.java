/*
 * Carries an account and a qq value to be checked for duplicates.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：验证账号和qq号是否重复的请求
 */
public class CheckAccountRequest extends BaseRequest {
	public String account;
	public String qq;

	public CheckAccountRequest(String account, String qq) {
		this.account = account;
		this.qq = qq;
	}
}
