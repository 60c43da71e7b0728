/*
 * Holds the page, network and topic_id values of a banner request, all three set by the
 * constructor.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：广告banner请求
 */
public class BannerRequest extends BaseRequest {
	public int page;
	public int network;
	public int topic_id;

	public BannerRequest(int page, int network, int topic_id) {
		this.page = page;
		this.network = network;
		this.topic_id = topic_id;
	}
}
