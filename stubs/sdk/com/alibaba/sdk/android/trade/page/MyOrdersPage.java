/** Stand-in for the Alibaba trade SDK order list page (not available here). */
package com.alibaba.sdk.android.trade.page;

public class MyOrdersPage extends Page {
	private final int type;

	public MyOrdersPage(int type, boolean allOrder) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
