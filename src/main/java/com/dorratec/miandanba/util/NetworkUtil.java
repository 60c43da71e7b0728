/*
 * Reads the active network through the static application context, so it works only after the
 * application's onCreate has run; with no service, no active network, or one not connected, it
 * returns -1.
 */
package com.dorratec.miandanba.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorratec.miandanba.app.MyApplication;

/**
 * 网络状态
 */
public class NetworkUtil {

	/**
	 * 当前连接的网络类型(ConnectivityManager.TYPE_*)，没有网络时返回-1
	 */
	public static int getNetworkType() {
		ConnectivityManager manager = (ConnectivityManager) MyApplication.applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType();
	}
}
