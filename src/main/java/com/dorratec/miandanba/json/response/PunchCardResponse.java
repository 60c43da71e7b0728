package com.dorratec.miandanba.json.response;

/**
 * 当前用户签到规则
 * 
 * 
 */
public class PunchCardResponse extends BaseResponse {

	/** 赠送积分宝 */
	public int jifenbao;

}
