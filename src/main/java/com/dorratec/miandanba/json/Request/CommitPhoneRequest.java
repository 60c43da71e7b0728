/*
 * Carries a mobile number and the SMS code submitted with it, both set by the constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：提交短信验证码的请求
 */
public class CommitPhoneRequest extends BaseRequest {
	public String mobile;
	public String code;

	public CommitPhoneRequest(String mobile, String code) {
		this.mobile = mobile;
		this.code = code;
	}
}
