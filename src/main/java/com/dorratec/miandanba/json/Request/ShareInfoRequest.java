/*
 * Carries an item's id, title, image, price and current price, used to fetch the share cover and
 * text for it; both prices are kept as strings.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：获取秒单分享封面图和文案
 */
public class ShareInfoRequest extends BaseRequest {
	public ShareInfoRequest(String num_iid, String title, String image,
			String price, String now_price) {
		this.num_iid = num_iid;
		this.title = title;
		this.image = image;
		this.price = price;
		this.now_price = now_price;
	}

	public String num_iid;
	public String title;
	public String image;
	public String price;
	public String now_price;

}
