package com.dorratec.miandanba.json.response;

/**
 * APS 用户活跃上报
 * 
 * 
 */
public class ApsResponse extends BaseResponse {

}
