/*
 * Holds a list of ConvertModel items; getList returns the stored reference, which is null when
 * unset.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.ConvertModel;

import java.util.List;

/**
 * 我的兑换response
 * 
 * 
 */
public class MyConvertResponse extends BaseResponse {

	/** 列表信息 */
	public List<ConvertModel> list;

	public List<ConvertModel> getList() {
		return list;
	}

	public void setList(List<ConvertModel> list) {
		this.list = list;
	}

}
