package com.dorratec.miandanba.json.model;

/**
 * 首页兑换返回实体
 * 
 * 
 */
public class ConvertModel {

	/** 标题 */
	public String title;

	/** 商品图片 */
	public String image;

	/** 聚石塔商品id */
	public String num_iid;

	/** 兑换所需积分宝 */
	public String jifenbao;

	/** 积分 */
	public String jifen;

}
