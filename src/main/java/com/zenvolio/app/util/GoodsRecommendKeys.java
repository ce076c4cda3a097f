/*
 * Builds a per-line key by appending the line id; id 7 gives goods_last_recommend_words7.
 */
package com.zenvolio.app.util;

public class GoodsRecommendKeys {

	public static String getRecommendWordsKey(long lineId) {
		return "goods_last_recommend_words"+lineId;
	}
}
