/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the agent's HTTP client: POSTs a report and answers the server's reply.
 */
package com.testin.agent.common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

public class c {
	public HttpResponse a(String url, String body, String action, int timeout) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json");
		conn.setRequestProperty("action", action);
		OutputStream os = conn.getOutputStream();
		os.write(body.getBytes("UTF-8"));
		os.close();
		int code = conn.getResponseCode();
		InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; is != null && (n = is.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, conn.getResponseMessage());
		response.setEntity(new ByteArrayEntity(out.toByteArray()));
		conn.disconnect();
		return response;
	}
}
