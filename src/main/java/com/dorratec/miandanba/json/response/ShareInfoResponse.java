package com.dorratec.miandanba.json.response;

/**
 * 分享信息
 * 
 * 
 */
public class ShareInfoResponse extends BaseResponse {

	/** 跳转地址 */
	public String url;

	/** 规则 */
	public String rule;

}
