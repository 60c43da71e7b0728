/*
 * Shows ChaofanModel products in a ListView, one product per row, and reports row binding, taps
 * and scroll state to the onBottomTopListener the caller passes in. The constructor adds the
 * header view and installs the scroll listener on the given ListView itself. Each getView binds
 * the image, title and prices, then calls backBottom with the row index. Scrolling sends
 * onVisity(false), and when the list comes to rest loadImage may send onVisity(true).
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.json.model.ChaofanModel;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.List;

public class ChaofanAdapter extends BaseAdapter {

	/**
	 * onVisity comes from the scroll listener and loadImage, backBottom from every getView, and
	 * onitemClick from a row tap along with the tapped view.
	 */
	public interface onBottomTopListener{
		public void onVisity(boolean flag);
		public void backBottom(int currentpage);
		public void onitemClick(int position, View v);
	}

	Context context;
	List<ChaofanModel> mList;
	onBottomTopListener listener;
	ListView mListview;
	
	/**
	 * The header is added here, before the adapter can be attached, because on older Android
	 * releases addHeaderView must run before setAdapter.
	 */
	public ChaofanAdapter(Context context, List<ChaofanModel> list,
			onBottomTopListener listener, View headerview,ListView mListview) {
		this.context = context;
		this.mList = list;
		this.listener = listener;
		this.mListview = mListview;
		mListview.addHeaderView(headerview);
		mListview.setOnScrollListener(onScrollListener);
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
			convertView = View.inflate(context, R.layout.item_chaofan, null);
		}

		LinearLayout lin = (LinearLayout) convertView.findViewById(R.id.item_chaofan_lin);
		ImageView img = (ImageView) convertView.findViewById(R.id.chaofan_product_image);
		TextView title = (TextView) convertView.findViewById(R.id.chaofan_product_title);
		TextView nowprice = (TextView) convertView.findViewById(R.id.chaofan_product_nowprice);
		TextView marketprice = (TextView) convertView.findViewById(R.id.chaofan_product_marketprice);
		
		ViewGroup.LayoutParams params1 = img.getLayoutParams();
		// Image height is UserInfoUtil.getWidth() minus ImageUtil.dip2px(context, 20); for
		// example, 1080 - 60 gives 1020.
		params1.height = UserInfoUtil.getWidth() - ImageUtil.dip2px(context, 20);
		img.setLayoutParams(params1);
		
		lin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onitemClick(position, v);
			}
		});
		
		setimageview(mList.get(position).image, img);
		title.setText(mList.get(position).title);
		// Prices are compared as strings, so "9.9" and "9.90" count as different. Both branches
		// set the market price visibility because a recycled row may still show an earlier item's
		// state.
		if(mList.get(position).now_price.equals(mList.get(position).price)){
			nowprice.setText("¥" + mList.get(position).now_price);
			marketprice.setVisibility(View.GONE);
		}else{
			nowprice.setText("¥" + mList.get(position).now_price);
			marketprice.setText("¥" + mList.get(position).price);
			// setFlags replaces every paint flag, leaving only anti-aliasing and strike-through on
			// the old price.
			marketprice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
			marketprice.setVisibility(View.VISIBLE);
		}
		
		// Called on every bind with the row index, so the listener learns which row was drawn
		// last.
		listener.backBottom(position);
		return convertView;
	}

	/**
	 * getFirstVisiblePosition counts the header as 0. So onVisity(true) is sent only once that
	 * index exceeds 20; at 20 or below nothing is sent.
	 */
	public void loadImage() {
		int i = mListview.getFirstVisiblePosition();
		Log.e("adapter", String.valueOf(i));
		if (i > 20) {
			listener.onVisity(true);
		}
	}

	AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Fling and touch scroll both send onVisity(false); only the idle state reaches
			// loadImage and can send onVisity(true).
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				listener.onVisity(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				listener.onVisity(false);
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

	/**
	 * Loads url into mimage through ImageLoader with the shared MyApplication.options; the loading
	 * and progress callbacks are empty, so no outcome reaches this adapter.
	 */
	public void setimageview(String url, final ImageView mimage) {

		ImageLoader.getInstance().displayImage(url, mimage, MyApplication.options, new SimpleImageLoadingListener() {

			@Override
			public void onLoadingStarted(String arg0, View arg1) {

			}

			@Override
			public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

			}

			@Override
			public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {

			}
		}, new ImageLoadingProgressListener() {

			@Override
			public void onProgressUpdate(String arg0, View arg1, int arg2, int arg3) {

			}
		});
	}


}
