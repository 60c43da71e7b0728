package com.dorratec.miandanba.json.response;

/**
 * 绑定支付宝
 * 
 * 
 */
public class CommitAlipayResponse extends BaseResponse {

	/** 支付宝账号 */
	public String alipay_account;

}
