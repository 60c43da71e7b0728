/*
 * String checks built on a null-aware indexOf, plus a compiled email pattern.
 */
package com.dorratec.miandanba.util;

import java.util.regex.Pattern;

/**
 * 字符串工具类，所有方法允许传入null
 */
public class StringUtil {

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * search在str中的位置，任一为null时返回-1
	 */
	public static int indexOf(String str, String search) {
		if (str == null || search == null) {
			return -1;
		}
		return str.indexOf(search);
	}

	public static boolean contains(String str, String search) {
		return indexOf(str, search) >= 0;
	}

	/**
	 * 只替换第一次出现的search
	 */
	public static String replaceOnce(String text, String search, String replacement) {
		int index = indexOf(text, search);
		// The text comes back unchanged when search is missing or empty or replacement is null;
		// replaceOnce("a-b-c", "-", "+") gives "a+b-c".
		if (index < 0 || isEmpty(search) || replacement == null) {
			return text;
		}
		return text.substring(0, index) + replacement + text.substring(index + search.length());
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
