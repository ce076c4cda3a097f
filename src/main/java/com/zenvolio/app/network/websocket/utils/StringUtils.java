/*
 * Returns true for null or for any string that is empty after trimming whitespace.
 */
package com.zenvolio.app.network.websocket.utils;

public class StringUtils {

	/**
	 * 字符串判空
	 */
	public static boolean isEmpty(String str) {
		return str == null || "".equals(str.trim());
	}
}
