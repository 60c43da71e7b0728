package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：获取配置信息请求
 */
public class AdviseListRequest extends BaseRequest {
}
