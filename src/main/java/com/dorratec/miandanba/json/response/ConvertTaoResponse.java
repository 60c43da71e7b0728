package com.dorratec.miandanba.json.response;

/**
 * 淘宝链接转换
 * 
 * 
 */
public class ConvertTaoResponse extends BaseResponse {

	/** 转换后的链接 */
	public String url;

}
