/*
 * Two stateless helpers for game-server requests: getSig makes a signature string from a parameter
 * map and a key, and httpPost sends a map as form fields through EfunHttpUtil and returns its
 * result.
 */
package org.cocos2dx.lua;

import com.talnora.core.http.EfunHttpUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/* 游戏服务器请求：签名与POST */
public class TorlenorUtils {

	/* 签名：参数按键名升序拼成k=v&k=v，接上signKey后取MD5（小写十六进制） */
	public static String getSig(Map<String, String> params, String signKey) {
		StringBuilder sb = new StringBuilder();
		// TreeMap orders keys by UTF-16 code unit, so uppercase keys sort before lowercase ones,
		// and a null key throws NullPointerException. Example: {b=2, a=1} with key K hashes
		// "a=1&b=2K".
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		}
		sb.append(signKey);
		try {
			StringBuilder hex = new StringBuilder();
			// %x formats a byte as unsigned, so -1 prints ff and every byte yields exactly two
			// digits.
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// Checked exceptions from the MD5 lookup or the UTF-8 encoding are rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/* 表单POST，返回应答内容；出错返回null */
	public static String httpPost(String url, Map<String, String> params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// Pairs are sent in the map's own iteration order, not the sorted order used for signing.
		for (Map.Entry<String, String> e : params.entrySet()) {
			pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		return EfunHttpUtil.efunExecutePostRequest(url, pairs);
	}
}
