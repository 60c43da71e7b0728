/*
 * ListView that takes the full height of its rows so an outer scroller does the scrolling:
 * onMeasure swaps in an AT_MOST spec with a huge size, shifted right two bits because MeasureSpec
 * keeps its mode there.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在列表项中的ListView：高度展开到全部内容，由外层列表滚动
 */
public class ExpandedListView extends ListView {

	public ExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
