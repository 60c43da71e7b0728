/*
 * Carries the filters and page of a home list request; the two constructors differ only in whether
 * biz_type is given.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：首页请求
 */
public class HomeRequest extends BaseRequest {
	public int big_category;
	public int category;
	public int order_type;
	public int network;
	public int page;
	public int biz_type;

	/**
	 * Leaves biz_type at its int default of 0, so a caller that needs another value must use the
	 * six-argument form.
	 */
	public HomeRequest(int big_category, int category, int order_type,
			int network, int page) {
		this.big_category = big_category;
		this.category = category;
		this.order_type = order_type;
		this.network = network;
		this.page = page;
	}

	public HomeRequest(int big_category, int category, int order_type,
			int network, int page, int biz_type) {
		this.big_category = big_category;
		this.category = category;
		this.order_type = order_type;
		this.network = network;
		this.page = page;
		this.biz_type = biz_type;
	}
}
