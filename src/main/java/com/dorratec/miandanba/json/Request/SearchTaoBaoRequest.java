/*
 * Carries the keyword, sort order and page number for a search request; the constructor stores the
 * three values as given.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：全淘宝搜索界面的请求
 */
public class SearchTaoBaoRequest extends BaseRequest {
	/* 搜索的关键词 */
	public String keyword;
	/* 排序方式 */
	public String sort;
	/* 页数 */
	public int page;

	public SearchTaoBaoRequest(String keyword, String sort, int page) {
		this.keyword = keyword;
		this.sort = sort;
		this.page = page;
	}
}
