package com.dorratec.miandanba.json.model;

import java.io.Serializable;

/**
 * 首页商品列表返回实体
 * 
 * 
 */
public class HomeModel implements Serializable {

	/**
	 * Fixed id for Java serialization. Changing it makes HomeModel instances serialized earlier
	 * fail to deserialize. Fields added later read as 0 or null on old data.
	 */
	private static final long serialVersionUID = 1L;

	/** 商品标题 */
	public String title; 

	/** 商品列表图 */
	public String image;

	/** 商品原价 */
	public String price;

	/** 秒杀价格 */
	public String now_price;

	/** 聚石塔商品id */
	public String num_iid;

	/** 开始时间 */
	public String begin_date;

	/** 结束时间 */
	public String end_date;

	/** 1-new,0-not */
	public int is_new;

	/**
	 * 分类id
	 */
	public String category_id;

	/**
	 * 商品商品抢光时间
	 */
	public String robbed_date;

	/**
	 * 剩余时间
	 */
	public int leave_time;

	/**
	 * 是否包邮 0-否，1-是
	 */
	public int is_baoyou;

	/**
	 * 秒杀商品状态 0-抢购中，1-提醒我，2-已提醒
	 */
	public int status;

	/**
	 * 是否拍改 0-否，1-是
	 */
	public int is_paigai;

	/**
	 * 是否秒杀 0-否，1-是
	 */
	public int is_miaosha;

	/**
	 * 销量
	 */
	public int sales_volume;

	/**
	 * 自有商品优惠券地址
	 */
	public String coupon_url;

}
