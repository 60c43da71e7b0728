/*
 * Frame holding a ViewPager of banner images, with an ImageView at the bottom that shows a row of
 * dots. setImageUris builds one clickable ImageView per URL, installs an adapter over that list
 * and draws the dots for page 0; the page listener redraws them on each page change. While the
 * view is attached to a window, a Handler task moves forward one page per interval and wraps round
 * to the first.
 */
package com.dorratec.miandanba.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorratec.miandanba.activity.BannerActivity;
import com.dorratec.miandanba.activity.WebActivity;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.json.model.HomeBannerModel;
import com.dorratec.miandanba.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页banner轮播：图片每隔几秒自动翻页，底部圆点标出当前页；点击banner，dis_type为1时进专题页，否则打开链接
 */
public class SlideShowView extends FrameLayout {

	/** 自动翻页间隔 */
	private static final int TIME_INTERVAL = 4000;

	private ViewPager mViewPager;

	/** 圆点 */
	private ImageView mPointView;

	private List<ImageView> mImageViews = new ArrayList<ImageView>();

	private Handler mHandler = new Handler();

	/** 翻到下一页，最后一页后回到第一页 */
	private Runnable mSlideTask = new Runnable() {

		@Override
		public void run() {
			// With three images, page 2 goes to (2 + 1) % 3 = 0; the size check avoids a modulo by
			// zero before any images are set, and the task reschedules itself either way.
			if (mImageViews.size() > 0)
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1)
						% mImageViews.size());
			mHandler.postDelayed(this, TIME_INTERVAL);
		}
	};

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		addView(mViewPager);
		mPointView = new ImageView(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL);
		params.bottomMargin = ImageUtil.dip2px(context, 8);
		addView(mPointView, params);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mPointView.setImageBitmap(ImageUtil.drawPoint(position,
						getContext(), mImageViews.size()));
			}
		});
	}

	/**
	 * 设置轮播图
	 * 
	 * @param urls
	 *            图片地址
	 * @param banners
	 *            与图片一一对应的banner，点击时用
	 */
	public void setImageUris(List<String> urls, final List<HomeBannerModel> banners) {
		// Clearing lets a later call rebuild the banners; banners must be at least as long as
		// urls, since each index reads both lists.
		mImageViews.clear();
		for (int i = 0; i < urls.size(); i++) {
			// Made final so that each click listener keeps its own banner.
			final HomeBannerModel banner = banners.get(i);
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance().displayImage(urls.get(i), imageView,
					MyApplication.options);
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent;
					Bundle bundle = new Bundle();
					if (banner.dis_type == 1) {// 专题
						intent = new Intent(getContext(), BannerActivity.class);
						bundle.putInt("topic_id", banner.id);
					} else {// 链接
						intent = new Intent(getContext(), WebActivity.class);
						bundle.putString("taoUrl", banner.url);
					}
					bundle.putString("title", banner.title);
					intent.putExtras(bundle);
					getContext().startActivity(intent);
				}
			});
			mImageViews.add(imageView);
		}
		mViewPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return mImageViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page view is built once in setImageUris and only added to or removed from
				// the pager, so the view itself is the page key, which isViewFromObject compares
				// by identity.
				container.addView(mImageViews.get(position));
				return mImageViews.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((View) object);
			}
		});
		mPointView.setImageBitmap(ImageUtil.drawPoint(0, getContext(),
				mImageViews.size()));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Posting on attach and removing on detach stops the self-repeating task from running
		// while the view is off screen.
		mHandler.postDelayed(mSlideTask, TIME_INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mHandler.removeCallbacks(mSlideTask);
	}
}
