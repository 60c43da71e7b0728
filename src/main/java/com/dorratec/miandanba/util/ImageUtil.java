/*
 * Pixel helpers: dip2px scales by screen density, rounding half up, and drawPoint uses it to size
 * a row of page dots.
 */
package com.dorratec.miandanba.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 图片工具类
 */
public class ImageUtil {

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 画出count个圆点，第selected个为高亮色
	 */
	public static Bitmap drawPoint(int selected, Context context, int count) {
		int size = dip2px(context, 8);
		int gap = dip2px(context, 6);
		// At density 2, dots are 16px and gaps 12px, so three dots need 3 × 28 − 12 = 72px; zero
		// dots are held at 1px, as a bitmap cannot have zero width.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, count * (size + gap) - gap), size,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int i = 0; i < count; i++) {
			paint.setColor(i == selected ? Color.parseColor("#ff5000") : Color.LTGRAY);
			canvas.drawCircle(i * (size + gap) + size / 2f, size / 2f, size / 2f, paint);
		}
		return bitmap;
	}
}
