/*
 * Carries an email address and the code to check against it.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：验证邮箱验证码
 */
public class EmailCodeCheckRequest extends BaseRequest {
	public String email;
	public String code;

	public EmailCodeCheckRequest(String email, String code) {
		this.email = email;
		this.code = code;
	}
}
