/*
 * Empties the app's internal cache directory depth first, deleting a folder's children before the
 * folder, since File.delete removes only empty directories; listFiles giving null ends the
 * recursion.
 */
package com.dorratec.miandanba.util;

import android.content.Context;

import java.io.File;

/**
 * 清除应用的缓存
 */
public class DataCleanManager {

	/**
	 * 清除 /data/data/包名/cache 下的内容
	 */
	public static void cleanInternalCache(Context context) {
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
