/*
 * Carries a mobile number and the code to check against it.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：验证手机验证码
 */
public class MobileCodeCheckRequest extends BaseRequest {
	public String mobile;
	public String code;

	public MobileCodeCheckRequest(String mobile, String code) {
		this.mobile = mobile;
		this.code = code;
	}
}
