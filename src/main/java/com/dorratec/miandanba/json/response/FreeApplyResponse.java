package com.dorratec.miandanba.json.response;

/**
 * 秒杀预约,点击免单申请时弹出
 * 
 * 
 */
public class FreeApplyResponse extends BaseResponse {

	// 返回信息
	public String message;

}
