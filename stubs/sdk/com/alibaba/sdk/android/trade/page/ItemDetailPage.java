/** Stand-in for the Alibaba trade SDK item detail page (not available here). */
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage extends Page {
	private final String itemId;

	public ItemDetailPage(String itemId, Map<String, String> exParams) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}
}
