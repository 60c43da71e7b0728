/*
 * Holds two integers, num and show_hidden, with pass-through accessors; both read 0 when unset.
 */
package com.dorratec.miandanba.json.response;

/**
 * 我的邀请
 * 
 * 
 */
public class MyInviteResponse extends BaseResponse {

	public int num;

	public int show_hidden;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getShow_hidden() {
		return show_hidden;
	}

	public void setShow_hidden(int show_hidden) {
		this.show_hidden = show_hidden;
	}

}
