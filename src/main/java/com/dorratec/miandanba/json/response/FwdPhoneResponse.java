package com.dorratec.miandanba.json.response;

/**
 * 点击未绑定手机
 * 
 * 
 */
public class FwdPhoneResponse extends BaseResponse {

}
