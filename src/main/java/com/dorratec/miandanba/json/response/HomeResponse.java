/*
 * Bundles banner, flat HomeModel goods and topic lists. Each field is public, and its getter and
 * setter just read or replace that reference.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.HomeBannerModel;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.model.HomeTopicModel;

import java.util.List;

/**
 * 首页response
 * 
 * 
 */
public class HomeResponse extends BaseResponse {

	/** 广告对象 */
	public List<HomeBannerModel> banner;

	/** 商品列表 */
	public List<HomeModel> list;

	/** 首页专题 */
	public List<HomeTopicModel> topic;

	public List<HomeBannerModel> getBanner() {
		return banner;
	}

	public void setBanner(List<HomeBannerModel> banner) {
		this.banner = banner;
	}

	/**
	 * Returns null until a list is set, since nothing initialises it.
	 */
	public List<HomeModel> getList() {
		return list;
	}

	public void setList(List<HomeModel> list) {
		this.list = list;
	}

	public List<HomeTopicModel> getTopic() {
		return topic;
	}

	public void setTopic(List<HomeTopicModel> topic) {
		this.topic = topic;
	}

}
