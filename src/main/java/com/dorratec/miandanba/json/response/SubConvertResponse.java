package com.dorratec.miandanba.json.response;

/**
 * 提交兑换
 * 
 * 
 */
public class SubConvertResponse extends BaseResponse {

	// 返回信息
	public String message;

}
