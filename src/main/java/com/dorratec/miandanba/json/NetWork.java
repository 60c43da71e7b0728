/*
 * Sends one HTTP request per call and returns the response stream, which the caller passes to
 * getString to read it as UTF-8 and close both the stream and the connection. Parameters are
 * form-encoded in UTF-8 and go in the query string for mode 0 or in the POST body for mode 1. The
 * connection and status code live in fields shared by both calls, so one instance handles one
 * request at a time. getResponseCode reports the latest status, with 408 set on a timeout.
 */
package com.dorratec.miandanba.json;

import android.content.Context;

import com.dorratec.miandanba.util.MyLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求，mode 1 以表单POST参数，mode 0 以GET拼接参数
 */
public class NetWork {

	private static final int TIME_OUT = 15000;

	private int responseCode;
	private HttpURLConnection connection;
	private MyLogger logger = MyLogger.getLogger("NetWork");

	public NetWork(Context context) {
	}

	/**
	 * 发送请求，返回响应流，失败时返回null
	 */
	public InputStream requestHTTPClient(String url, Map<String, String> params, int mode) {
		try {
			String query = encode(params);
			if (mode == 0 && query.length() > 0) {
				// Joins with & when the URL already has a query, so "a?x=1" plus "k=v" becomes
				// "a?x=1&k=v".
				url = url + (url.contains("?") ? "&" : "?") + query;
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIME_OUT);
			connection.setReadTimeout(TIME_OUT);
			if (mode == 1) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			responseCode = connection.getResponseCode();
			// From 400 up the body is in the error stream, because getInputStream throws for those
			// codes.
			return responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
		} catch (SocketTimeoutException e) {
			responseCode = 408;
		} catch (IOException e) {
			logger.e("request failed: " + e);
		}
		return null;
	}

	/**
	 * 读取响应内容，失败时返回""
	 */
	public String getString(InputStream in) {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} catch (SocketTimeoutException e) {
			responseCode = 408;
			return "";
		} catch (IOException e) {
			return "";
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
			connection.disconnect();
		}
	}

	public int getResponseCode() {
		return responseCode;
	}

	private String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}
}
