/** Stand-in for the Alibaba trade SDK cart page (not available here). */
package com.alibaba.sdk.android.trade.page;

public class MyCartsPage extends Page {
	public MyCartsPage() {
	}
}
