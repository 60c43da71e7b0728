package com.dorratec.miandanba.json.response;

/**
 * 获取邮箱验证码
 * 
 * 
 */
public class EmaillCodeResponse extends BaseResponse {

}
