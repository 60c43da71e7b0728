package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：签到
 */
public class SurePunchCardRequest extends BaseRequest {

}
