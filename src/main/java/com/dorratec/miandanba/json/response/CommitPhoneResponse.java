package com.dorratec.miandanba.json.response;

/**
 * 手机号提交
 * 
 * 
 */
public class CommitPhoneResponse extends BaseResponse {

}
