package com.dorratec.miandanba.json.response;

/**
 * 获取短信验证码
 * 
 * 
 */
public class PhoneCodeResponse extends BaseResponse {

}
