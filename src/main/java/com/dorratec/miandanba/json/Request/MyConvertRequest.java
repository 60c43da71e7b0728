/*
 * Carries only the page number of the user's exchange list.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：我的兑换请求
 */
public class MyConvertRequest extends BaseRequest {
	/* 页数 */
	public int page;

	public MyConvertRequest(int page) {
		this.page = page;
	}
}
