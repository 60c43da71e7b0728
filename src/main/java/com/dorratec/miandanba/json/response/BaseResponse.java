/*
 * Fields common to every parsed server reply: the message and status from the body, plus an
 * interface number and HTTP status code filled in through setters. Only the response code can be
 * read back.
 */
package com.dorratec.miandanba.json.response;

/**
 * 所有返回数据的基类
 * 
 * 
 */
public class BaseResponse {

	/** 服务器返回的提示信息 */
	public String msg;

	/** 状态 1-成功，0-失败 */
	public int status;

	/** 接口编号 */
	private int interfaceNo;

	/** http响应码 */
	private int responseCode;

	public BaseResponse() {
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setInterfaceNo(int interfaceNo) {
		this.interfaceNo = interfaceNo;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
