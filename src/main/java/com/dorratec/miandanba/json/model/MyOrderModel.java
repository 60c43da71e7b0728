package com.dorratec.miandanba.json.model;

/**
 * 我的订单返回实体
 * 
 * 
 */
public class MyOrderModel {

	/** 商品名称 */
	public String product_name;

	/** 商城名称 */
	public String mall_name;

	/** 下单时间 */
	public String get_time;

	/** 用户佣金 */
	public String user_commission;

	/** 订单号 */
	public String order_sn;

	/** 状态 */
	public String status;

	/** 模式(1.兑换，2.秒杀，3.拍改) */
	public int type;

	/** 模式状态(判断不同模式下状态) */
	public int fanli_status;

	/** 订单总额 */
	public String total_real_price;

}
