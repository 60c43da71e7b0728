package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.HomeModel;

import java.util.List;

/**
 * 专题页返回
 * 
 * 
 */
public class BannerResponse extends BaseResponse {

	/** 专题标题 */
	public String title;

	/** 专题banner图 */
	public String banner;

	/** 商品列表 */
	public List<HomeModel> list;

}
