package com.dorratec.miandanba.json.response;

/**
 * 通知开关
 * 
 * 
 */
public class NotifySwitchResponse extends BaseResponse {

}
