package com.dorratec.miandanba.json.response;

/**
 * Ad data. dis_type codes 1 to 5 select the jump target; no other values are listed.
 */
public class AdInfoResponse extends BaseResponse {

	/** 广告跳转类型 1:淘宝，2:商城，3:搜索，4:一盒福利区，5:广告语页面 */
	public int dis_type;

	/** 图片地址 */
	public String image_url;

	/** 跳转地址 */
	public String ad_url;

	/** 标题 */
	public String ad_title;

	/** 淘宝商品分类id */
	public String category_id;

	/** 0-不是分销员，1-是分销员 */
	public int dis_user_type;

	/** 0-不可以，1-可以 */
	public int is_use;

}
