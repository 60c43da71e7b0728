/*
 * Keeps a load flag that lock sets to false and declares a callback interface with success and
 * error methods keyed by list position.
 */
package com.dorratec.miandanba.util;

import android.graphics.drawable.Drawable;

/**
 * 列表滑动时暂停加载图片，结果通过OnImageLoadListener按位置回调
 */
public class SyncImageLoader {

	private boolean allowLoad = true;

	public interface OnImageLoadListener {
		public void onImageLoad(Integer position, Drawable drawable);

		public void onError(Integer position);
	}

	/**
	 * 列表滑动中，暂停加载
	 */
	public void lock() {
		allowLoad = false;
	}
}
