package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.db.model.CategoryModel;

import java.util.List;

/**
 * 大分类列表
 * 
 * 
 */
public class BigCategoryResponse extends BaseResponse {

	/** 大分类 */
	public List<CategoryModel> list;

}
