package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：查询朋友信息请求
 */
public class MyInviteRequest extends BaseRequest {

}
