/*
 * Holds a list of MallModel entries behind plain get and set accessors.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.MallModel;

import java.util.List;

public class MallResponse extends BaseResponse {

	public List<MallModel> list;

	public List<MallModel> getList() {
		return list;
	}

	public void setList(List<MallModel> list) {
		this.list = list;
	}

}
