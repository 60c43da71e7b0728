/*
 * Carries the item id num_iid of a browse record to be added.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：添加浏览记录请求
 */
public class AddBrowseLogRequest extends BaseRequest {
	public String num_iid;

	public AddBrowseLogRequest(String num_iid) {
		this.num_iid = num_iid;
	}
}
