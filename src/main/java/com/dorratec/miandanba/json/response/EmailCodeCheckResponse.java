package com.dorratec.miandanba.json.response;

/**
 * 邮件验证码验证
 * 
 * 
 */
public class EmailCodeCheckResponse extends BaseResponse {

}
