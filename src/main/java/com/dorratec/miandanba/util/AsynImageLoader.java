/*
 * Puts a network image into an ImageView: a cached bitmap is set at once; otherwise the
 * placeholder shows while a new thread downloads and decodes the image, caches it by URL and posts
 * it to the main thread. The URL is kept as the view's tag, so a reused view that now holds
 * another URL skips the late bitmap.
 */
package com.dorratec.miandanba.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步加载网络图片，加载完成前显示默认图
 */
public class AsynImageLoader {

	/**
	 * Shared by all instances and guarded by its own monitor, since download threads write it
	 * while the main thread reads; entries are never removed.
	 */
	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	private Handler handler = new Handler(Looper.getMainLooper());

	public void showImageAsyn(final ImageView imageView, final String url, int resId) {
		imageView.setTag(url);
		synchronized (cache) {
			if (cache.containsKey(url)) {
				imageView.setImageBitmap(cache.get(url));
				return;
			}
		}
		imageView.setImageResource(resId);
		if (StringUtil.isEmpty(url)) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap == null) {
					return;
				}
				synchronized (cache) {
					cache.put(url, bitmap);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}.start();
	}

	private Bitmap load(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
