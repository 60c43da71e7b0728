package com.dorratec.miandanba.json.response;

/**
 * 提现到积分宝
 * 
 * 
 */
public class JifenbaoResponse extends BaseResponse {

}
