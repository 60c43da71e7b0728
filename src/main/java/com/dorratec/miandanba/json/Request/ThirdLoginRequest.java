/*
 * Carries a third-party login code and type together with the device imei and push client_id.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：第三方登录请求
 */
public class ThirdLoginRequest extends BaseRequest {

	public String code;
	public String type;
	/* 设备唯一标识码 */
	public String imei;
	/* 个推唯一标识码 */
	public String client_id;

	public ThirdLoginRequest(String code, String type, String imei,
			String client_id) {
		this.code = code;
		this.type = type;
		this.imei = imei;
		this.client_id = client_id;
	}

}
