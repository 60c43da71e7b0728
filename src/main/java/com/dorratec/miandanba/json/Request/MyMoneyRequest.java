/*
 * Carries only the page number of the user's commission records.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：我的佣金请求
 */
public class MyMoneyRequest extends BaseRequest {

	/* 页数 */
	public int page;

	public MyMoneyRequest(int page) {
		this.page = page;
	}
}
