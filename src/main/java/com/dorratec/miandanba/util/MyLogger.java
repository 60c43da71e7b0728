/*
 * Thin wrapper over android.util.Log that fixes one tag for each instance; getLogger makes a new
 * instance on every call.
 */
package com.dorratec.miandanba.util;

import android.util.Log;

/**
 * 日志，按类名作为tag输出
 */
public class MyLogger {

	private String tag;

	private MyLogger(String tag) {
		this.tag = tag;
	}

	public static MyLogger getLogger(String tag) {
		return new MyLogger(tag);
	}

	public void d(String msg) {
		Log.d(tag, msg);
	}

	public void e(String msg) {
		Log.e(tag, msg);
	}
}
