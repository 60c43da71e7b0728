/*
 * Pager adapter for the beginner guide that reuses caller-supplied page views instead of inflating
 * them.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;

import java.util.List;

/**
 * 新手入门翻页：第i页是views的第i个视图，显示images[i]和titles的第i条
 */
public class StudyAdapter extends PagerAdapter {
	List<View> views;
	int[] images;
	List<String> titles;

	public StudyAdapter(Context context, List<View> views, int[] images, List<String> titles) {
		this.views = views;
		this.images = images;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The image and title are bound each time a page is instantiated, so images and titles
		// need at least as many entries as views.
		View view = views.get(position);
		((ImageView) view.findViewById(R.id.imgIcon)).setImageResource(images[position]);
		((TextView) view.findViewById(R.id.txtTitle)).setText(titles.get(position));
		container.addView(view);
		// The page view itself is the key object, which is why isViewFromObject compares by
		// identity and destroyItem casts it back to a View.
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
