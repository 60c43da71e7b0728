/** Stand-in for the Alibaba trade SDK taoke params (not available here). */
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
	public String pid;
}
