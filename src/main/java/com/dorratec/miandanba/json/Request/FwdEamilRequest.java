/*
 * Carries the email to send a code to; the one-argument constructor leaves type at 0.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：发送邮件验证码的请求
 */
public class FwdEamilRequest extends BaseRequest {

	public String email;

	public int type;

	public FwdEamilRequest(String email) {
		this.email = email;
	}

	public FwdEamilRequest(String email, int type) {
		this.email = email;
		this.type = type;
	}

}
