package com.dorratec.miandanba.json.model;

/**
 * 积分宝账户明细
 * 
 * 
 */
public class MyJifenbaoModel {

	/** 积分宝数量 */
	public String jifenbao;

	/** 描述 */
	public String desc;

	/** 积分宝类型 1-收入，2-支出，3-冻结 */
	public String type;

	/** 时间 */
	public String add_time;

	/** 状态 */
	public String status;

}
