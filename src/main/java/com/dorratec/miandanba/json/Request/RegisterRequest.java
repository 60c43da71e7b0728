/*
 * Carries the account, qq, password and referral of a registration, all set by the constructor
 * declared before the fields.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：注册请求
 */
public class RegisterRequest extends BaseRequest {
	public RegisterRequest(String account, String qq, String password,
			String referral) {
		this.account = account;
		this.qq = qq;
		this.password = password;
		this.referral = referral;
	}

	public String account;
	public String qq;
	public String password;
	public String referral;
}
