/** Stand-in base for the Alibaba trade SDK pages (not available here). */
package com.alibaba.sdk.android.trade.page;

public abstract class Page {
}
