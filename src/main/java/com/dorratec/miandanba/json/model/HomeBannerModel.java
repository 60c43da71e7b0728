package com.dorratec.miandanba.json.model;

/**
 * banner返回数据
 * 
 * 
 */
public class HomeBannerModel {

	/** Banner图 id */
	public int id;

	/** banner图地址 */
	public String image;

	/* banner图标题 */
	public String title;

	/** 跳转链接 */
	public String url;

	/** 跳转类型 */
	public int dis_type;

}
