/*
 * Carries the balance and frozen amounts as floats alongside MyMoneyModel rows whose money is a
 * string; the accessors just pass values through.
 */
package com.dorratec.miandanba.json.response;

import com.dorratec.miandanba.json.model.MyMoneyModel;

import java.util.List;

public class MyMoneyResponse extends BaseResponse {

	/** 冻结金额 */
	public float frozen_money;

	/** 账户余额 */
	public float money;

	/** 明细信息 */
	public List<MyMoneyModel> list;

	public float getFrozen_money() {
		return frozen_money;
	}

	public void setFrozen_money(float frozen_money) {
		this.frozen_money = frozen_money;
	}

	public List<MyMoneyModel> getList() {
		return list;
	}

	public void setList(List<MyMoneyModel> list) {
		this.list = list;
	}

	/**
	 * Returns 0.0 when no balance was set.
	 */
	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

}
