/*
 * Vertical layout that wraps one child from the layout file with pull-to-refresh and, optionally,
 * pull-up loading. After inflation it adds a tip header hidden above the child and, if enabled, a
 * tip footer below it. Touch handling claims drags at the child's top or bottom, scrolls the whole
 * layout to reveal a tip, and on release past the tip height locks into a refreshing state and
 * calls the subclass hook. The owner must call the matching completion method to collapse the tip
 * and allow new pulls.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.miandanba.util.ImageUtil;

/**
 * 下拉刷新、上拉加载的容器：包着布局里的一个列表（ListView/GridView/ScrollView，高度match_parent），
 * 头部在它上方、尾部在它下方；列表到顶下拉或到底上拉时整体滚动露出头部或尾部，拉过其高度松开即刷新
 */
abstract class PullLayout extends LinearLayout {

	/** 拖动方向：无、下拉、上拉 */
	private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

	private TextView mHeaderView, mFooterView;

	/** 被包着的列表 */
	private View mContentView;

	/** 头部、尾部的高度 */
	private int mHeight;

	private int mTouchSlop, mDownY, mPull;

	/** 正在刷新或加载 */
	private boolean mRefreshing;

	private boolean mHasFooter;

	/** 上次刷新时间 */
	private String mTime;

	PullLayout(Context context, AttributeSet attrs, boolean hasFooter) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mHasFooter = hasFooter;
		mHeight = ImageUtil.dip2px(context, 60);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderView = newTipView();
		setHeaderText("下拉刷新");
		mFooterView = newTipView();
		mFooterView.setText("上拉加载更多");
	}

	private TextView newTipView() {
		TextView view = new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Taken before the header is inserted at index 0, so this is the child declared in the
		// layout.
		mContentView = getChildAt(0);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight);
		// A negative top margin equal to its height keeps the header out of view until the layout
		// scrolls to a negative y.
		params.topMargin = -mHeight;
		addView(mHeaderView, 0, params);
		if (mHasFooter)
			addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeight));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = y;
			mPull = PULL_NONE;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE && !mRefreshing) {
			// canScrollVertically(-1) is false once the child is at its top, so only then does a
			// downward drag past the touch slop start a pull; an upward pull also needs a footer
			// and the child at its bottom.
			if (y - mDownY > mTouchSlop && !mContentView.canScrollVertically(-1))
				mPull = PULL_DOWN;
			else if (mDownY - y > mTouchSlop && mHasFooter
					&& !mContentView.canScrollVertically(1))
				mPull = PULL_UP;
		}
		return mPull != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// 列表没接住按下时，拖动方向也在这里判断
		if (!onInterceptTouchEvent(e))
			return true;
		// 头部、尾部跟着手指走一半的距离
		int offset = ((int) e.getY() - mDownY) / 2;
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (mPull == PULL_DOWN) {
				scrollTo(0, -Math.max(offset, 0));
				setHeaderText(offset >= mHeight ? "松开后刷新" : "下拉刷新");
			} else {
				scrollTo(0, Math.max(-offset, 0));
				mFooterView.setText(-offset >= mHeight ? "松开后加载" : "上拉加载更多");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release commits only past the tip height: at density 1 the tip is 60px, so a 130px
			// drag gives offset 65 and refreshes, while 100px gives 50 and springs back. While
			// refreshing, the interceptor ignores moves until a completion method runs.
			if (mPull == PULL_DOWN && offset >= mHeight) {
				mRefreshing = true;
				scrollTo(0, -mHeight);
				setHeaderText("正在刷新...");
				notifyHeaderRefresh();
			} else if (mPull == PULL_UP && -offset >= mHeight) {
				mRefreshing = true;
				scrollTo(0, mHeight);
				mFooterView.setText("正在加载...");
				notifyFooterRefresh();
			} else {
				scrollTo(0, 0);
			}
			mPull = PULL_NONE;
			break;
		}
		return true;
	}

	private void setHeaderText(String text) {
		mHeaderView.setText(mTime == null ? text : text + "\n最近更新：" + mTime);
	}

	/** 通知下拉刷新的监听 */
	abstract void notifyHeaderRefresh();

	/** 通知上拉加载的监听（有尾部时） */
	void notifyFooterRefresh() {
	}

	/**
	 * 下拉刷新完成，收起头部
	 * 
	 * @param time
	 *            本次刷新时间，下次下拉时显示
	 */
	public void onHeaderRefreshComplete(String time) {
		mTime = time;
		mRefreshing = false;
		scrollTo(0, 0);
		setHeaderText("下拉刷新");
	}

	/** 上拉加载完成，收起尾部 */
	public void onFooterRefreshComplete() {
		mRefreshing = false;
		scrollTo(0, 0);
		mFooterView.setText("上拉加载更多");
	}
}
