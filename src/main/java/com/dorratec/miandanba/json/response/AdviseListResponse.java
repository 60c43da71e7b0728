/*
 * Carries a list of AdviseModel entries; the accessors read and replace the same public field.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.AdviseModel;

import java.util.List;

/**
 * 意见反馈列表response
 * 
 * 
 */
public class AdviseListResponse extends BaseResponse {

	public List<AdviseModel> list;

	public List<AdviseModel> getList() {
		return list;
	}

	public void setList(List<AdviseModel> list) {
		this.list = list;
	}

}
