/*
 * Pairs a category name with the HomeModel items listed under it.
 */
package com.dorratec.miandanba.json.model;

import java.util.List;

/**
 * 首页分类返回实体
 * 
 * 
 */
public class HomeCategoryModel {

	/** 分类名称 */
	public String categoryName;

	public List<HomeModel> list;

}
