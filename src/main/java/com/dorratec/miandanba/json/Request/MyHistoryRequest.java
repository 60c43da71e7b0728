/*
 * Carries the category type and page number of a browsing history request.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：足迹请求
 */
public class MyHistoryRequest extends BaseRequest {

	/* 分类 */
	public int type;
	/* 页数 */
	public int page;

	public MyHistoryRequest(int type, int page) {
		this.type = type;
		this.page = page;
	}
}
