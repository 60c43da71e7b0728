/*
 * Shows a grid of mall items under three category tabs and reloads it from the server each time
 * the screen comes to the front. A tab click resets the page to 1, sets the category id, recolours
 * the tab titles, slides the cursor under the chosen tab and sends request type 2. Requests go
 * through LoadDataTask with this activity as the callback. getResponse builds the request from the
 * shared cid and page fields, and onReceiveData fills mList, the list the grid adapter reads.
 * Tapping an item opens its jump URL in WebActivity when a user id is stored, otherwise it opens
 * LoginActivity.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.MallAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MallRequest;
import com.dorratec.miandanba.json.model.MallModel;
import com.dorratec.miandanba.json.response.MallResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToView;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface, PullToView.OnHeaderRefreshListener, PullToView.OnFooterRefreshListener {
	private PullToView pullToView;
	private MallAdapter adapter;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	/** 滑动的游标 **/
	private ImageView cursor;
	/** 游标移动的偏移位 **/
	private int offset = 0;
	/** 游标宽度 **/
	private int bmpW;

	/**
	 * Tab picked by the latest click (0 to 2); setColor and setSlidingTab both read it.
	 */
	private int index;

	private int one;
	private int two;
	/**
	 * Tab the cursor currently rests under; only setSlidingTab changes it, after choosing the
	 * animation.
	 */
	private int currIndex = 0;// 当前页卡编号

	/**
	 * cid and page are read by getResponse, so they must be set before accessServer(2) is called.
	 */
	public int cid;// 商品类型id
	public List<MallModel> mList;
	public int page = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);
		setTitleAndBackListener("商城购物", this);
		mList = new ArrayList<MallModel>();
		initviews();
	}

	@Override
	public void onClick(View v) {
		page = 1;// 设置页数为第一页
		switch (v.getId()) {
		case R.id.mall_title1:
			index = 0;
			cid = 0;
			setColor();
			setSlidingTab();
			accessServer(2);
			break;
		case R.id.mall_title2:
			index = 1;
			cid = 10;
			setColor();
			setSlidingTab();
			accessServer(2);
			break;
		case R.id.mall_title3:
			index = 2;
			cid = 12;
			setColor();
			setSlidingTab();
			accessServer(2);
			break;
		// Any other clicked view, such as the title back button registered through
		// setTitleAndBackListener, leaves the screen.
		default:
			onBackPressed();
			break;
		}
	}

	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.mall_tab);
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.img_tab_bg).getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centres the cursor bitmap inside the first third of the screen; e.g. width 1080 and bmpW
		// 120 give (360 - 120) / 2 = 120.
		offset = (dm.widthPixels / 3 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置进度条每次移动距离
	}

	/**
	 * 方法描述：请求网络
	 */
	@Override
	public void accessServer(int type) {
		new LoadDataTask().execute(type, this, this);
	}

	/**
	 * 方法描述：获取返回对象
	 */
	@Override
	public Object getResponse(int type) {
		Object response = null;
		switch (type) {
		case 2:
			// Builds the request from the current cid and page fields rather than from parameters.
			MallRequest request = new MallRequest(cid, page);
			response = mJsonFactory.getData("http://www.freebuy.example/plugin.php?mod=mobile_app&act=api&m=Mall&a=getList", request,
					2);
			break;
		}
		return response;
	}

	/**
	 * 方法描述：接收数据的回调方法
	 * 
	 * @see com.dorratec.miandanba.impl.AccessServerInterface#onReceiveData(java.lang.Object)
	 */
	@Override
	public void onReceiveData(Object data) {
		if (data instanceof MallResponse) {
			MallResponse mResponse = (MallResponse) data;
			// Page 1 replaces the list, while any later page appends to it.
			if (page == 1) {
				mList.clear();
			}
			if (mResponse.list != null) {
				mList.addAll(mResponse.list);
			}
			adapter.notifyDataSetChanged();
			// A null or empty list still refreshes the grid and then shows a "no more data" toast.
			if (mResponse.list == null || mResponse.list.size() == 0) {
				ToastUtil.show(this, "没有数据了");
			}
		}
		// The progress dialog is closed for every callback, even when the data is not a
		// MallResponse.
		closePd();
	}

	public void initviews() {
		t1 = (TextView) findViewById(R.id.mall_title1);
		t2 = (TextView) findViewById(R.id.mall_title2);
		t3 = (TextView) findViewById(R.id.mall_title3);
		InitImageView();
		t1.setOnClickListener(this);
		t2.setOnClickListener(this);
		t3.setOnClickListener(this);

		// With offset 120 and bmpW 120, one = 360 and two = 720, which are the cursor's x
		// positions under tabs 2 and 3.
		one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
		two = one * 2;// 页卡1 -> 页卡3 偏移量
		// index starts at 0, so the first tab is highlighted at startup.
		setColor();
		pullToView = (PullToView) findViewById(R.id.mall_la);
		pullToView.setOnHeaderRefreshListener(this);
		pullToView.setOnFooterRefreshListener(this);
		GridView grid = (GridView) findViewById(R.id.mall_grid);
		adapter = new MallAdapter(this, mList);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(itemClickListener);
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A non-zero stored user id counts as logged in.
			if (UserInfoUtil.getId() != 0) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(MallActivity.this, WebActivity.class);
				// position indexes mList, the same list the adapter shows.
				bundle.putString("mallUrl", mList.get(position).jump_url);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Intent intent = new Intent(MallActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}

		}
	};

	/**
	 * 方法描述：上拉加载的回调方法
	 */
	@Override
	public void onFooterRefresh(PullToView view) {

		// Footer refresh sends no request; it only ends the footer indicator after one second.
		pullToView.postDelayed(new Runnable() {
			public void run() {
				pullToView.onFooterRefreshComplete();
			}
		}, 1000);

	}

	/**
	 * 方法描述：下拉刷新的回调方法
	 */
	@Override
	public void onHeaderRefresh(PullToView view) {

		pullToView.postDelayed(new Runnable() {
			public void run() {
				// The header label shows "today" followed by the last eight characters of the
				// system time string.
				String now = SystemUtil.getSystermTime().toString();
				pullToView.onHeaderRefreshComplete("今天  "
						+ now.substring(now.length() - 8, now.length()));
			}
		}, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume shows the progress dialog, empties the grid and reloads with the current cid
		// and page.
		showPd();
		mList.clear();
		adapter.notifyDataSetChanged();
		accessServer(2);
	}

	@Override
	public void overTime() {
		closePd();
	}

	public void setColor() {
		t1.setTextColor(getResources().getColor(R.color.text_color_light_black));
		t2.setTextColor(getResources().getColor(R.color.text_color_light_black));
		t3.setTextColor(getResources().getColor(R.color.text_color_light_black));
		// All three titles are reset to light black first, so only the selected tab keeps the main
		// colour.
		switch (index) {
		case 0:
			t1.setTextColor(getResources().getColor(R.color.main_color));
			break;
		case 1:
			t2.setTextColor(getResources().getColor(R.color.main_color));
			break;
		case 2:
			t3.setTextColor(getResources().getColor(R.color.main_color));
			break;
		}
	}

	public void setSlidingTab() {
		TranslateAnimation animation = null;
		// Clicking the tab that is already selected starts no animation.
		if (index == currIndex)
			return;
		switch (index) {
		case 0:
			if (currIndex == 1) {
				// Each TranslateAnimation moves on x from the old tab's position to the new one.
				animation = new TranslateAnimation(one, offset, 0, 0);
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(two, offset, 0, 0);
			}
			break;
		case 1:
			if (currIndex == 0) {
				animation = new TranslateAnimation(offset, one, 0, 0);
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(two, one, 0, 0);
			}
			break;
		case 2:
			if (currIndex == 0) {
				animation = new TranslateAnimation(offset, two, 0, 0);
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(one, two, 0, 0);
			}
			break;
		}
		currIndex = index;
		// Fill-after keeps the cursor at its end position once the 300 ms animation finishes.
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursor.startAnimation(animation);
	}
	
	
}
