/*
 * Carries a list type and a page number, both set by the constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：我的讨厂货请求
 */
public class BargainRequest extends BaseRequest {
	public int type;
	public int page;

	public BargainRequest(int type, int page) {
		this.type = type;
		this.page = page;
	}
}
