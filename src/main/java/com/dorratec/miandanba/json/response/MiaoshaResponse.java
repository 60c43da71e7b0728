/*
 * Combines a time string, a display type, a HomeModel list and an integer countdown_time. The
 * accessors only read or assign these public fields, with no checks.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.HomeModel;

import java.util.List;

public class MiaoshaResponse extends BaseResponse {

	/**
	 * 返回时间
	 */
	public String time;

	/** 展示类型 1:商品列表 */
	public int dis_type;

	public List<HomeModel> list;

	/**
	 * No unit is defined here; the value is zero when unset.
	 */
	public int countdown_time;

	public int getCountdown_time() {
		return countdown_time;
	}

	public void setCountdown_time(int countdown_time) {
		this.countdown_time = countdown_time;
	}

	public int getDis_type() {
		return dis_type;
	}

	public void setDis_type(int dis_type) {
		this.dis_type = dis_type;
	}

	public List<HomeModel> getList() {
		return list;
	}

	public void setList(List<HomeModel> list) {
		this.list = list;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
