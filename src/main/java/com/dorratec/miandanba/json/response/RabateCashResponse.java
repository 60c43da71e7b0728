package com.dorratec.miandanba.json.response;

/**
 * 提现到支付宝
 * 
 * 
 */
public class RabateCashResponse extends BaseResponse {

}
