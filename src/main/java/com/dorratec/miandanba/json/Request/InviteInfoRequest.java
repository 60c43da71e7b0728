package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：请求好友邀请信息
 */
public class InviteInfoRequest extends BaseRequest {
}
