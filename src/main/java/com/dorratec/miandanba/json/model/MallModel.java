package com.dorratec.miandanba.json.model;

/**
 * 商城列表实体
 * 
 * 
 */
public class MallModel {

	/** 商城logo地址 */
	public String slogo;

	/** 商城名称 */
	public String mall_name;

	/** 返利比例 */
	public String show_commission_rate;

	/** 跳转地址 */
	public String jump_url;

}
