/** Stand-in for the Alibaba trade SDK result (not available here); the stand-in never pays, so none is made. */
package com.alibaba.sdk.android.trade.model;

public class TradeResult {
}
