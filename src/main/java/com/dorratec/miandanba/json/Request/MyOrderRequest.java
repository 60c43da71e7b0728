/*
 * Carries the category type and page number of the user's order list.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：我的订单请求
 */
public class MyOrderRequest extends BaseRequest {

	/* 分类 */
	public int type;
	/* 页数 */
	public int page;

	public MyOrderRequest(int type, int page) {
		this.type = type;
		this.page = page;
	}
}
