/*
 * Product grid adapter that also drives paging and the back-to-top button. The constructor
 * installs its own scroll listener on the given GridView; setting another scroll listener on that
 * grid afterwards replaces this one. getView fills each cell from a HomeModel and loads its image
 * through ImageLoader, and when scrolling stops, onScrollStop reads the visible range and calls
 * the listener's back and srcoll.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.List;

/**
 * 商品宫格：每格一个HomeModel（图片、标题、现价、划线原价、销量）。
 * 同时监听宫格的滚动：停下时接近末尾回调back加载下一页，并用srcoll显示或隐藏回到顶部按钮。
 */
public class NineAdapter extends BaseAdapter {
	Context context;
	/**
	 * Public; getCount and getItem read it directly, so the grid shows whatever this list holds at
	 * its next redraw.
	 */
	public List<HomeModel> mList;
	private GridView mGridView;
	onIndexListener1 listener;

	public NineAdapter(Context context, List<HomeModel> allList, GridView mGridView, onIndexListener1 listener) {
		this.context = context;
		this.mList = allList;
		this.mGridView = mGridView;
		this.listener = listener;
		mGridView.setOnScrollListener(onScrollListener);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public HomeModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_nine, null);
			holder = new ViewHolder();
			holder.image = (ImageView) contentView.findViewById(R.id.imgIcon);
			holder.title = (TextView) contentView.findViewById(R.id.txtTitle);
			holder.price = (TextView) contentView.findViewById(R.id.txtPrice);
			holder.oldPrice = (TextView) contentView.findViewById(R.id.txtOldPrice);
			holder.sales = (TextView) contentView.findViewById(R.id.txSales);
			// 两列宫格，图片为正方形
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			// For example, a width of 1080 with dip2px giving 75 yields (1080 - 75) / 2 = 502. The
			// height is set once per inflated cell, not on recycling.
			lp.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context, 25)) / 2;
			holder.image.setLayoutParams(lp);
			// 原价加中划线
			holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		HomeModel model = getItem(position);
		holder.title.setText(model.title);
		// Both prices get a ¥ prefix: now_price is the current price and price the struck-through
		// one.
		holder.price.setText("\u00A5" + model.now_price);
		holder.oldPrice.setText("\u00A5" + model.price);
		// 销量不足100显示“新品上架”
		String str;
		// A sales_volume of 99 shows the fixed text, while 100 shows the formatted string with
		// "100" filled in. The chosen string is parsed as HTML, so it may carry markup.
		if (model.sales_volume < 100) {
			str = context.getResources().getString(R.string.sales_volume_text);
		} else {
			str = String.format(context.getResources().getString(R.string.sales_volume), String.valueOf(model.sales_volume));
		}
		holder.sales.setText(Html.fromHtml(str));
		// The image is requested on every bind, so a recycled cell is pointed at the current
		// item's image.
		ImageLoader.getInstance().displayImage(model.image, holder.image, MyApplication.options);
		return contentView;
	}

	static class ViewHolder {
		ImageView image;
		TextView title, price, oldPrice, sales;
	}

	/**
	 * 滚动停下时：最后可见的是末尾两格之一则回调back(位置)；第一个可见位置超过20时显示回到顶部
	 */
	private void onScrollStop() {
		int start = mGridView.getFirstVisiblePosition();
		int end = mGridView.getLastVisiblePosition();
		// Clamps end to the last index so the end-of-list test below works on real positions.
		if (end >= getCount()) {
			end = getCount() - 1;
		}
		// With 30 items, an end of 28 or 29 calls back, and 27 does not. With an empty list, end
		// ends up as -1 and back(-1) is still called.
		if (end > getCount() - 3) {
			listener.back(end);
		}
		// A first visible position of 21 or more shows the button. Nothing here hides it; that
		// happens when scrolling starts again.
		if (start > 20) {
			listener.srcoll(true);
		}
	}

	AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			// 停止滚动
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				onScrollStop();
				break;
			// 滚动中隐藏回到顶部
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				// Any new scroll hides the button, which can reappear only at the next idle state.
				listener.srcoll(false);
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	/**
	 * back：停下时最后可见的位置（接近末尾时）；srcoll：是否显示回到顶部按钮
	 */
	public interface onIndexListener1 {
		public void back(int index);
		public void srcoll(boolean src);
	}
}
