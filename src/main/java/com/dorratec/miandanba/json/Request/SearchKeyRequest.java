/*
 * Carries num, the count of hot keywords to fetch.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：获取热门关键词请求
 */
public class SearchKeyRequest extends BaseRequest {
	public int num;

	public SearchKeyRequest(int num) {
		this.num = num;
	}
}
