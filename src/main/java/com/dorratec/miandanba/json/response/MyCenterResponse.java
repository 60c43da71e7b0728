/*
 * Holds the profile values for one user: name, photo, a float money balance, an integer jifenbao
 * balance, two 0/1 permission flags and an integer mdquan count. Every getter and setter pairs
 * with one public field and does no conversion or validation.
 */
package com.dorratec.miandanba.json.response;

/**
 * 获取我的页面信息
 * 
 * 
 */
public class MyCenterResponse extends BaseResponse {

	/** 昵称 */
	public String username;

	/** 头像 */
	public String photo;

	/**
	 * 账户余额(元)
	 */
	public float money;
	/**
	 * 积分宝余额
	 */
	public int jifenbao;
	/** 是否允许提现 0-不允许，1-允许 */
	public int withdrawFlag;

	/** 是否允许兑换 0-不允许，1-允许 */
	public int exchangeFlag;

	/** 免单券 */
	public int mdquan;

	public int getMdquan() {
		return mdquan;
	}

	public void setMdquan(int mdquan) {
		this.mdquan = mdquan;
	}

	/**
	 * Per the field comment, 1 allows exchange and 0 does not; other values pass through
	 * unchanged.
	 */
	public int getExchangeFlag() {
		return exchangeFlag;
	}

	public void setExchangeFlag(int exchangeFlag) {
		this.exchangeFlag = exchangeFlag;
	}

	public int getJifenbao() {
		return jifenbao;
	}

	public void setJifenbao(int jifenbao) {
		this.jifenbao = jifenbao;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getWithdrawFlag() {
		return withdrawFlag;
	}

	public void setWithdrawFlag(int withdrawFlag) {
		this.withdrawFlag = withdrawFlag;
	}

}
