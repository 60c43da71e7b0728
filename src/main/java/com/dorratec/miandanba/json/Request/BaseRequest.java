/*
 * Base of every request class here, holding a request type whose values are given by the two
 * constants 0 and 1.
 */
package com.dorratec.miandanba.json.Request;

/**
 * 所有的请求的基类
 *
 */
public class BaseRequest {

	public static final String REQUEST_TYPE_KEY = "request_data_type";

	public static final int REQUEST_JSON = 0;

	public static final int REQUEST_XML = 1;

	/**
	 * Starts at 0, which equals REQUEST_JSON, until setRequestType is called.
	 */
	private int requestType;

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	@Override
	public String toString() {
		return "BaseRequest [ version="
				+ ", requestType="
				+ requestType+ "]";
	}

}
