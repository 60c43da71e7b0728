/*
 * Shows one ListView row per HomeCategoryModel. Each row has the category name, a button that
 * opens EnjoyActivity for a category, and a nested ListView filled by a HomeCategoryDataAdapter
 * over that category's own list. The constructor adds a header and a footer and installs the
 * scroll listener on the given ListView. Scrolling sends onVisity(false), and coming to rest sends
 * onVisity(true) once the first visible position passes 2.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.activity.EnjoyActivity;
import com.dorratec.miandanba.json.model.HomeCategoryModel;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter {

	public interface OnBottomTopListener{
		public void onVisity(boolean isShow);
	}

	Context context;
	List<HomeCategoryModel> mList;
	OnBottomTopListener bottomTopListener;
	ListView mListview;

	/**
	 * The header and footer are added here, before the adapter is attached, as addHeaderView and
	 * addFooterView require on older Android releases.
	 */
	public HomeCategoryAdapter(Context context, List<HomeCategoryModel> list, OnBottomTopListener listener, View header, View footer, ListView mListview) {
		this.context = context;
		this.mList = list;
		this.bottomTopListener = listener;
		mListview.addHeaderView(header);
		mListview.addFooterView(footer);
		mListview.setOnScrollListener(scrollListener);
		this.mListview = mListview;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_home_category, null);
		}
		
		TextView txtCategory = (TextView) convertView.findViewById(R.id.txtCategory);
		txtCategory.setText(mList.get(position).categoryName);
		
		ImageView ivMore = (ImageView) convertView.findViewById(R.id.ivMore);
		ivMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The key depends only on the row position, not on the row's HomeCategoryModel.
				// Rows 0 to 11 get fixed keys, and any later row starts EnjoyActivity with an
				// empty bundle and no category extra.
				Bundle bundle = new Bundle();
				Intent intent = new Intent(context, EnjoyActivity.class);
				// maps the row position to the category key passed to EnjoyActivity
				switch (position){
					case 0:
						bundle.putString("category", "1");
						break;
					case 1:
						bundle.putString("category", "2");
						break;
					case 2:
						bundle.putString("category", "3");
						break;
					case 3:
						bundle.putString("category", "5");
						break;
					case 4:
						bundle.putString("category", "7");
						break;
					case 5:
						bundle.putString("category", "4");
						break;
					case 6:
						bundle.putString("category", "6");
						break;
					case 7:
						bundle.putString("category", "10");
						break;
					case 8:
						bundle.putString("category", "8");
						break;
					case 9:
						bundle.putString("category", "9");
						break;
					case 10:
						bundle.putString("category", "11");
						break;
					case 11:
						bundle.putString("category", "12");
						break;
				}
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		
		// A new HomeCategoryDataAdapter is built on every bind, so a recycled row always shows the
		// list of the category at this position.
		HomeCategoryDataAdapter homeCategoryDataAdapter = new HomeCategoryDataAdapter(context,mList.get(position).list);
		ListView expandedListView = (ListView) convertView.findViewById(R.id.expandedListView);
		expandedListView.setAdapter(homeCategoryDataAdapter);
		
		return convertView;

	}

	/**
	 * The header is position 0, so onVisity(true) is sent only when the first visible position is
	 * 3 or more, meaning the header and at least two category rows are above; otherwise nothing is
	 * sent.
	 */
	public void loadImage() {
		int i = mListview.getFirstVisiblePosition();
		if (i > 2) {
			bottomTopListener.onVisity(true);
		}
	}

	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Fling and touch scroll send onVisity(false); the idle state defers to loadImage.
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				bottomTopListener.onVisity(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				bottomTopListener.onVisity(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				loadImage();
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};
}
