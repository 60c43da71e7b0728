package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.ChaofanModel;

import java.util.List;

/**
 * 超返商品列表
 * 
 * 
 */
public class ChaofanResponse extends BaseResponse {

	/** 商品列表 */
	public List<ChaofanModel> list;

}
