/*
 * Carries a category id cid and a page number for the mall list.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：平台商城界面的请求
 */
public class MallRequest extends BaseRequest {
	/* 分类ID */
	public int cid;
	/* 页数 */
	public int page;

	public MallRequest(int cid, int page) {
		this.cid = cid;
		this.page = page;
	}
}
