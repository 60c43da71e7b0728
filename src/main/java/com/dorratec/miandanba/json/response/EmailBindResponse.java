package com.dorratec.miandanba.json.response;

/**
 * 邮箱绑定 解绑
 * 
 * 
 */
public class EmailBindResponse extends BaseResponse {

}
