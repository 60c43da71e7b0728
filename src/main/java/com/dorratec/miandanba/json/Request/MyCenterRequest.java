package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：个人中心请求
 */
public class MyCenterRequest extends BaseRequest {

}
