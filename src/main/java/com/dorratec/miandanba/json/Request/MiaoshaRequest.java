/*
 * Carries the page and network values of a flash sale list request.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：秒杀列表请求
 */
public class MiaoshaRequest extends BaseRequest {

	public int page;

	public int network;

	public MiaoshaRequest(int page, int network) {
		this.page = page;
		this.network = network;
	}

}
