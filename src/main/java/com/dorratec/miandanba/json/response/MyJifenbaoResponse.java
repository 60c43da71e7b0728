/*
 * Carries the total and frozen jifenbao counts as integers, plus detail rows as MyJifenbaoModel
 * items whose own amounts are strings. The accessors only pass values through.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.MyJifenbaoModel;

import java.util.List;

/**
 * 积分宝明细返回数据
 * 
 * 
 */
public class MyJifenbaoResponse extends BaseResponse {

	/** 冻结积分宝 */
	public int frozen_jifenbao;

	/** 积分宝总数 */
	public int jifenbao;

	/** 列表信息 */
	public List<MyJifenbaoModel> list;

	/**
	 * No relation between frozen_jifenbao and jifenbao is checked here.
	 */
	public int getFrozen_jifenbao() {
		return frozen_jifenbao;
	}

	public void setFrozen_jifenbao(int frozen_jifenbao) {
		this.frozen_jifenbao = frozen_jifenbao;
	}

	public int getJifenbao() {
		return jifenbao;
	}

	public void setJifenbao(int jifenbao) {
		this.jifenbao = jifenbao;
	}

	public List<MyJifenbaoModel> getList() {
		return list;
	}

	public void setList(List<MyJifenbaoModel> list) {
		this.list = list;
	}

}
