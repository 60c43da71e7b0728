package com.dorratec.miandanba.json.model;

/**
 * 我已申请提现明细
 * 
 * 
 */
public class MyHistoryModel {

	/** 提现完成时间 */
	public String add_time;

	/** 提现金额(元) */
	public String money;

	/** 提现方式(支付宝/积分宝) */
	public String jifenbao;

	/** 状态 */
	public String status;

	/** 提现账号 */
	public String alipay;

	/** 状态图标标识 0-暂无，1-“待审核”，2-“交易中”，3-“提现完成”，4-“驳回” */
	public int status_flag;

}
