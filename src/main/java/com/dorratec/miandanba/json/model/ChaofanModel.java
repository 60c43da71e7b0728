package com.dorratec.miandanba.json.model;

/**
 * 首页超值返利商品模型
 * 
 * 
 */
public class ChaofanModel {

	/** 商品名称 */
	public String title;

	/** 商品图片 */
	public String image;

	/** 折扣 */
	public float zhekou;

	/** 商品原价 */
	public String price;

	/** 商品现价 */
	public String now_price;

	/** 商品返利 */
	public String fanli_price;

	/** 聚石塔商品id */
	public String num_iid;

	/** 剩余时间 */
	public int leave_time;

	/** 抢购时间 */
	public String begin_date;

	/** 0-提醒我，1-已提醒 */
	public int status;

}
