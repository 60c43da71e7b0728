/*
 * Holds MyExchangeModel rows; both accessors share the public list field, so callers may bypass
 * them.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.MyExchangeModel;

import java.util.List;

/**
 * 兑换返回数据
 * 
 * 
 */
public class MyExchangeResponse extends BaseResponse {

	/** 列表信息 */
	public List<MyExchangeModel> list;

	public List<MyExchangeModel> getList() {
		return list;
	}

	public void setList(List<MyExchangeModel> list) {
		this.list = list;
	}

}
