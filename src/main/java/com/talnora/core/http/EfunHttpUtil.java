/*
 * Sends an HTTP form POST and returns the response body as a UTF-8 string. efunPostRequest wraps
 * efunExecutePostRequest and replaces its null result with whatever
 * EfunJSONUtil.efunTransformToJSONStr(null) yields. A null result comes from any exception while
 * encoding, connecting, writing or reading. Parameters are URL-encoded into a
 * name=value&name=value body, and a null value is sent as an empty value.
 */
package com.talnora.core.http;

import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * HTTP请求工具
 */
public class EfunHttpUtil {

	/** 表单POST，返回应答内容；请求失败返回EfunJSONUtil.efunTransformToJSONStr(null) */
	public static String efunPostRequest(String url, List<NameValuePair> params) {
		String response = efunExecutePostRequest(url, params);
		return response == null ? EfunJSONUtil.efunTransformToJSONStr(null) : response;
	}

	/** 表单POST，返回应答内容；请求失败返回null */
	public static String efunExecutePostRequest(String url, List<NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : params) {
				// The separator is added only once the body has content, so the first pair has no
				// leading ampersand; a=1 followed by b="x y" gives a=1&b=x+y.
				body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(pair.getName(), "UTF-8"))
					.append('=').append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each wait at most 15 seconds before throwing into the catch
			// below.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			// An HTTP error status makes getInputStream throw, so it also ends in the catch and
			// returns null.
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			is.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			EfunLogUtil.logE("post " + url + " failed: " + e);
			return null;
		} finally {
			// conn is still null when the URL could not be parsed or opened.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
