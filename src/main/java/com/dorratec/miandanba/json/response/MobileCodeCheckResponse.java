package com.dorratec.miandanba.json.response;

/**
 * 短信验证码验证
 * 
 * 
 */
public class MobileCodeCheckResponse extends BaseResponse {

}
