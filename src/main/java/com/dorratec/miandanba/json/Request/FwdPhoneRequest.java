/*
 * Carries a mobile number and a type for sending an SMS code.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：发送短信验证码的请求
 */
public class FwdPhoneRequest extends BaseRequest {
	public String mobile;
	public int type;

	public FwdPhoneRequest(String mobile, int type) {
		this.mobile = mobile;
		this.type = type;
	}
}
