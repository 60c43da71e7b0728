package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：打卡请求
 */
public class PunchCardRequest extends BaseRequest {

}
