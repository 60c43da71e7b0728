/*
 * Shows a six-page beginner guide in a ViewPager with a dot indicator. onCreate loads one title
 * string per page, onStart builds the page views and a fresh StudyAdapter over images, views and
 * titles, and the page-change listener redraws the indicator for the selected page.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.StudyAdapter;
import com.dorratec.miandanba.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 新手入门
 * 
 * 
 */
public class StudyActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager mListView;
	private ImageView point;
	/**
	 * Page images; the length of this array sets how many pages are inflated and how many
	 * indicator dots are drawn, so it must stay in step with the six titles added in onCreate.
	 */
	private int[] images = { R.drawable.img_new_study1,
			R.drawable.img_new_study2, R.drawable.img_new_study3,R.drawable.img_new_study4,R.drawable.img_new_study5,R.drawable.img_new_study6, };
	public List<String> titles = new ArrayList<String>();
	public List<View> views;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study);
		setTitleAndBackListener("新手入门", this);
		mListView = (ViewPager) findViewById(R.id.study_list);
		point = (ImageView) findViewById(R.id.study_point);
		titles.add(getResources().getString(R.string.study_step_1));
		titles.add(getResources().getString(R.string.study_step_2));
		titles.add(getResources().getString(R.string.study_step_3));
		titles.add(getResources().getString(R.string.study_step_4));
		titles.add(getResources().getString(R.string.study_step_5));
		titles.add(getResources().getString(R.string.study_step_6));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Rebuilt on every onStart with a new adapter, and the indicator is redrawn for index 0
		// each time.
		views = new ArrayList<View>();

		for (int i = 0; i < images.length; i++) {
			View v = View.inflate(this, R.layout.item_study, null);
			views.add(v);
		}

		StudyAdapter adapter = new StudyAdapter(this, views, images, titles);
		mListView.setAdapter(adapter);
		mListView.setOnPageChangeListener(pageChangeListener);
		point.setImageBitmap(ImageUtil.drawPoint(0, this, images.length));
	}

	/**
	 * pageview滑动监听
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int index) {
			point.setImageBitmap(ImageUtil.drawPoint(index, StudyActivity.this,
					images.length));
		}
	};
}
