/*
 * Carries the id whose small categories are requested.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：小分类请求
 */
public class SmallCategoryRequest extends BaseRequest {
	public int id;

	public SmallCategoryRequest(int id) {
		this.id = id;
	}
}
