package com.dorratec.miandanba.json.response;

/**
 * 检测通知response
 * 
 * 
 */
public class CheckMessageResponse extends BaseResponse {

	/** 0-没有新消息，1-有新消息 */
	public int message;

}
