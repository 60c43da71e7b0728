/*
 * Carries the rebate amount to convert to cash, as a float.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：返利转现金请求
 */
public class RebateCashRequest extends BaseRequest {
	public float money;

	public RebateCashRequest(float money) {
		this.money = money;
	}
}
