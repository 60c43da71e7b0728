/*
 * Carries the status value that switches push notifications on or off.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：推送消息开关请求
 */
public class NotifySwitchRequest extends BaseRequest {
	public NotifySwitchRequest(int status) {
		this.status = status;
	}

	public int status;

}
