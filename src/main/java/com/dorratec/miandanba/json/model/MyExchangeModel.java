package com.dorratec.miandanba.json.model;

/**
 * 我的兑换明细
 * 
 * 
 */
public class MyExchangeModel {

	/** 礼品名 */
	public String gift_name;

	/** 兑换时间 */
	public String add_time;

	/** 使用积分 */
	public String pay;

	/** 状态 */
	public String status;

	/** 状态图标标识 0-暂无，1-“待审核”，2-“兑奖中”，3-“已发放”，4-“未中奖” */
	public int status_flag;

	/** 兑换类型 */
	public String type;

}
