/*
 * Holds MyHistoryModel withdrawal rows; setList keeps the given list itself rather than a copy.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.MyHistoryModel;

import java.util.List;

/**
 * 提现返回数据
 * 
 * 
 */
public class MyHistoryResponse extends BaseResponse {

	/** 列表信息 */
	public List<MyHistoryModel> list;

	public List<MyHistoryModel> getList() {
		return list;
	}

	public void setList(List<MyHistoryModel> list) {
		this.list = list;
	}

}
