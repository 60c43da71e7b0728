/*
 * Adds no fields to BaseRequest; its constructor does nothing beyond the base one.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：发送短信验证码的请求
 */
public class PhoneCodeRequest extends BaseRequest {

	public PhoneCodeRequest() {

	}
}
