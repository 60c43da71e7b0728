/*
 * Carries the page, network, topic type dis_type and sort order of a topic list request.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：专题界面的请求
 */
public class TopicRequest extends BaseRequest {
	/* 页数 */
	public int page;
	public int network;
	/* 专题类型 */
	public int dis_type;
	/* 排序方式 */
	public int order_type;

	public TopicRequest(int page, int network, int dis_type, int order_type) {
		this.page = page;
		this.network = network;
		this.dis_type = dis_type;
		this.order_type = order_type;
	}
}
