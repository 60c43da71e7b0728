/*
 * Pairs the searched keyword and a search_url with the matching SearchModel rows; every accessor
 * just reads or assigns its public field.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.SearchModel;

import java.util.List;

/**
 * 搜索返回实体
 * 
 * 
 */
public class SearchResponse extends BaseResponse {

	/** 关键字 */
	public String keyword;

	/** 跳转地址 */
	public String search_url;

	/** 列表数据 */
	public List<SearchModel> list;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public List<SearchModel> getList() {
		return list;
	}

	/**
	 * Stores the given list directly, so later changes to that list show here.
	 */
	public void setList(List<SearchModel> list) {
		this.list = list;
	}

	public String getSearch_url() {
		return search_url;
	}

	public void setSearch_url(String search_url) {
		this.search_url = search_url;
	}

}
