/*
 * Carries only the page number of the user's jifenbao records.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：我的积分宝请求
 */
public class MyJifenbaoRequest extends BaseRequest {
	/* 页数 */
	public int page;

	public MyJifenbaoRequest(int page) {
		this.page = page;
	}
}
