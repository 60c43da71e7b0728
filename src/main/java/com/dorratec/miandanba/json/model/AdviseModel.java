package com.dorratec.miandanba.json.model;

/**
 * 意见反馈返回列表
 * 
 * 
 */
public class AdviseModel {

	/** 消息内容 */
	public String message;

	/** 消息时间 */
	public String datetime;

	/** 消息类型， 1-提问， 2-回复 */
	public int type;

}
