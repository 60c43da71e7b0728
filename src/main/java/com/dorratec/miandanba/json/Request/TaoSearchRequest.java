/*
 * Carries page, network and keyword for an item search; the explicit super call does the same as
 * the implicit one would.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：搜宝贝界面请求
 */
public class TaoSearchRequest extends BaseRequest {

	public int page;

	public int network;

	public String keyword;

	public TaoSearchRequest(int page, int network, String keyword) {
		super();
		this.page = page;
		this.network = network;
		this.keyword = keyword;
	}
}
