/*
 * Reports binding states for account, email and mobile as 0/1 integers, the bound email and mobile
 * strings, and an alipay_need_code flag. It keeps alipay as a raw Gson JsonObject rather than a
 * typed model. Each accessor reads or assigns one public field.
 */
package com.dorratec.miandanba.json.response;

import com.google.gson.JsonObject;

/**
 * 获取更多页面信息
 * 
 * 
 */
public class MySettingResponse extends BaseResponse {

	/** 0:未认证，1:已认证 */
	public int is_validate_account;

	/** 0：未绑定，1：已绑定 */
	public int is_validate_email;

	/** 0：未绑定，1：已绑定 */
	public int is_validate_mobile;

	/** 0：没有记录 1：有记录 */
	public int alipay_need_code;

	/** email */
	public String email;

	/** 电话 */
	public String mobile;

	/** 支付宝信息 */
	public JsonObject alipay;

	/**
	 * Returns the JsonObject as stored, so callers must read its members by key; it is null when
	 * absent.
	 */
	public JsonObject getAlipay() {
		return alipay;
	}

	public void setAlipay(JsonObject alipay) {
		this.alipay = alipay;
	}

	/**
	 * A value of 1 means a record exists and 0 means none, per the field comment.
	 */
	public int getAlipay_need_code() {
		return alipay_need_code;
	}

	public void setAlipay_need_code(int alipay_need_code) {
		this.alipay_need_code = alipay_need_code;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getIs_validate_account() {
		return is_validate_account;
	}

	public void setIs_validate_account(int is_validate_account) {
		this.is_validate_account = is_validate_account;
	}

	public int getIs_validate_email() {
		return is_validate_email;
	}

	public void setIs_validate_email(int is_validate_email) {
		this.is_validate_email = is_validate_email;
	}

	public int getIs_validate_mobile() {
		return is_validate_mobile;
	}

	public void setIs_validate_mobile(int is_validate_mobile) {
		this.is_validate_mobile = is_validate_mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
