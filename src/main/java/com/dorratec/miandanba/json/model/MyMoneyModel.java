package com.dorratec.miandanba.json.model;

/**
 * 账户明细
 * 
 * 
 */
public class MyMoneyModel {

	/** 账户金额 */
	public String money;

	/** 描述 */
	public String desc;

	/** 账户类型 1-收入，2-支出，3-冻结 */
	public String type;

	/** 时间 */
	public String add_time;

	/** 状态 */
	public String status;

}
