/*
 * Carries an item id num_iid and a tc value; the fields are declared after the constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：生成订单导购链接请求
 */
public class ConvertTaoRequest extends BaseRequest {

	public ConvertTaoRequest(String num_iid, String tc) {
		this.num_iid = num_iid;
		this.tc = tc;
	}

	public String num_iid;
	public String tc;
}
