/*
 * Adds no parameters; its no-argument constructor only runs the base one.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：设置界面的请求
 */
public class MySettingRequest extends BaseRequest {
	public MySettingRequest() {
	}
}
