/** Stand-in for the Alibaba SDK entry point (not available here): only the trade service is offered. */
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.trade.TradeService;

public class AlibabaSDK {
	private static final TradeService tradeService = new TradeService();

	private AlibabaSDK() {
	}

	/** The shared TradeService; any other type gives null. */
	public static <T> T getService(Class<T> type) {
		if (type == TradeService.class) {
			return type.cast(tradeService);
		}
		return null;
	}
}
