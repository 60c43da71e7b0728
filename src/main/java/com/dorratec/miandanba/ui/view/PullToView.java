/*
 * Behaves like PullToRefreshView under its own type: header and footer are enabled, and each
 * finished pull goes to its own listener together with this view, which the listener uses to call
 * the completion method. Both listeners have to be registered before a pull completes.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载更多的列表容器
 */
public class PullToView extends PullLayout {

	private OnHeaderRefreshListener mOnHeaderRefreshListener;

	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToView(Context context, AttributeSet attrs) {
		super(context, attrs, true);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	@Override
	void notifyHeaderRefresh() {
		mOnHeaderRefreshListener.onHeaderRefresh(this);
	}

	@Override
	void notifyFooterRefresh() {
		mOnFooterRefreshListener.onFooterRefresh(this);
	}

	/** 下拉刷新监听 */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToView view);
	}

	/** 上拉加载监听 */
	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToView view);
	}
}
