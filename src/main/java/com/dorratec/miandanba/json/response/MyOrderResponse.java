/*
 * Holds MyOrderModel order rows; the accessors read and replace the shared public list field.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.MyOrderModel;

import java.util.List;

/**
 * 我的订单list
 * 
 * 
 */
public class MyOrderResponse extends BaseResponse {

	/** 我的订单list */
	public List<MyOrderModel> list;

	public List<MyOrderModel> getList() {
		return list;
	}

	public void setList(List<MyOrderModel> list) {
		this.list = list;
	}
}
