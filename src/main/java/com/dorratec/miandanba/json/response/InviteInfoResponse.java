/*
 * Holds the list of InviteInfoModel records; setList stores the caller's list without copying it.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.InviteInfoModel;

import java.util.List;

/**
 * 我的邀请信息
 * 
 * 
 */
public class InviteInfoResponse extends BaseResponse {

	/** 列表信息 */
	public List<InviteInfoModel> list;

	public List<InviteInfoModel> getList() {
		return list;
	}

	public void setList(List<InviteInfoModel> list) {
		this.list = list;
	}

}
