package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.db.model.CategoryModel;

import java.util.List;

/**
 * 小分类列表
 * 
 * 
 */
public class SmallCategoryResponse extends BaseResponse {

	/** 小分类 */
	public List<CategoryModel> list;

}
