/*
 * Carries an email address and a code for binding that address.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：绑定邮箱的请求
 */
public class EmailBindRequest extends BaseRequest {

	public String email;

	public String code;

	public EmailBindRequest(String email, String code) {
		this.email = email;
		this.code = code;
	}

}
