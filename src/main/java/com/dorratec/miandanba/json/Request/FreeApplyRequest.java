/*
 * Carries the number, order and type strings of an order supplement application, set by the
 * constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：申请补单的请求
 */
public class FreeApplyRequest extends BaseRequest {
	public String number;
	public String order;
	public String type;

	public FreeApplyRequest(String number, String order, String type) {
		this.number = number;
		this.order = order;
		this.type = type;
	}
}
