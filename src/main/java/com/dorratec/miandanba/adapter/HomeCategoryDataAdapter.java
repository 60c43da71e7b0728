/*
 * Binds a list of HomeModel goods into rows of two cells, so row n shows items 2n and 2n+1.
 * getCount, getView and the click listeners all share this index mapping over the constructor's
 * list, which the adapter reads but never changes. getView reuses or inflates the item_home
 * layout, resizes both images and resets visibility left over from recycling. It then fills one or
 * both cells with price, label, title, sales text and tag. Tapping a cell starts
 * GoodsDetailActivity with that cell's HomeModel, and images load asynchronously through
 * setimageview.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.activity.GoodsDetailActivity;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.List;

public class HomeCategoryDataAdapter extends BaseAdapter {

	/**
	 * Backing list shared with the caller; two consecutive entries make one row, so its size
	 * decides getCount.
	 */
	List<HomeModel> mList;
	Context context;

	public HomeCategoryDataAdapter(Context context, List<HomeModel> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// Rounds up so an odd-sized list still gets a row for its last item: 5 items give
		// ceil(2.5) = 3 rows, 4 give 2, and 0 give 0.
		return (int) Math.ceil(mList.size() * 1.0 / 2);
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
	public View getView(final int position, View contentView, ViewGroup parent) {

		// Inflates only when no recycled row is offered; otherwise the old row's views are
		// rewritten, so any state set for an earlier row must be reset below.
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_home, null);
		}

		LinearLayout layout1 = (LinearLayout) contentView
				.findViewById(R.id.item_home1);
		LinearLayout layout2 = (LinearLayout) contentView
				.findViewById(R.id.item_home2);
		// Made visible again because the half-row branch sets it INVISIBLE, and that view may be
		// recycled into a full row.
		layout2.setVisibility(View.VISIBLE);
		ImageView imgIV1 = (ImageView) contentView
				.findViewById(R.id.item_home_img);
		TextView price1 = (TextView) contentView
				.findViewById(R.id.item_home_price_now);
		TextView priceBefore1 = (TextView) contentView
				.findViewById(R.id.item_home_price_before);
		TextView priceType1 = (TextView) contentView
				.findViewById(R.id.item_home_price_type);
		TextView title1 = (TextView) contentView
				.findViewById(R.id.item_home_info);
		TextView sign1 = (TextView) contentView
				.findViewById(R.id.item_home_sign);
		TextView salesVolume1 = (TextView) contentView
				.findViewById(R.id.item_home_sales);
		ImageView imgIV2 = (ImageView) contentView
				.findViewById(R.id.item_home_img2);
		TextView preice2 = (TextView) contentView
				.findViewById(R.id.item_home_price_now2);
		TextView priceBefore2 = (TextView) contentView
				.findViewById(R.id.item_home_price_before2);
		TextView priceType2 = (TextView) contentView
				.findViewById(R.id.item_home_price_type2);
		TextView title2 = (TextView) contentView
				.findViewById(R.id.item_home_info2);
		TextView sign2 = (TextView) contentView
				.findViewById(R.id.item_home_sign2);
		TextView salesVolume2 = (TextView) contentView
				.findViewById(R.id.item_home_sales2);

		ViewGroup.LayoutParams params1 = imgIV1.getLayoutParams();
		// Each image is as tall as half the screen width less 25dp, matching two cells side by
		// side; with a width of 1080 and dip2px returning 75, the height is (1080 - 75) / 2 = 502.
		params1.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context,
				25.0F)) / 2;
		imgIV1.setLayoutParams(params1);
		ViewGroup.LayoutParams params2 = imgIV2.getLayoutParams();
		params2.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context,
				25.0F)) / 2;
		imgIV2.setLayoutParams(params2);

		// Resets the labels and tags to their defaults; the branches below only hide a label or
		// show a tag, so without this a recycled row would keep the previous item's state.
		priceType1.setVisibility(View.VISIBLE);
		priceType2.setVisibility(View.VISIBLE);
		sign1.setVisibility(View.GONE);
		sign2.setVisibility(View.GONE);

		// True only for the last row of an odd-sized list: with 5 items getCount is 3, so position
		// 2 with 3 * 2 != 5 takes this branch, which fills cell one from item 4 and hides cell
		// two.
		if (position == getCount() - 1 && getCount() * 2 != mList.size()) {
			// The listener captures position, so each bind replaces the old listener and a tap
			// opens the item now shown; putExtra with a HomeModel compiles only because HomeModel
			// is Serializable or Parcelable.
			layout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, GoodsDetailActivity.class);
					intent.putExtra("goodsDetail", mList.get(position * 2));
					context.startActivity(intent);
				}
			});
			setimageview(mList.get(position * 2).image, imgIV1);
			// price is dereferenced, so it must be non-null; when it equals now_price the
			// struck-through old price is hidden, otherwise it is shown with the strike-through
			// and anti-alias paint flags.
			if (mList.get(position * 2).price.equals(mList.get(position * 2).now_price)) {
				price1.setText("¥" + mList.get(position * 2).now_price);
				priceBefore1.setVisibility(View.GONE);
			}else{
				price1.setText("¥" + mList.get(position * 2).now_price);
				priceBefore1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				priceBefore1.setText("¥" + mList.get(position * 2).price);
				priceBefore1.setVisibility(View.VISIBLE);
			}
			// The fixed label is set each time and then hidden unless is_baoyou is exactly 1.
			priceType1.setText("包邮");
			if (mList.get(position * 2).is_baoyou != 1) {
				priceType1.setVisibility(View.GONE);
			}
			title1.setText(mList.get(position * 2).title);
			String strSales = "";
			// Below 100 the sales line is the fixed sales_volume_text resource; from 100 up the
			// sales_volume resource is used as a format string, so 250 sales give
			// String.format(that resource, "250"). fromHtml lets either resource carry markup.
			if (mList.get(position * 2).sales_volume < 100) {
				strSales = context.getResources().getString(R.string.sales_volume_text);
			} else {
				String sales = String.valueOf(mList.get(position * 2).sales_volume);
				strSales = context.getResources().getString(R.string.sales_volume);
				strSales = String.format(strSales, sales);
			}
			salesVolume1.setText(Html.fromHtml(strSales));
			// When both is_new and is_paigai are 1, the second block runs last, so the paigai text
			// and background win.
			if (mList.get(position * 2).is_new == 1) {
				sign1.setText(R.string.newt_product_new);
				sign1.setBackgroundResource(R.color.newv_product_icon_bg_new);
				sign1.setVisibility(View.VISIBLE);
			}
			if (mList.get(position * 2).is_paigai == 1) {
				sign1.setText(R.string.newt_product_paigai);
				sign1.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
				sign1.setVisibility(View.VISIBLE);
			}
			// INVISIBLE rather than GONE keeps the empty cell's space in the layout; invisible
			// views also take no clicks, so a listener left from a recycled full row cannot fire.
			layout2.setVisibility(View.INVISIBLE);
		} else {
			// Full row: both position * 2 and position * 2 + 1 are in range here because the odd
			// last row was handled above.
			setimageview(mList.get(position * 2).image, imgIV1);
			setimageview(mList.get(position * 2 + 1).image, imgIV2);
			if (mList.get(position * 2).price.equals(mList.get(position * 2).now_price)) {
				price1.setText("¥" + mList.get(position * 2).now_price);
				priceBefore1.setVisibility(View.GONE);
			}else{
				price1.setText("¥" + mList.get(position * 2).now_price);
				priceBefore1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				priceBefore1.setText("¥" + mList.get(position * 2).price);
				priceBefore1.setVisibility(View.VISIBLE);
			}
			// Same discount check as cell one but with now_price as the receiver, so here
			// now_price must be non-null.
			if (mList.get(position * 2 + 1).now_price
					.equals(mList.get(position * 2 + 1).price)) {
				preice2.setText("¥" + mList.get(position * 2 + 1).now_price);
				priceBefore2.setVisibility(View.GONE);
			} else {
				preice2.setText("¥" + mList.get(position * 2 + 1).now_price);
				priceBefore2.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				priceBefore2.setText("¥" + mList.get(position * 2 + 1).price);
				priceBefore2.setVisibility(View.VISIBLE);
			}
			priceType1.setText("包邮");
			priceType2.setText("包邮");
			if (mList.get(position * 2).is_baoyou != 1) {
				priceType1.setVisibility(View.GONE);
			}
			if (mList.get(position * 2 + 1).is_baoyou != 1) {
				priceType2.setVisibility(View.GONE);
			}
			title1.setText(mList.get(position * 2).title);
			title2.setText(mList.get(position * 2 + 1).title);
			String strSales = "";
			if (mList.get(position * 2).sales_volume < 100) {
				strSales = context.getResources().getString(R.string.sales_volume_text);
			} else {
				String sales = String.valueOf(mList.get(position * 2).sales_volume);
				strSales = context.getResources().getString(R.string.sales_volume);
				strSales = String.format(strSales, sales);
			}
			salesVolume1.setText(Html.fromHtml(strSales));
			// Reused for the second cell; each branch below assigns it fully before it is shown.
			strSales = "";
			if (mList.get(position * 2 + 1).sales_volume < 100) {
				strSales = context.getResources().getString(R.string.sales_volume_text);
			} else {
				String sales = String.valueOf(mList.get(position * 2 + 1).sales_volume);
				strSales = context.getResources().getString(R.string.sales_volume);
				strSales = String.format(strSales, sales);
			}
			salesVolume2.setText(Html.fromHtml(strSales));
			if (mList.get(position * 2).is_new == 1) {
				sign1.setText(R.string.newt_product_new);
				sign1.setBackgroundResource(R.color.newv_product_icon_bg_new);
				sign1.setVisibility(View.VISIBLE);
			}
			if (mList.get(position * 2).is_paigai == 1) {
				sign1.setText(R.string.newt_product_paigai);
				sign1.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
				sign1.setVisibility(View.VISIBLE);
			}
			if (mList.get(position * 2 + 1).is_new == 1) {
				sign2.setText(R.string.newt_product_new);
				sign2.setBackgroundResource(R.color.newv_product_icon_bg_new);
				sign2.setVisibility(View.VISIBLE);
			}
			if (mList.get(position * 2 + 1).is_paigai == 1) {
				sign2.setText(R.string.newt_product_paigai);
				sign2.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
				sign2.setVisibility(View.VISIBLE);
			}

			// Both listeners are rebound on every call so a recycled row never opens the item it
			// showed before.
			layout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, GoodsDetailActivity.class);
					intent.putExtra("goodsDetail", mList.get(position * 2));
					context.startActivity(intent);
				}
			});

			layout2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, GoodsDetailActivity.class);
					intent.putExtra("goodsDetail", mList.get(position * 2 + 1));
					context.startActivity(intent);
				}
			});
		}

		return contentView;
	}

	/**
	 * Starts an asynchronous load of url into imageview with the app-wide MyApplication.options;
	 * the loading and progress callbacks are empty, so what the view shows during loading or on
	 * failure comes only from those options.
	 */
	private void setimageview(String url, ImageView imageview) {
		ImageLoader.getInstance().displayImage(url, imageview,
				MyApplication.options, new SimpleImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
					}
				});
	}

}
