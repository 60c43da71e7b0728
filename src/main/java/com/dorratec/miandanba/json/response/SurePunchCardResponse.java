package com.dorratec.miandanba.json.response;

/**
 * 提交签到
 * 
 * 
 */
public class SurePunchCardResponse extends BaseResponse {

	/**
	 * 赠送积分宝
	 */
	public int jifenbao;

}
