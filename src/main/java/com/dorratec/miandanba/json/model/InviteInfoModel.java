package com.dorratec.miandanba.json.model;

/**
 * 我的邀请信息
 * 
 * 
 */
public class InviteInfoModel {

	/** 昵称 */
	public String username;

	/** 注册时间 */
	public String reg_time;

	/** 共获得积分宝 */
	public String total_award;

}
