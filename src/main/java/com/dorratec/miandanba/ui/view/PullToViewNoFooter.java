/*
 * Pull container built with the footer turned off, so it only takes downward pulls at the top; a
 * finished pull goes to the header listener, which must be set beforehand and later calls
 * onHeaderRefreshComplete.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只能下拉刷新的列表容器（没有上拉加载）
 */
public class PullToViewNoFooter extends PullLayout {

	private OnHeaderRefreshListener mOnHeaderRefreshListener;

	public PullToViewNoFooter(Context context, AttributeSet attrs) {
		super(context, attrs, false);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	@Override
	void notifyHeaderRefresh() {
		mOnHeaderRefreshListener.onHeaderRefresh(this);
	}

	/** 下拉刷新监听 */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToViewNoFooter view);
	}
}
