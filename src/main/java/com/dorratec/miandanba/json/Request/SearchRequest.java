/*
 * Carries a search keyword, sort order, page number and version string, each set once by the
 * four-argument constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：搜索界面的请求
 */
public class SearchRequest extends BaseRequest {
	/* 搜索的关键词 */
	public String keyword;
	/* 排序方式 */
	public int order_type;
	/* 页数 */
	public int page;
	/* 版本 */
	public String version;

	public SearchRequest(String keyword, int order_type, int page,
			String version) {
		this.keyword = keyword;
		this.order_type = order_type;
		this.page = page;
		this.version = version;
	}
}
