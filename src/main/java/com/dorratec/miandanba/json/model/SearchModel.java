package com.dorratec.miandanba.json.model;

/**
 * 搜索返回实体
 * 
 * 
 */
public class SearchModel {

	/** 商品图片 */
	public String image;

	/** 聚石塔商品id */
	public String num_iid;

	/** 商品标题 */
	public String title;

	/** 商品折扣价格 */
	public float price;

}
