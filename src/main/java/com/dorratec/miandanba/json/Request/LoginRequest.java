/*
 * Carries login credentials plus the device imei and push client_id; the fields are declared after
 * the constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：登录请求
 */
public class LoginRequest extends BaseRequest {
	public LoginRequest(String account, String password, String imei,
			String client_id) {
		this.account = account;
		this.password = password;
		this.imei = imei;
		this.client_id = client_id;
	}

	public String account;
	public String password;
	/* 设备唯一标识码 */
	public String imei;
	/* 个推唯一标识码 */
	public String client_id;
}
