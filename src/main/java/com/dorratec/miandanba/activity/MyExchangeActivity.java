/*
 * Shows the user's exchange records in a pull-to-refresh list split across three tabs, with a
 * sliding cursor image under the selected tab. Each load goes through accessServer with code 17.
 * getResponse builds a request from the shared page and type fields and posts it to the
 * exchange-list endpoint. onReceiveData merges the result into mlist, the list the adapter was
 * built with. Tab clicks set index and type, recolor the tabs, animate the cursor and reset page
 * to 1 before reloading; a footer pull asks for the next page and a header pull reloads page 1.
 */
package com.dorratec.miandanba.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.MyExchangeAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyExchangeRequest;
import com.dorratec.miandanba.json.model.MyExchangeModel;
import com.dorratec.miandanba.json.response.MyExchangeResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToView;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 * 
 */
public class MyExchangeActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface,
		PullToView.OnHeaderRefreshListener,
		PullToView.OnFooterRefreshListener {
	private TextView waitHandleTab, convertedTab, rejectTab;
	private ListView mListView;
	private MyExchangeAdapter adapter;
	public List<MyExchangeModel> mlist;
	private ImageView cursor;
	private TextView mState;
	private int bitmapWidth;// 动画图片宽度
	private int offset = 0;// 动画图片偏移量
	private int tabOnePos, tabTwoPos;// 位置
	private int currIndex = 0;// 当前页卡编号
	/**
	 * Page number sent in each request; 1 means the list is replaced, higher values append.
	 */
	public int page = 1;
	private PullToView pullToView;
	/**
	 * Status value sent with each request: tab 0 sends 0, tab 1 sends 2, tab 2 sends 3.
	 */
	private int type = 0;
	/**
	 * Tab chosen by the latest click; currIndex stays on the previous tab until setSlidingTab has
	 * built the animation from it.
	 */
	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_exchange);
		setTitleAndBackListener("兑换记录", this);
		initviews();
		// The adapter is given the list created in initviews, so initviews must run first; later
		// loads change that list in place rather than replacing it.
		adapter = new MyExchangeAdapter(this, mlist);
		mListView.setAdapter(adapter);
		showPd();
		accessServer(17);
	}

	@Override
	public void accessServer(int requestCode) {
		LoadDataTask dataTask = new LoadDataTask();
		// The request code goes with the activity; getResponse must handle the same code, and any
		// other code yields null.
		Object[] objects = new Object[] { requestCode, this, this };
		dataTask.execute(objects);

	}

	@Override
	public Object getResponse(int requestCode) {
		Object obj = null;
		switch (requestCode) {
		case 17:
			MyExchangeRequest request = new MyExchangeRequest(page, type);
			obj = mJsonFactory
					.getData("https://www.api-host.example/plugin.php?mod=mobile_app&act=api&m=User&a=getExchangeList",
							request, 17);
			break;
		default:
			break;
		}
		return obj;
	}

	@Override
	public void onReceiveData(Object obj) {
		closePd();
		if (obj instanceof MyExchangeResponse) {
			MyExchangeResponse response = (MyExchangeResponse) obj;
			// Page 1 marks a fresh load (first open, tab switch or header pull), so old records
			// are dropped; later pages append.
			if (page == 1) {
				mlist.clear();
			}
			if (response.list != null) {
				mlist.addAll(response.list);
			}
			adapter.notifyDataSetChanged();
			// A toast appears only for an empty later page, e.g. page 3 returning nothing after
			// two full pages; an empty first page shows the state text instead.
			if (response.list == null || response.list.size() == 0) {
				if (page > 1) {
					ToastUtil.show(this, "没有数据了");
				}
			}
			// On later pages the state text is cleared; below, an empty list brings back the empty
			// message and any records clear it.
			if (page != 1) {
				mState.setText("");
			}
			if (mlist.size() == 0) {
				mState.setText("您的兑换记录暂无数据");
			} else {
				mState.setText("");
			}
		}

	}

	/***
	 * 初始化组件
	 */
	public void initviews() {
		waitHandleTab = (TextView) findViewById(R.id.convertrecord_wait_handle);
		convertedTab = (TextView) findViewById(R.id.convertrecord_converted);
		rejectTab = (TextView) findViewById(R.id.convertrecord_reject);
		mState = (TextView) findViewById(R.id.my_exchange_list_state);

		InitImageView();
		// InitImageView must run first because it sets offset and bitmapWidth. With a 1080-pixel
		// screen and a 200-pixel image, offset is (360 - 200) / 2 = 80, tabOnePos is 80 * 2 + 200
		// = 360 and tabTwoPos is 720, one third of the screen per tab.
		tabOnePos = offset * 2 + bitmapWidth;// 页卡1 -> 页卡2 偏移量
		tabTwoPos = tabOnePos * 2;// 页卡1 -> 页卡3 偏移量
		// index starts at 0, so the first tab is highlighted.
		setColor();

		mListView = (ListView) findViewById(R.id.lv_my_exchange);
		pullToView = (PullToView) findViewById(R.id.my_exchange_la);
		mlist = new ArrayList<MyExchangeModel>();

		waitHandleTab.setOnClickListener(this);
		convertedTab.setOnClickListener(this);
		rejectTab.setOnClickListener(this);

		pullToView.setOnFooterRefreshListener(this);
		pullToView.setOnHeaderRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.convertrecord_wait_handle:
			// Each tab case sets index before setColor and setSlidingTab, which both read it;
			// setSlidingTab also resets page to 1 so the reload replaces the list.
			index = 0;
			type = 0;
			setColor();
			setSlidingTab();
			showPd();
			accessServer(17);
			break;
		case R.id.convertrecord_converted:
			index = 1;
			type = 2;
			setColor();
			setSlidingTab();
			showPd();
			accessServer(17);
			break;
		case R.id.convertrecord_reject:
			index = 2;
			type = 3;
			setColor();
			setSlidingTab();
			showPd();
			accessServer(17);
			break;
		default:
			break;

		}
	}

	/***
	 * 初始化动画
	 */
	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.exchange_mall_tab);

		bitmapWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.img_tab_bg).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centers the image within the first third of the screen; if the image is wider than a
		// third, offset goes negative.
		offset = (screenW / 3 - bitmapWidth) / 2;// 计算偏移量

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	@Override
	public void onFooterRefresh(PullToView view) {
		// Waits one second, then increments page and loads it, so onReceiveData appends the
		// result; the footer is marked complete right after accessServer returns, not when the
		// data arrives.
		pullToView.postDelayed(new Runnable() {

			@Override
			public void run() {
				page++;
				accessServer(17);
				pullToView.onFooterRefreshComplete();
			}
		}, 1000);
	}

	@Override
	public void onHeaderRefresh(PullToView view) {
		pullToView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				accessServer(17);
				showPd();
				// Takes the last 8 characters of the time string for the label, so the string must
				// be at least 8 characters long.
				String time = SystemUtil.getSystermTime().toString();
				pullToView.onHeaderRefreshComplete("今天  "
						+ time.substring(time.length() - 8, time.length()));
			}
		}, 1000);

	}

	@Override
	public void overTime() {
		closePd();
	}

	/***
	 * 设置选项卡文字颜色
	 */
	public void setColor() {
		waitHandleTab.setTextColor(getResources().getColor(
				R.color.text_color_light_black));
		convertedTab.setTextColor(getResources().getColor(
				R.color.text_color_light_black));
		rejectTab.setTextColor(getResources().getColor(
				R.color.text_color_light_black));
		// All three tabs are reset to the plain color first, then only the tab at index gets the
		// main color; any other index leaves none highlighted.
		switch (index) {
		case 0:
			waitHandleTab.setTextColor(getResources().getColor(
					R.color.main_color));
			break;
		case 1:
			convertedTab.setTextColor(getResources()
					.getColor(R.color.main_color));
			break;
		case 2:
			rejectTab.setTextColor(getResources().getColor(R.color.main_color));
			break;

		default:
			break;
		}
	}

	/**
	 * 切换动画
	 */
	public void setSlidingTab() {
		// Resetting page here makes the tab's reload clear the list instead of appending to the
		// previous tab's records.
		page = 1;
		mState.setText("");
		TranslateAnimation animation = null;
		// Clicking the current tab runs no animation. For a different tab, each pair from 0 to 2
		// has its own case, moving from the old tab's x position (offset, tabOnePos or tabTwoPos)
		// to the new one's, so animation is set before it is used.
		if (index != currIndex) {
			switch (index) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(tabOnePos, offset, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(tabTwoPos, offset, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, tabOnePos, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(tabTwoPos, tabOnePos, 0,
							0);
				}
				break;
			case 2:
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, tabTwoPos, 0, 0);
				} else if (currIndex == 1) {
					animation = new TranslateAnimation(tabOnePos, tabTwoPos, 0,
							0);
				}
				break;
			default:
				break;
			}
			// currIndex is updated only after the animation is built, because the start position
			// comes from the old tab.
			currIndex = index;
			animation.setFillAfter(true);// 上次动画结束位置沿用
			animation.setDuration(300);
			cursor.startAnimation(animation);// 开始动画
		}
	}
}
