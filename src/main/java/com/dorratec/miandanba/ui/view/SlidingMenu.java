/*
 * Two-child frame in which the menu view, added first, lies under the content view added after it,
 * so setLeftView must come before setCenterView. Toggling uses the menu's visibility as the open
 * flag, flips it, and slides the content right or back.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：左边菜单在下，中间内容在上；打开时中间内容右移，露出左边菜单
 */
public class SlidingMenu extends FrameLayout {

	private View mLeftView, mCenterView;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 左边菜单，先隐藏 */
	public void setLeftView(View view) {
		mLeftView = view;
		view.setVisibility(View.INVISIBLE);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/** 中间内容，盖在左边菜单上 */
	public void setCenterView(View view) {
		mCenterView = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/** 关着时打开左边菜单（中间内容右移宽度的4/5），开着时关上 */
	public void showLeftView() {
		boolean open = mLeftView.getVisibility() == View.VISIBLE;
		mLeftView.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
		// At a width of 1080px the content moves 864px to the right.
		mCenterView.setTranslationX(open ? 0 : getWidth() * 4 / 5);
	}
}
