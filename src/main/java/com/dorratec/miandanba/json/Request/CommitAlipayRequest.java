/*
 * Carries an alipay account, a code and the account's real name, each set once by the constructor
 * in that order.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：提交支付宝账号的请求
 */
public class CommitAlipayRequest extends BaseRequest {
	public String alipay_account;
	public String code;
	public String alipay_realname;

	public CommitAlipayRequest(String alipay_account, String code,
			String alipay_realname) {
		this.alipay_account = alipay_account;
		this.code = code;
		this.alipay_realname = alipay_realname;
	}
}
