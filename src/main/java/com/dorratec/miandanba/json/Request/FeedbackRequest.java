/*
 * Carries a contact value connect and the content of a feedback message.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：意见反馈接口
 */
public class FeedbackRequest extends BaseRequest {
	public String connect;
	public String content;

	public FeedbackRequest(String connect, String content) {
		this.connect = connect;
		this.content = content;
	}
}
