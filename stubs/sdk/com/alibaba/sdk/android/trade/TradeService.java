/** Stand-in for the Alibaba trade service (not available here): records the page asked for and never pays. */
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.Page;

public class TradeService {
	/** Code passed to onFailure: there is no trade service here. */
	public static final int NOT_AVAILABLE = -1;

	private static Page lastPage;

	/** Nothing opens: the page is recorded and the callback hears a failure, never a payment. */
	public void show(Page page, TaokeParams taokeParams, Activity activity, Object options,
			TradeProcessCallback callback) {
		synchronized (TradeService.class) {
			lastPage = page;
		}
		if (callback != null) {
			callback.onFailure(NOT_AVAILABLE, "淘宝交易服务不可用");
		}
	}

	/** The last page shown, or null (for tests). */
	public static synchronized Page getLastPage() {
		return lastPage;
	}

}
