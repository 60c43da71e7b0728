/*
 * Lays out HomeModel products two to a ListView row: row r shows items 2r and 2r+1, and a final
 * odd item sits alone in the left cell. For each cell, getView binds the image, title, prices,
 * shipping label, sales text and badges. It shows the reminder icon for items whose num_iid is in
 * the saved "remind_list" and whose status is 3, and marks items with status 2 as over. Taps
 * report the item's index in mList through onItemClick, and each bind reports the row index
 * through backBottom. The scroll listener installed by the constructor sends onVisity(false) while
 * moving and may send onVisity(true) at rest.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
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
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

	/**
	 * onItemClick receives an index into mList, not a row position; backBottom receives the row
	 * position.
	 */
	public interface onBottomTopListener{
		public void onVisity(boolean flag);
		public void backBottom(int currentpage);
		public void onItemClick(int position);
	}

	/**
	 * mList holds products, not rows; getView indexes it with position * 2 and position * 2 + 1.
	 */
	Context context;
	List<HomeModel> mList;
	onBottomTopListener bottomTopListener;
	ListView mListview;

	/**
	 * The header and scrollListener are set on mListview here, before the adapter is attached, as
	 * addHeaderView requires on older Android releases.
	 */
	public HomeAdapter(Context context, List<HomeModel> list, onBottomTopListener listener, View header, ListView mListview) {
		this.context = context;
		this.mList = list;
		this.bottomTopListener = listener;
		mListview.addHeaderView(header);
		mListview.setOnScrollListener(scrollListener);
		this.mListview = mListview;
	}

	/**
	 * For example, 5 products give ceil(2.5) = 3 rows, and 0 products give 0 rows.
	 */
	@Override
	public int getCount() {
		// two products per row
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_home, null);
		}

		LinearLayout layout1 = (LinearLayout) convertView.findViewById(R.id.item_home1);
		LinearLayout layout2 = (LinearLayout) convertView.findViewById(R.id.item_home2);
		// Reset on every bind because the single-item branch sets layout2 to INVISIBLE, and a
		// recycled row would otherwise keep it hidden.
		layout2.setVisibility(View.VISIBLE);
		
		ImageView img1 = (ImageView) convertView.findViewById(R.id.item_home_img);
		TextView productPrice1 = (TextView) convertView.findViewById(R.id.item_home_price_now);
		TextView productPriceLase1 = (TextView) convertView.findViewById(R.id.item_home_price_before);
		TextView productPriceType1 = (TextView) convertView.findViewById(R.id.item_home_price_type);
		TextView productInfo1 = (TextView) convertView.findViewById(R.id.item_home_info);
		TextView topIcon1 = (TextView) convertView.findViewById(R.id.item_home_sign);
		ImageView tixing1 = (ImageView) convertView.findViewById(R.id.item_tixing_left);
		TextView end_date1 = (TextView)convertView.findViewById(R.id.end_date_left);
		TextView sales_volume1 = (TextView) convertView.findViewById(R.id.item_home_sales);
		
		ImageView img2 = (ImageView) convertView.findViewById(R.id.item_home_img2);
		TextView productPrice2 = (TextView) convertView.findViewById(R.id.item_home_price_now2);
		TextView productPriceLase2 = (TextView) convertView.findViewById(R.id.item_home_price_before2);
		TextView productPriceType2 = (TextView) convertView.findViewById(R.id.item_home_price_type2);
		TextView productInfo2 = (TextView) convertView.findViewById(R.id.item_home_info2);
		TextView topIcon2 = (TextView) convertView.findViewById(R.id.item_home_sign2);
		ImageView tixing2 = (ImageView) convertView.findViewById(R.id.item_tixing_right);
		TextView end_date2 = (TextView)convertView.findViewById(R.id.end_date_right);
		TextView sales_volume2 = (TextView) convertView.findViewById(R.id.item_home_sales2);
			
		// Each image is half of what remains after taking ImageUtil.dip2px(context, 25) off
		// UserInfoUtil.getWidth(), using integer division; for example, (1080 - 75) / 2 = 502.
		ViewGroup.LayoutParams params1 = img1.getLayoutParams();
		params1.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context, 25)) / 2;
		img1.setLayoutParams(params1);

		ViewGroup.LayoutParams params2 = img2.getLayoutParams();
		params2.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context, 25)) / 2;
		img2.setLayoutParams(params2);

		// These resets undo badges, labels and reminder icons left over from whatever item this
		// recycled row showed before; the branches below only switch them back on.
		productPriceType1.setVisibility(View.VISIBLE);
		productPriceType2.setVisibility(View.VISIBLE);
		
		topIcon1.setVisibility(View.GONE);
		topIcon2.setVisibility(View.GONE);
		
		tixing1.setVisibility(View.GONE);
		tixing2.setVisibility(View.GONE);
		
		end_date1.setVisibility(View.GONE);
		end_date2.setVisibility(View.GONE);
		
		// The saved reminder ids are read on every bind. An empty result is swapped for a new
		// empty ArrayList, and contains() below then matches no item.
		List<String> list = UserInfoUtil.getSharedPreferenceArray("remind_list");
		if(list.isEmpty()){
			list = new ArrayList<String>();
		}
		
		// with an odd item count the last row holds only one product
		if (position == getCount()-1 && getCount()*2 != mList.size()) {
			// Example: 5 products give 3 rows, and on row 2 the check is 3 * 2 != 5, so only item
			// 4 is bound and layout2 is hidden. With 6 products, 3 * 2 == 6, so the two-cell
			// branch runs.
			layout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomTopListener.onItemClick(position * 2);
				}
			});
			setimageview(mList.get(position * 2).image, img1);
			tixing1.setVisibility(View.GONE);
			end_date1.setVisibility(View.GONE);
			
			String num_iid = mList.get(position * 2).num_iid;
			// The reminder icon needs both a saved num_iid and status 3; status 2 instead shows
			// the over text in end_date1.
			if(list.contains(num_iid) && mList.get(position * 2).status == 3){
				tixing1.setVisibility(View.VISIBLE);
				
			}
			
			if(mList.get(position * 2).status == 2){
				end_date1.setText(R.string.newt_product_over);
				end_date1.setVisibility(View.VISIBLE);
			}
			
			// Prices are compared as strings, so the struck-through old price appears whenever the
			// two texts differ.
			if (mList.get(position * 2).price.equals(mList.get(position * 2).now_price)) {
				productPrice1.setText("¥" + mList.get(position * 2).now_price);
				productPriceLase1.setVisibility(View.GONE);
			} else {
				productPrice1.setText("¥" + mList.get(position * 2).now_price);
				productPriceLase1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
				productPriceLase1.setText("¥" + mList.get(position * 2).price);
				productPriceLase1.setVisibility(View.VISIBLE);
			}
			// The label text is always set, then hidden unless is_baoyou is 1.
			productPriceType1.setText("包邮");
			if (mList.get(position * 2).is_baoyou != 1) {
				productPriceType1.setVisibility(View.GONE);
			}
			productInfo1.setText(mList.get(position * 2).title);
			String str = "";
			// Below 100 sales a fixed string is shown. From 100 up, the count is formatted into
			// the sales_volume resource. Either string goes through Html.fromHtml, so it may carry
			// markup.
			if (mList.get(position * 2).sales_volume < 100){
				str = context.getResources().getString(R.string.sales_volume_text);
			} else {
				String s = String.valueOf(mList.get(position * 2).sales_volume);
				str = context.getResources().getString(R.string.sales_volume);
				str = String.format(str, s);
			}
			sales_volume1.setText(Html.fromHtml(str));
			if(mList.get(position * 2).is_new == 1){
				topIcon1.setText(R.string.newt_product_new);
				topIcon1.setBackgroundResource(R.color.newv_product_icon_bg_new);
				topIcon1.setVisibility(View.VISIBLE);
			}
			// is_paigai is checked after is_new, so when both are 1 the paigai text and colour
			// win.
			if(mList.get(position * 2).is_paigai == 1){
				topIcon1.setText(R.string.newt_product_paigai);
				topIcon1.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
				topIcon1.setVisibility(View.VISIBLE);
			}
			// backBottom gets the row index, not the item index. INVISIBLE keeps layout2's space
			// in the row, unlike GONE.
			bottomTopListener.backBottom(position);
			layout2.setVisibility(View.INVISIBLE);
		} else {
			// Two-cell branch: the left cell binds item 2r and the right cell item 2r + 1, each
			// under the same rules as the single-item branch.
			setimageview(mList.get(position * 2).image, img1);
			setimageview(mList.get(position * 2 + 1).image, img2);
			
			String num_iid_left = mList.get(position * 2).num_iid;
			if(list.contains(num_iid_left) && mList.get(position * 2).status == 3){
				tixing1.setVisibility(View.VISIBLE);
			}
			
			String num_iid_right =  mList.get(position * 2 + 1).num_iid;
			if(list.contains(num_iid_right) && mList.get(position * 2 + 1).status == 3){
				tixing2.setVisibility(View.VISIBLE);
			}
			
			if(mList.get(position * 2).status == 2){
				end_date1.setText(R.string.newt_product_over);
				end_date1.setVisibility(View.VISIBLE);
			}
			
			if(mList.get(position * 2 + 1).status == 2){
				end_date2.setText(R.string.newt_product_over);
				end_date2.setVisibility(View.VISIBLE);
			}
			
			if (mList.get(position * 2).price.equals(mList.get(position * 2).now_price)) {
				productPrice1.setText("¥" + mList.get(position * 2).now_price);
				productPriceLase1.setVisibility(View.GONE);
			} else {
				productPrice1.setText("¥" + mList.get(position * 2).now_price);
				productPriceLase1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
				productPriceLase1.setText("¥" + mList.get(position * 2).price);
				productPriceLase1.setVisibility(View.VISIBLE);
			}
			if (mList.get(position * 2 + 1).now_price.equals(mList.get(position * 2 + 1).price)) {
				productPrice2.setText("¥" + mList.get(position * 2 + 1).now_price);

				productPriceLase2.setVisibility(View.GONE);
			} else {
				productPrice2.setText("¥" + mList.get(position * 2 + 1).now_price);
				productPriceLase2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
				productPriceLase2.setText("¥" + mList.get(position * 2 + 1).price);
				productPriceLase2.setVisibility(View.VISIBLE);
			}
			
			productPriceType1.setText("包邮");
			productPriceType2.setText("包邮");
			
			if (mList.get(position * 2).is_baoyou != 1) {
				productPriceType1.setVisibility(View.GONE);
			}
			if (mList.get(position * 2 + 1).is_baoyou != 1) {
				productPriceType2.setVisibility(View.GONE);
			}
			productInfo1.setText(mList.get(position * 2).title);
			productInfo2.setText(mList.get(position * 2 + 1).title);
			
			// str is reused for the right cell after the left cell's text has been set.
			String str = "";
			if (mList.get(position * 2).sales_volume < 100){
				str = context.getResources().getString(R.string.sales_volume_text);
			} else {
				String s = String.valueOf(mList.get(position * 2).sales_volume);
				str = context.getResources().getString(R.string.sales_volume);
				str = String.format(str, s);
			}
			sales_volume1.setText(Html.fromHtml(str));
			if (mList.get(position * 2 + 1).sales_volume < 100){
				str = context.getResources().getString(R.string.sales_volume_text);
			} else {
				String s = String.valueOf(mList.get(position * 2 + 1).sales_volume);
				str = context.getResources().getString(R.string.sales_volume);
				str = String.format(str, s);
			}
			sales_volume2.setText(Html.fromHtml(str));
			
			if(mList.get(position * 2).is_new == 1){
				topIcon1.setText(R.string.newt_product_new);
				topIcon1.setBackgroundResource(R.color.newv_product_icon_bg_new);
				topIcon1.setVisibility(View.VISIBLE);
			}
			
			if(mList.get(position * 2).is_paigai == 1){
				topIcon1.setText(R.string.newt_product_paigai);
				topIcon1.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
				topIcon1.setVisibility(View.VISIBLE);
			}
			
			if(mList.get(position * 2 + 1).is_new == 1){
				topIcon2.setText(R.string.newt_product_new);
				topIcon2.setBackgroundResource(R.color.newv_product_icon_bg_new);
				topIcon2.setVisibility(View.VISIBLE);
			}
			if(mList.get(position * 2 + 1).is_paigai == 1){
				topIcon2.setText(R.string.newt_product_paigai);
				topIcon2.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
				topIcon2.setVisibility(View.VISIBLE);
			}
			// Click listeners are set on every bind, so a recycled row reports its current items
			// rather than those it was first created for.
			layout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomTopListener.onItemClick(position * 2);
				}
			});
			layout2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomTopListener.onItemClick(position * 2 + 1);
				}
			});
			bottomTopListener.backBottom(position);
		}
		return convertView;

	}

	/**
	 * Loads url into mimage through ImageLoader with MyApplication.options; every callback is
	 * empty, so failures and progress are not acted on here.
	 */
	public void setimageview(String url, final ImageView mimage) {

		ImageLoader.getInstance().displayImage(url,mimage, MyApplication.options, 
		new SimpleImageLoadingListener(){
			@Override
			public void onLoadingStarted(String imageUri, View view){}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}

		},new ImageLoadingProgressListener(){
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {}
		}
       );

	}

	/**
	 * With the header counted as 0, a first visible position above 10 means the header and ten
	 * rows, or 20 products, lie above. Only then is onVisity(true) sent.
	 */
	public void loadImage() {
		int i = mListview.getFirstVisiblePosition();
		if (i > 10) {
			bottomTopListener.onVisity(true);
		}
	}

	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Fling and touch scroll send onVisity(false); only the idle state goes through
			// loadImage.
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
