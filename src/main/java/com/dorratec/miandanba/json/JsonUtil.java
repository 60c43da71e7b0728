/*
 * Wraps one parsed JSON object: the factory parses the text and throws on bad input, while the
 * getters read fields without throwing.
 */
package com.dorratec.miandanba.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取服务器返回的json串中的字段
 */
public class JsonUtil {

	private JSONObject jsonObject;

	private JsonUtil(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	/**
	 * 解析json串，格式不对时抛出JSONException
	 */
	public static JsonUtil newJsonUtil(String json) throws JSONException {
		return new JsonUtil(new JSONObject(json));
	}

	public int getInt(String key) {
		// optInt gives 0 for a missing or non-numeric field, so an absent key and a real 0 look
		// the same.
		return jsonObject.optInt(key);
	}

	/**
	 * 字段的文本，对象或数组返回其json串，没有时返回null
	 */
	public String getString(String key) {
		if (jsonObject.isNull(key)) {
			return null;
		}
		return jsonObject.optString(key);
	}
}
