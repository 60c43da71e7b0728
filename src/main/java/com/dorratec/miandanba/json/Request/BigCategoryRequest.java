package com.dorratec.miandanba.json.Request;

/**
 * 
 * 类描述：大分类请求
 */
public class BigCategoryRequest extends BaseRequest {
}
