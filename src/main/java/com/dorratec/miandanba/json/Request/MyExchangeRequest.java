/*
 * Carries the page number and exchange status filter for the user's exchange list.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：我的兑换请求
 */
public class MyExchangeRequest extends BaseRequest {
	/* 页数 */
	public int page;
	/* 兑换状态 */
	public int status;

	public MyExchangeRequest(int page, int status) {
		this.page = page;
		this.status = status;
	}
}
