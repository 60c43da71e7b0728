package com.dorratec.miandanba.json.model;

/**
 * 专题返回数据
 * 
 * 
 */
public class HomeTopicModel {

	/** 图片地址 */
	public String image;

	/** 标题 */
	public String title;

	/** 跳转类型 */
	public int dis_type;

}
