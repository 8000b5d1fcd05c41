/*
 * Static helpers that turn a key/value map into JSON text and check whether a parsed reply counts
 * as a server answer.
 */
package com.talnora.core.tools;

import java.util.Map;

import org.json.JSONObject;

/**
 * 服务器应答的JSON工具
 */
public class EfunJSONUtil {

	/** 键值转成JSON文本；null为空对象"{}"（表示请求没有应答） */
	public static String efunTransformToJSONStr(Map<String, ?> values) {
		return values == null ? "{}" : new JSONObject(values).toString();
	}

	/** 应答带有code才是有效的服务器应答 */
	public static boolean efunVerificationRequest(JSONObject json) {
		return json != null && json.has("code");
	}
}
