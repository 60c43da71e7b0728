/*
 * Shows search results for a keyword in a pull-to-refresh grid, paged and sorted by sales, credit
 * or price. Each search sets page, order_type and search_key, then calls accessServer(28). That
 * runs a LoadDataTask with this activity. getResponse builds the request from those fields, and
 * onReceiveData or overTime consume the outcome. is_load acts as the paging gate: the adapter's
 * index callback fetches the next page only while it is true. index and currIndex drive the tab
 * colours, the price arrow and the sliding cursor.
 */
package com.dorratec.miandanba.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.SearchAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.SearchRequest;
import com.dorratec.miandanba.json.model.SearchModel;
import com.dorratec.miandanba.json.response.SearchResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToRefreshView;
import com.dorratec.miandanba.ui.view.PullToRefreshView.OnFooterRefreshListener;
import com.dorratec.miandanba.ui.view.PullToRefreshView.OnHeaderRefreshListener;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SearchResultActivity extends BaseActivity implements
		OnClickListener, OnHeaderRefreshListener, OnFooterRefreshListener,
		AccessServerInterface {
	public List<SearchModel> mList; // 搜索的结果的列表
	public boolean is_load; // true表示可以加载下一页
	public boolean is_down; // true表示下次价格排序为降序
	private SearchAdapter adapter;
	private PullToRefreshView la;
	private GridView mGridView;
	private EditText mResult; // 搜索框
	private ImageView cursor, top, sign, del;// cursor为动画图片
	private TextView salesTab, creditTab, priceTab, mState;
	private int bmpW;// 动画图片宽度
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号
	private SoundPool soundPool;// 声音池
	private int music;// 定义一个整型用load（）；来设置suondID
	/**
	 * 0 sorts by sales, 1 by credit, 2 by ascending price and 3 by descending price. The price
	 * value is picked in onClick from is_down.
	 */
	public int order_type; // 排序方式
	public int page = 1;// 页面数

	private int index; // 0代表销量 1代表信用 2代表价格
	public String search_key;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		initviews();
		search_key = getIntent().getStringExtra("key");
		// With no "key" extra the grid stays empty until the user searches from the box.
		if (!StringUtil.isEmpty(search_key)) {
			accessServer(28); // 执行搜索接口
			showPd("");
			mResult.setText(search_key);
		}
	}

	@Override
	public void accessServer(int requestType) {
		// The activity is passed twice in the task parameters, after the request type.
		LoadDataTask loadDataTask = new LoadDataTask();
		Object[] params = new Object[3];
		params[0] = requestType;
		params[1] = this;
		params[2] = this;
		loadDataTask.execute(params);
	}

	@Override
	public Object getResponse(int requestType) {
		Object obj = null;
		// Only type 28 is handled; any other type returns null.
		switch (requestType) {
		case 28:
			SearchRequest request = new SearchRequest(search_key, order_type,
					page, SystemUtil.getVersion(this));
			obj = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Search&a=searchByKeyword",
					request, 28);
			break;
		}
		return obj;
	}

	@Override
	public void onReceiveData(Object data) {
		closePd();
		if (data instanceof SearchResponse) {
			SearchResponse response = (SearchResponse) data;
			// Page 1 replaces the list and scrolls to the top, while later pages append. A
			// response that is not a SearchResponse falls through to the page rollback below.
			if (page == 1) {
				mList.clear();
				toTop();
			}
			mList.addAll(response.list);
			adapter.notifyDataSetChanged();// 更新列表

			// Reopens paging after every good response, even an empty one.
			is_load = true;
			if (page != 1) {

				mState.setText("");
			}
			if (mList.size() != 0) {
				mState.setText("");
			} else {
				mState.setText("您的搜索暂无内容");
			}
			if (StringUtil.contains(search_key, "http://")) {
				mState.setText("请输入宝贝标题或关键字");
			}
		} else if (!is_load && page > 1) { // 下一页没取到，下次重取这一页
			page--;
			is_load = true;
		}

	}

	/***
	 * 初始化动画图片
	 * 
	 * 
	 */
	private void InitImageView() {

		cursor = (ImageView) findViewById(R.id.result_tab);

		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.img_tab_bg).getWidth();// 获取图片宽度

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centres the cursor in the first third of the screen. For example, a width of 720 and a
		// bmpW of 60 give (240 - 60) / 2 = 90. one is then 90 * 2 + 60 = 240, one tab width.
		offset = (screenW / 3 - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	/***
	 * 改变刷新状态
	 * 
	 * 
	 * @param type
	 *            0刷新 1加载
	 */
	public void SetState(int type) {
		if (type == 0) { // 刷新

			// The refresh sound plays only when the music flag is 1. It uses the SoundPool that
			// onStart creates, so it depends on being called between onStart and onStop.
			if (UserInfoUtil.getMusicFlag() == 1)
				soundPool.play(music, 1, 1, 0, 0, 1);
			// The header label is "今天" plus the last eight characters of the system-time string.
			String time = SystemUtil.getSystermTime().toString();
			la.onHeaderRefreshComplete("今天  "
					+ time.substring(time.length() - 8, time.length()));
		} else {// 加载更多
			la.onFooterRefreshComplete();
		}

	}

	private int one;// 单个水平动画位移
	private int two;// 两个水平动画位移

	/***
	 * 初始化控件
	 * 
	 * 
	 */
	public void initviews() {
		sign = (ImageView) findViewById(R.id.result_sign);
		top = (ImageView) findViewById(R.id.result_to_top);
		del = (ImageView) findViewById(R.id.search_result_title_del);
		salesTab = (TextView) findViewById(R.id.result_title1);
		creditTab = (TextView) findViewById(R.id.result_title2);
		priceTab = (TextView) findViewById(R.id.result_title3);
		mState = (TextView) findViewById(R.id.result_list_state);
		findViewById(R.id.result_title_lin).setOnClickListener(this);
		findViewById(R.id.search_result_back).setOnClickListener(this);
		findViewById(R.id.bt_result_fanlib_search).setOnClickListener(this);
		mResult = (EditText) findViewById(R.id.search_result_title_info);
		la = (PullToRefreshView) findViewById(R.id.result_la);

		salesTab.setText("销量");
		creditTab.setText("信用");
		InitImageView();
		one = offset * 2 + bmpW;// 移动一页的偏移量,比如1->2, 或者2->3
		two = one * 2;// 移动两页的偏移量,比如1直接跳到3
		setColorAndSign();
		mList = new ArrayList<SearchModel>();
		mGridView = (GridView) findViewById(R.id.result_grid);
		// The adapter reports bound positions and scroll state through listeners, and that drives
		// paging and the to-top button.
		adapter = new SearchAdapter(this, mList, mGridView, listeners);
		mGridView.setAdapter(adapter);
		top.setOnClickListener(this);
		mResult.setOnKeyListener(onKeyListener);
		mResult.addTextChangedListener(mTextWatcher);
		salesTab.setOnClickListener(this);
		creditTab.setOnClickListener(this);
		del.setOnClickListener(this);
		la.setOnHeaderRefreshListener(this);
		la.setOnFooterRefreshListener(this);
		mGridView.setOnItemClickListener(listener);
	}

	@Override
	public void onClick(View v) {
		// Every click but to-top and clear resets to page 1, and every click shows the progress
		// dialog. Branches that don't search close it again.
		if (v.getId() != R.id.result_to_top && v.getId() != R.id.search_result_title_del) {
			page = 1;
		}
		showPd();
		switch (v.getId()) {
		case R.id.search_result_back:
			closePd();
			onBackPressed();
			break;
		case R.id.search_result_title_del:
			closePd();
			mResult.setText("");
			break;
		case R.id.bt_result_fanlib_search:
			search_key = mResult.getText().toString();
			if (!StringUtil.isEmpty(search_key)) {
				if (StringUtil.indexOf(search_key, "http://") == 0) {
					ToastUtil.show(SearchResultActivity.this, "请输入宝贝标题或关键字");
					closePd();
					return;
				}
				// A new keyword always restarts on the sales tab in the default order.
				index = 0;
				order_type = 0;
				is_down = false;
				setColorAndSign();
				setSlidingTab();
				accessServer(28); // 执行搜索接口
			} else {
				closePd();
			}
			break;
		case R.id.result_title1:// 销量排序
			index = 0;
			order_type = 0;
			is_down = false;
			setColorAndSign();
			setSlidingTab();
			accessServer(28); // 执行搜索接口
			break;
		case R.id.result_title2:// 信用排序
			index = 1;
			order_type = 1;
			is_down = false;
			setColorAndSign();
			setSlidingTab();
			accessServer(28); // 执行搜索接口
			break;
		case R.id.result_title_lin:// 价格排序
			index = 2;
			// Each price tap alternates the order. With is_down false the request uses 2, and
			// setColorAndSign shows the up arrow and flips is_down to true. The next tap then uses
			// 3.
			if (is_down) {
				order_type = 3;
			} else {
				order_type = 2;
			}

			setColorAndSign();
			setSlidingTab();
			accessServer(28); // 执行搜索接口
			break;
		case R.id.result_to_top:

			closePd();
			toTop();
			break;
		}
	}

	// 添加更多
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Only ends the footer animation. More pages are loaded by the adapter callback, not by
		// this pull.
		SetState(1);
	}

	// 刷新
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// 延时1秒刷新
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				// A header refresh always reloads page 1 with the current key and sort.
				page = 1;

				SetState(0);
				showPd();
				accessServer(28);
			}
		}, 1000);

	}

	/***
	 * 初始化刷新提示音
	 * 
	 * 
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Recreated on every start because onStop releases it, which also reloads the sound id
		// into music.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = soundPool.load(this, R.raw.pull_newdate, 1); // 把你的声音素材放到res/raw里，第2个参数即为资源文件名，第3个为播放优先级

	}

	@Override
	protected void onStop() {
		super.onStop();
		soundPool.release(); // onStart再建
	}

	OnItemClickListener listener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent intent;
			// A user whose id is 0 is sent to login instead of the item page.
			if (UserInfoUtil.getId() != 0) {
				intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(SearchResultActivity.this, WebActivity.class);
				bundle.putString("numIid", mList.get(position).num_iid);
				bundle.putString("tcFrom", "209");
				intent.putExtras(bundle);
			} else {
				intent = new Intent(SearchResultActivity.this,
						LoginActivity.class);
			}
			startActivity(intent);
		}
	};

	SearchAdapter.onIndexListener listeners = new SearchAdapter.onIndexListener() {

		@Override
		public void back(int index) {
			Log.e("searchadapter", String.valueOf(index));
			// Fetches the next page when a bound position comes within the last two items. With 20
			// items, index 18 is greater than 17, so page 2 is requested once. is_load then blocks
			// repeats until a response arrives.
			if (mList.size() > 3 && index > mList.size() - 3 && is_load) {
				page++;
				accessServer(28);
				is_load = false;
			}

		}

		@Override
		public void srcoll(boolean ept) {
			if (ept) {
				top.setVisibility(View.VISIBLE);
			} else {
				top.setVisibility(View.GONE);
			}

		}
	};

	@Override
	public void overTime() {
		closePd();
		// On a timeout, a failed next-page request rolls page back. The next scroll near the end
		// then asks for the same page again.
		if (!is_load && page > 1) { // 下一页没取到，下次重取这一页
			page--;
			is_load = true;
		}
	}

	private OnKeyListener onKeyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returns true only for Enter, consuming it; other keys reach the EditText unchanged.
			boolean flag = true;
			if (keyCode == KeyEvent.KEYCODE_ENTER) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				}
				/* 隐藏软键盘 */
				search_key = mResult.getText().toString();
				if (!StringUtil.isEmpty(search_key)) {
					page = 1;
					showPd();
					// When another tab was active, the tab styling and cursor are moved back to
					// sales before the search.
					if (index != 0) {
						index = 0;
						setColorAndSign();
						setSlidingTab();
						order_type = 0;
						accessServer(28);
					}
					index = 0;
					order_type = 0;
					accessServer(28); // 执行搜索接口

				}
			} else {
				flag = false;
			}
			return flag;
		}
	};

	/***
	 * 设置排序标签的颜色和价格排序图标
	 * 
	 * 
	 */
	public void setColorAndSign() {
		// Resets all three tabs and the arrow first, so that only the tab selected by index ends
		// up highlighted.
		salesTab.setTextColor(getResources().getColor(R.color.text_color_light_black));
		creditTab.setTextColor(getResources().getColor(R.color.text_color_light_black));
		priceTab.setTextColor(getResources().getColor(R.color.text_color_light_black));
		sign.setImageResource(R.drawable.btn_price_off);
		switch (index) {
		case 0:
			salesTab.setTextColor(getResources().getColor(R.color.main_color));
			break;

		case 1:
			creditTab.setTextColor(getResources().getColor(R.color.main_color));
			break;
		case 2:
			priceTab.setTextColor(getResources().getColor(R.color.main_color));
			if (is_down) {
				sign.setImageResource(R.drawable.btn_price_down);
			} else {
				sign.setImageResource(R.drawable.btn_price_up);
			}
			// Runs on every call with index 2, so the arrow shown matches the order just sent. The
			// flag is flipped for the following tap.
			is_down = !is_down;
			break;
		}
	}

	/***
	 * 设置横向动画
	 * 
	 * 
	 */
	public void setSlidingTab() {
		Animation animation = null;
		// Does nothing when the tab is unchanged. fillAfter keeps the cursor at its end position,
		// and currIndex tracks where it rests. The first tab is at 0: the image matrix already
		// holds offset.
		if (index != currIndex) {
			switch (index) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, one, 0, 0);
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				break;
			case 2:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, two, 0, 0);
				} else if (currIndex == 1) {
					animation = new TranslateAnimation(one, two, 0, 0);
				}
				break;
			}
			// A TranslateAnimation's offsets count from the view's own place, so the values are 0,
			// one or two. For example, going from tab 2 to tab 1 slides from two to one.
			currIndex = index;
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}

	}

	TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear icon is shown only while the search box holds text.
			if (mResult.getText().toString() != null
					&& !mResult.getText().toString().equals("")) {
				del.setVisibility(View.VISIBLE);
			} else {
				del.setVisibility(View.GONE);
			}
		}
	};

	public void toTop() {
		// Scrolling to the top happens only above SDK 13; on older versions this does nothing.
		if (Build.VERSION.SDK_INT > 13) {
			mGridView.smoothScrollToPositionFromTop(0, 0);
		}
	}
}
