/*
 * Bundles three lists: banners, categories that each hold HomeModel items, and topics. It mirrors
 * HomeResponse except that the goods are grouped by category. Every getter returns the stored list
 * itself, so edits through it change this response.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.HomeBannerModel;
import com.dorratec.miandanba.json.model.HomeCategoryModel;
import com.dorratec.miandanba.json.model.HomeTopicModel;

import java.util.List;

/**
 * 首页分类的response
 * 
 * 
 */
public class HomeCategoryResponse extends BaseResponse {

	/** 广告对象 */
	public List<HomeBannerModel> banner;

	/** 商品列表 */
	public List<HomeCategoryModel> list;

	/** 首页专题 */
	public List<HomeTopicModel> topic;

	public List<HomeBannerModel> getBanner() {
		return banner;
	}

	public void setBanner(List<HomeBannerModel> banner) {
		this.banner = banner;
	}

	public List<HomeCategoryModel> getList() {
		return list;
	}

	public void setList(List<HomeCategoryModel> list) {
		this.list = list;
	}

	public List<HomeTopicModel> getTopic() {
		return topic;
	}

	public void setTopic(List<HomeTopicModel> topic) {
		this.topic = topic;
	}

}
