/** Stand-in for the Alibaba trade SDK settings (not available here). */
package com.alibaba.sdk.android.trade;

public class TradeConfigs {
	public static String defaultISVCode;

	private TradeConfigs() {
	}
}
