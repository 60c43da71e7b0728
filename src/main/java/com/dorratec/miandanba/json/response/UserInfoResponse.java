package com.dorratec.miandanba.json.response;

/**
 * 设置中获取用户信息
 * 
 * 
 */
public class UserInfoResponse extends BaseResponse {

	/** 姓名 */
	public String name;

	/** 昵称 */
	public String nickName;

	/** email */
	public String email;

	/** QQ */
	public String qq;

	/** 电话 */
	public String phone;

	/** 支付宝 */
	public String alipay;

}
