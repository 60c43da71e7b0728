package com.dorratec.miandanba.db.model;

/**
 * 商品分类
 * 
 * 
 */
public class CategoryModel {

	/** 分类id */
	public int id;

	/** 分类名称 */
	public String name;

}
