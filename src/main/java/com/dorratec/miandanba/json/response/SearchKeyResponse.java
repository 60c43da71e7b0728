package com.dorratec.miandanba.json.response;

import java.util.List;

/**
 * 热门搜索词
 * 
 * 
 */
public class SearchKeyResponse extends BaseResponse {

	/** 搜索词 */
	public List<String> list;

}
