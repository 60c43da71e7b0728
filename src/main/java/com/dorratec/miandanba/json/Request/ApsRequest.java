/*
 * Pairs a device imei with a push client_id, both set once by the constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：上传imei和client_id的请求
 */
public class ApsRequest extends BaseRequest {
	/* 设备唯一标识码 */
	public String imei;
	/* 个推唯一标识码 */
	public String client_id;

	public ApsRequest(String imei, String client_id) {
		this.imei = imei;
		this.client_id = client_id;
	}
}
