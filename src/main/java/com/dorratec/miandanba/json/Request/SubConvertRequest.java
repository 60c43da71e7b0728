/*
 * Carries the item id num_iid and the recipient's contact and delivery details for an exchange;
 * the nine string fields are set in constructor argument order and declared after it.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：提交兑换信息请求
 */
public class SubConvertRequest extends BaseRequest {

	public SubConvertRequest(String num_iid, String number, String name,
			String phone, String email, String alipay, String qq,
			String address, String memo) {
		this.num_iid = num_iid;
		this.number = number;
		this.name = name;
		this.phone = phone;
		this.email = email;
		this.alipay = alipay;
		this.qq = qq;
		this.address = address;
		this.memo = memo;
	}

	public String num_iid;
	public String number;
	public String name;
	public String phone;
	public String email;
	public String alipay;
	public String qq;
	public String address;
	public String memo;
}
