package com.dorratec.miandanba.json.response;

/**
 * 意见反馈提交
 * 
 * 
 */
public class FeedbackResponse extends BaseResponse {

}
