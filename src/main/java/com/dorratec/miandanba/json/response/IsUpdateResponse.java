package com.dorratec.miandanba.json.response;

/**
 * 检查更新
 * 
 * 
 */
public class IsUpdateResponse extends BaseResponse {

	/** 版本号 */
	public String version;

	/** 下载地址 */
	public String download;

}
