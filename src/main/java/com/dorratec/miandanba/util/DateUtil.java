/*
 * Turns an end time given as text into a countdown string.
 */
package com.dorratec.miandanba.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

	/**
	 * 距离结束时间(yyyy-MM-dd HH:mm:ss)还剩的时间，格式 天:时:分:秒，已过或格式不对时为 0:0:0:0
	 */
	public static String getDistanceTime(String endDate) {
		long left = 0;
		try {
			left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
					.parse(endDate).getTime() - System.currentTimeMillis();
		} catch (ParseException e) {
		}
		// Past or unparsable times become 0; the seconds then split without padding, so 90061
		// seconds gives "1:1:1:1".
		left = Math.max(left, 0) / 1000;
		return left / 86400 + ":" + left % 86400 / 3600 + ":" + left % 3600 / 60
				+ ":" + left % 60;
	}
}
