/*
 * Binds HomeModel goods to item_miaosha cells of a GridView and reports scrolling back to its
 * owner through onIndexListener1. The constructor puts its own scroll listener on the grid: when
 * the grid stops, loadImage works out the visible range and calls back when the end of the data is
 * near or the user is far down, and while the grid moves it reports that and locks the
 * SyncImageLoader. getView fills price, title, tags, dates and the action button from status and
 * the remind_list preference. It loads the product image with this adapter's own
 * DisplayImageOptions.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.SyncImageLoader;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class MiaoshaAdapter extends BaseAdapter {
	Context context;
	DisplayImageOptions options;
	public List<HomeModel> mList;
	SyncImageLoader syncImageLoader;
	private GridView mListView;
	onIndexListener1 listenter;
	/**
	 * start and end hold the visible range last computed by loadImage.
	 */
	private int start;
	private int end;

	public MiaoshaAdapter(Context context, List<HomeModel> allList,
			GridView mListView, onIndexListener1 listenter) {
		this.context = context;
		this.mList = allList;
		this.mListView = mListView;
		this.listenter = listenter;
		syncImageLoader = new SyncImageLoader();
		// An AbsListView keeps a single scroll listener, so a later setOnScrollListener call by
		// the owner would replace this one and stop loadImage and the locking.
		mListView.setOnScrollListener(onScrollListener);
		// Every placeholder is the same drawable; RGB_565 uses two bytes per pixel instead of
		// four, at the cost of alpha.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.aliwx_empty_head) //设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.aliwx_empty_head)//设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.aliwx_empty_head)  //设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
				.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
				.build();//构建完成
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View contentView, ViewGroup viewGrop) {
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_miaosha, null);
		}
		// Tagging the cell with its position lets findViewWithTag find the view shown for an
		// index; a recycled view is retagged on each bind.
		contentView.setTag(position);
		HomeModel model = getItem(position);

		ImageView productImageView = (ImageView) contentView.findViewById(R.id.miaosha_product_image);
		TextView productPriceView = (TextView) contentView.findViewById(R.id.miaosha_product_price);
		TextView productMPriceView = (TextView) contentView.findViewById(R.id.miaosha_product_market_price);
		TextView productTextView = (TextView) contentView.findViewById(R.id.miaosha_product_title);
		TextView productTextPaiView = (TextView) contentView.findViewById(R.id.miaosha_product_paipai);
		TextView dateTextView = (TextView) contentView.findViewById(R.id.miaosha_product_date);
		ImageView imgv = (ImageView) contentView.findViewById(R.id.miaosha_type_clock);
		TextView rightView = (TextView) contentView.findViewById(R.id.miaosha_product_button);
		
		ViewGroup.LayoutParams lp = productImageView.getLayoutParams();
		// Image height is half the screen width less 25dp, the same sizing HomeCategoryDataAdapter
		// uses.
		lp.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context,25)) / 2;
		productImageView.setLayoutParams(lp);
		
		//设置原来价格的中划线（TextView的设置方法）
		productMPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 

		//将json格式中获得的信息设置到TextView中
		productTextView.setText(model.title);
		dateTextView.setText(model.begin_date);
		productMPriceView.setText("\u00A5" + model.price);
		productPriceView.setText("\u00A5" + model.now_price);

		// The tag and the clock are hidden first and shown only when their flag is 1, so a
		// recycled cell never keeps the previous item's marks.
		productTextPaiView.setVisibility(View.GONE);
		if (model.is_paigai == 1){
			productTextPaiView.setText(R.string.newt_product_paigai);
			productTextPaiView.setBackgroundResource(R.color.newv_product_icon_bg_paigai);
			productTextPaiView.setVisibility(View.VISIBLE);
		}

		imgv.setVisibility(View.GONE);
		if (model.is_miaosha==1) {
			imgv.setVisibility(View.VISIBLE);
		}
		// Status 2 sets robbed_date with its suffix, the over text and the over color here; the
		// status check at the end leaves them alone.
		if (model.status == 2) {
			dateTextView.setText(model.robbed_date + " 抢光");
			rightView.setText(R.string.newt_product_over);
			rightView.setBackgroundResource(R.color.newv_miaosha_button_over_color);
		}
		// remind_list is checked for num_iid; an empty result is swapped for a fresh list, and a
		// reminded item in status 3 shows the release text, which the block at the end keeps.
		List<String> wList = UserInfoUtil.getSharedPreferenceArray("remind_list");
		if (wList.isEmpty())
			wList = new ArrayList<String>();
		if (wList.contains(model.num_iid)&& model.status == 3) {
			rightView.setText(R.string.newt_product_qiang_remind_release);
		}
		
		// A null or empty image shows the empty-address image instead of the recycled cell's picture.
		if (model.image!=null&&!model.image.equals("")) {
		// The loading and progress callbacks are empty, so this call shows the same as one without
		// listeners.
		ImageLoader.getInstance().displayImage(model.image, productImageView, options,new SimpleImageLoadingListener() {
			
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
				public void onProgressUpdate(String imageUri, View view, int current,
						int total) {
				}
			});
		} else {
			ImageLoader.getInstance().displayImage(null, productImageView, options);
		}

		// status 3 shows begin_date with the remind button, or the release button once reminded.
		// status 2 keeps the sold-out date and button set above. Every other status shows end_date.
		if (model.status == 3) {
			dateTextView.setText(model.begin_date + " 开抢");
			if (!wList.contains(model.num_iid))
				rightView.setText(R.string.newt_product_qiang_remind);
			rightView.setBackgroundResource(R.color.newv_miaosha_button_future_color);
		} else if (model.status != 2) {
			dateTextView.setText(model.end_date + " 结束");
			rightView.setText(R.string.newt_product_qiang);
			rightView.setBackgroundResource(R.color.newv_miaosha_button_on_color);
		}
		return contentView;
	}

	public void loadImage() {

		// Runs when scrolling stops; end is clamped so it never exceeds getCount() - 1.
		start = mListView.getFirstVisiblePosition();
		end = mListView.getLastVisiblePosition();
		if (end >= getCount()) {
			end = getCount() - 1;
		}
		// With 30 items, back(end) fires once end reaches 28 or 29, so the owner hears when the
		// last cells are near; a first visible position past 20 calls srcoll(true).
		if (end > getCount() - 3) {
			listenter.back(end);
		}
		if (start > 20) {
			listenter.srcoll(true);
		}
	}

	SyncImageLoader.OnImageLoadListener listener2 = new SyncImageLoader.OnImageLoadListener() {
		@Override
		public void onImageLoad(Integer t, Drawable drawable) {
			View view = mListView.findViewWithTag(t);
			if (view != null) {
				ImageView img = (ImageView) view
						.findViewById(R.id.item_center_img);
				img.setImageDrawable(drawable);
			}
		}

		@Override
		public void onError(Integer t) {
			HomeModel modelh = getItem(t);
			mListView.findViewWithTag(modelh);
		}
	};

	AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// The idle state runs loadImage; both moving states report srcoll(false) and lock
			// syncImageLoader.
			switch (scrollState) {
			// ***当不滚动时***
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				loadImage();
				break;
			// ***两种滚动状态***
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				listenter.srcoll(false);
				syncImageLoader.lock();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				listenter.srcoll(false);
				syncImageLoader.lock();
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};

	/**
	 * Owner callbacks: back gets the clamped last visible index near the end of the data; srcoll
	 * gets true when the first visible position is past 20 at rest, and false whenever a drag or
	 * fling begins.
	 */
	public interface onIndexListener1 {
		public void back(int index);
		public void srcoll(boolean src);
	}
}
