/*
 * Shows search results for a keyword as a grid. The user can search again, switch between four
 * sort tabs, pull down to refresh, and load further pages when scrolling near the end.
 * accessServer hands a task id and this activity to a LoadDataTask; getResponse builds the request
 * for id 55, and onReceiveData and overTime handle the results. Fields keyword, sort and page must
 * be set before accessServer, since getResponse reads them when it runs. page and is_load together
 * make sure only one next-page request is pending at a time.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.NineAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.SearchTaoBaoRequest;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.HomeResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToRefreshView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SearchTaoBaoResultActivity extends BaseActivity implements View.OnClickListener, AccessServerInterface,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private EditText tvTitle;
	private NineAdapter adapter;
	private PullToRefreshView refreshView;
	private TextView tvState;
	private int index; // 选中的选项卡：0 默认，1 销量，2 人气，3 信用
	private String keyword; // 关键字
	private ImageView imgDelete; // 清除
	private GridView mGridView;
	public List<HomeModel> mList; // 宝贝
	private SoundPool soundPool; // 声音播放、控制类
	private int musicId; // 声音资源
	private ImageView top;
	/**
	 * Set true once a page response arrives; the adapter's back callback asks for another page
	 * only while it is true and clears it at once, so scrolling cannot queue duplicate next-page
	 * requests.
	 */
	private boolean is_load;
	private TextView tvDefault;
	private TextView tvXiaoliang;
	private TextView tvRenqi;
	private TextView tvXinyong;
	private ImageView imgXiaoliang;
	private ImageView imgRenqi;
	private ImageView imgXinyong;
	/**
	 * Tab the cursor image currently sits on; setSlidingTab animates from here to index.
	 */
	private int currIndex = 0;// 当前页卡编号
	/**
	 * Width of the tab background image, used with offset to compute the cursor's X positions.
	 */
	private int bitmapWidth;
	private int offset = 0; // 移动图片位移
	/**
	 * Cursor X offsets for tabs 1 to 3, relative to tab 0; set in InitImageView.
	 */
	private int tabPos1;
	private int tabPos2;
	private int tabPos3;
	private ImageView cursor;

	/**
	 * One-based page number sent with each request; 1 means the result replaces the list rather
	 * than being appended.
	 */
	private int page = 1;

	/**
	 * True means the next click on that tab sorts descending; setTabTextColor flips the clicked
	 * tab's flag and sets the other two back to true.
	 */
	private boolean sortXiaoliangFlag = true;
	private boolean sortRenqiFlag = true;
	private boolean sortXinyongFlag = true;
	// SORT
	private final String SORT_XIAOLIANG_DESC = "total_sales_des";
	private final String SORT_XIAOLIANG_ASC = "total_sales_asc";
	private final String SORT_RENQI_DESC = "tk_rate_des";
	private final String SORT_RENQI_ASC = "tk_rate_asc";
	private final String SORT_XINYONG_DESC = "tk_total_sales_des";
	private final String SORT_XINYONG_ASC = "tk_total_sales_asc";
	/**
	 * Sort key sent with every request; set by setTabTextColor and by the Enter key handler.
	 */
	private String sort;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_taobao_result);
		setTitleAndBackListener("检索结果", this);
		initviews();
		// A search starts only when a non-empty keyword extra is passed; otherwise the grid stays
		// empty until the user searches. sort already holds total_sales_des, because initviews ran
		// setTabTextColor with index 0.
		keyword = getIntent().getStringExtra("keyword");
		if (!StringUtil.isEmpty(keyword)) {
			accessServer(55);
			showPd("");
			tvTitle.setText(keyword);
		}

	}

	@Override
	public void accessServer(int taskId) {
		LoadDataTask task = new LoadDataTask();
		task.execute(taskId, this, this);
	}

	@Override
	public Object getResponse(int taskId) {
		Object response = null;
		switch (taskId) {
		case 55:
			// Request values are read at this moment, so a change to keyword, sort or page after
			// accessServer still affects a request not yet built. Other task ids return null.
			SearchTaoBaoRequest request = new SearchTaoBaoRequest(keyword, sort, page);
			response = mJsonFactory.getData("http://www.app-server.example/plugin.php?mod=mobile_app&act=api&m=Search&a=tbList",
					request, 55);
			break;
		}
		return response;
	}

	@Override
	public void onReceiveData(Object infor) {
		closePd();
		if (infor instanceof HomeResponse) {
			HomeResponse response = (HomeResponse) infor;
			// Page 1 replaces the list and scrolls back to the top; later pages are appended to
			// it.
			if (page == 1) {
				mList.clear();
				toTop();
			}
			if (response.list != null) {
				mList.addAll(response.list);
			}
			adapter.notifyDataSetChanged();

			if (response.list == null || response.list.size() == 0) {
				ToastUtil.show(this, "没有数据了");
			}
			// Allows the next scroll-triggered page load.
			is_load = true;
			if (page != 1) {
				tvState.setText("");
			}
			if (mList.size() != 0) {
				tvState.setText("");
			} else {
				tvState.setText("您的搜索暂无内容");
			}

			if (StringUtil.contains(keyword, "http://")) {
				tvState.setText("请输入宝贝标题或关键字");
			}

		} else if (infor instanceof BaseResponse) {
			if (!is_load && page > 1) { // 下一页没取到，下次重取这一页
				page--;
				is_load = true;
			}
			BaseResponse response = (BaseResponse) infor;
			// Shows the server's message when the response carries one.
			if (StringUtil.isNotEmpty(response.msg)) {
				showToast(response.msg);
			}
		}
	}

	public void initviews() {

		tvTitle = (EditText) findViewById(R.id.search_result_title_info);
		tvState = (TextView) findViewById(R.id.result_list_state);
		imgDelete = (ImageView) findViewById(R.id.search_result_title_del);
		tvDefault = (TextView) findViewById(R.id.tvDefault);
		tvXiaoliang = (TextView) findViewById(R.id.tvXiaoliang);
		tvRenqi = (TextView) findViewById(R.id.tvRenqi);
		tvXinyong = (TextView) findViewById(R.id.tvXinyong);
		imgXiaoliang = (ImageView) findViewById(R.id.imgXiaoliang);
		imgRenqi = (ImageView) findViewById(R.id.imgRenqi);
		imgXinyong = (ImageView) findViewById(R.id.imgXinyong);
		top = (ImageView) findViewById(R.id.nine_to_top);
		top.setAlpha(200);
		InitImageView();
		setTabTextColor();
		refreshView = (PullToRefreshView) findViewById(R.id.nine_la);
		mGridView = (GridView) findViewById(R.id.nine_grid);
		mList = new ArrayList<HomeModel>();
		adapter = new NineAdapter(this, mList, mGridView, indexListener);
		mGridView.setAdapter(adapter);
		findViewById(R.id.search_result_back).setOnClickListener(this);
		tvTitle.setOnKeyListener(onKeyListener);
		tvTitle.addTextChangedListener(mTextWatcher);
		findViewById(R.id.bt_result_fanlib_search).setOnClickListener(this);
		findViewById(R.id.layDefault).setOnClickListener(this);
		findViewById(R.id.layXiaoliang).setOnClickListener(this);
		findViewById(R.id.layRenqi).setOnClickListener(this);
		findViewById(R.id.layXinyong).setOnClickListener(this);
		imgDelete.setOnClickListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		mGridView.setOnItemClickListener(itemClickListener);
		top.setOnClickListener(this);
	}

	private void InitImageView() {
		cursor = (ImageView) findViewById(R.id.nine_tab);
		bitmapWidth = BitmapFactory.decodeResource(getResources(), R.drawable.img_tab_bg_4).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centres the cursor within one quarter of the screen: for 1080 px width and a 120 px
		// image, (270 - 120) / 2 = 75.
		offset = (dm.widthPixels / 4 - bitmapWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
		// One tab width, 75 * 2 + 120 = 270 in that example, so tabPos2 is 540 and tabPos3 is 810;
		// integer division can leave these a pixel off.
		tabPos1 = offset * 2 + bitmapWidth;
		tabPos2 = tabPos1 * 2;
		tabPos3 = tabPos1 * 3;
	}

	/**
	 * A non-zero n only ends the footer refresh. Zero plays the pull sound when the music flag is
	 * 1 and ends the header refresh, labelled with the last eight characters of the system time
	 * string.
	 */
	private void SetState(int n) {
		if (n != 0) {
			refreshView.onFooterRefreshComplete();
		} else {
			if (UserInfoUtil.getMusicFlag() == 1) {
				soundPool.play(musicId, 1, 1, 0, 0, 1);
			}
			String time = SystemUtil.getSystermTime().toString();
			refreshView.onHeaderRefreshComplete("今天  " + time.substring(time.length() - 8, time.length()));
		}
	}

	@Override
	public void onClick(View v) {
		// Every click but to-top and clear resets paging to page 1, and every click shows the
		// progress dialog. Branches that don't load close it again.
		if (v.getId() != R.id.nine_to_top && v.getId() != R.id.search_result_title_del) {
			page = 1;
		}
		showPd();
		switch (v.getId()) {
		case R.id.nine_to_top:
			closePd();
			toTop();
			break;

		case R.id.search_result_back: // 返回
			closePd();
			onBackPressed();
			break;
		case R.id.search_result_title_del: // 清除
			closePd();
			tvTitle.setText("");
			break;
		case R.id.bt_result_fanlib_search:
			keyword = tvTitle.getText().toString();
			if (!StringUtil.isEmpty(keyword)) {
				if (StringUtil.indexOf(keyword, "http://") == 0) {
					closePd();
					ToastUtil.show(this, "请输入宝贝标题或关键字");
					return;
				}
			} else {
				closePd();
				ToastUtil.show(this, "请输入宝贝标题或关键字");
				return;
			}
			// A new search always returns to the default tab with total_sales_des.
			index = 0;// 重置为0
			sort = SORT_XIAOLIANG_DESC;
			setTabTextColor();
			setSlidingTab();
			accessServer(55);

			break;
		case R.id.layDefault:
			index = 0;
			setTabTextColor();
			setSlidingTab();
			accessServer(55);
			break;
		// Clicking the selected tab again reverses its direction through the flag in
		// setTabTextColor, and reloads from page 1.
		case R.id.layXiaoliang:
			index = 1;
			setTabTextColor();
			setSlidingTab();
			accessServer(55);
			break;
		case R.id.layRenqi:
			index = 2;
			setTabTextColor();
			setSlidingTab();
			accessServer(55);
			break;
		case R.id.layXinyong:
			index = 3;
			setTabTextColor();
			setSlidingTab();
			accessServer(55);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Pulling the footer only stops its animation after one second; further pages come from
		// the adapter's back callback instead.
		refreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				SetState(1);
			}
		}, 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// After one second, reloads page 1 with the current keyword and sort, and plays the
		// refresh sound.
		refreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				SetState(0);
				showPd();
				accessServer(55);
			}
		}, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * The SoundPool lives from onStart to onStop and is rebuilt each time, so SetState(0) plays
	 * only while the activity is started.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);// 第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
		musicId = soundPool.load(this, R.raw.pull_newdate, 1); // 第2个参数为res/raw里的资源文件，第3个为音乐的优先级
	}

	@Override
	protected void onStop() {
		super.onStop();
		soundPool.release(); // onStart再建
	}

	/**
	 * Closes the dialog and, like the BaseResponse branch, rolls page back so the next scroll
	 * trigger asks for the same page again.
	 */
	@Override
	public void overTime() {
		closePd();
		if (!is_load && page > 1) { // 下一页没取到，下次重取这一页
			page--;
			is_load = true;
		}
	}

	// 设置选项卡字体颜色
	public void setTabTextColor() {
		// All four labels are reset first, then only the selected one gets the main colour.
		tvDefault.setTextColor(getResources().getColor(R.color.text_color_light_black));
		tvXiaoliang.setTextColor(getResources().getColor(R.color.text_color_light_black));
		tvRenqi.setTextColor(getResources().getColor(R.color.text_color_light_black));
		tvXinyong.setTextColor(getResources().getColor(R.color.text_color_light_black));
		switch (index) {
		case 0:
			tvDefault.setTextColor(getResources().getColor(R.color.main_color));
			imgXiaoliang.setImageResource(R.drawable.btn_price_off);
			imgRenqi.setImageResource(R.drawable.btn_price_off);
			imgXinyong.setImageResource(R.drawable.btn_price_off);
			sort = SORT_XIAOLIANG_DESC;
			break;

		case 1:
			tvXiaoliang.setTextColor(getResources().getColor(R.color.main_color));
			// The first click sorts descending and flips the flag, so a second click on the same
			// tab sorts ascending; clicking another tab sets this flag back to descending.
			if (sortXiaoliangFlag) {
				imgXiaoliang.setImageResource(R.drawable.btn_price_down);
				sort = SORT_XIAOLIANG_DESC;
			} else {
				imgXiaoliang.setImageResource(R.drawable.btn_price_up);
				sort = SORT_XIAOLIANG_ASC;
			}
			sortXiaoliangFlag = !sortXiaoliangFlag;
			sortRenqiFlag = true;
			sortXinyongFlag = true;
			imgRenqi.setImageResource(R.drawable.btn_price_off);
			imgXinyong.setImageResource(R.drawable.btn_price_off);
			break;

		case 2:
			tvRenqi.setTextColor(getResources().getColor(R.color.main_color));
			imgXiaoliang.setImageResource(R.drawable.btn_price_off);
			if (sortRenqiFlag) {
				imgRenqi.setImageResource(R.drawable.btn_price_down);
				sort = SORT_RENQI_DESC;
			} else {
				imgRenqi.setImageResource(R.drawable.btn_price_up);
				sort = SORT_RENQI_ASC;
			}
			sortXiaoliangFlag = true;
			sortRenqiFlag = !sortRenqiFlag;
			sortXinyongFlag = true;
			imgXinyong.setImageResource(R.drawable.btn_price_off);
			break;

		case 3:
			tvXinyong.setTextColor(getResources().getColor(R.color.main_color));
			imgXiaoliang.setImageResource(R.drawable.btn_price_off);
			imgRenqi.setImageResource(R.drawable.btn_price_off);
			if (sortXinyongFlag) {
				imgXinyong.setImageResource(R.drawable.btn_price_down);
				sort = SORT_XINYONG_DESC;
			} else {
				imgXinyong.setImageResource(R.drawable.btn_price_up);
				sort = SORT_XINYONG_ASC;
			}
			sortXiaoliangFlag = true;
			sortRenqiFlag = true;
			sortXinyongFlag = !sortXinyongFlag;
			break;
		default:
			break;
		}
	}

	// 选项卡移动动画
	public void setSlidingTab() {
		// Nothing animates when the tab is unchanged. currIndex is updated before the animation
		// starts. The first tab is at 0: the image matrix already holds offset.
		if (index != currIndex) {
			// index and currIndex only take values 0 to 3 here and differ, so exactly one branch
			// builds ta. Each animation moves along X from the old tab's position to the new one.
			TranslateAnimation ta = null;
			switch (index) {
			case 0:
				if (currIndex == 1) {
					ta = new TranslateAnimation(tabPos1, 0, 0, 0);
				} else if (currIndex == 2) {
					ta = new TranslateAnimation(tabPos2, 0, 0, 0);
				} else if (currIndex == 3) {
					ta = new TranslateAnimation(tabPos3, 0, 0, 0);
				}
				break;
			case 1:
				if (currIndex == 0) {
					ta = new TranslateAnimation(0, tabPos1, 0, 0);
				} else if (currIndex == 2) {
					ta = new TranslateAnimation(tabPos2, tabPos1, 0, 0);
				} else if (currIndex == 3) {
					ta = new TranslateAnimation(tabPos3, tabPos1, 0, 0);
				}
				break;
			case 2:
				if (currIndex == 0) {
					ta = new TranslateAnimation(0, tabPos2, 0, 0);
				} else if (currIndex == 1) {
					ta = new TranslateAnimation(tabPos1, tabPos2, 0, 0);
				} else if (currIndex == 3) {
					ta = new TranslateAnimation(tabPos3, tabPos2, 0, 0);
				}
				break;
			case 3:
				if (currIndex == 0) {
					ta = new TranslateAnimation(0, tabPos3, 0, 0);
				} else if (currIndex == 1) {
					ta = new TranslateAnimation(tabPos1, tabPos3, 0, 0);
				} else if (currIndex == 2) {
					ta = new TranslateAnimation(tabPos2, tabPos3, 0, 0);
				}
				break;
			}
			currIndex = index;

			// Fill-after keeps the cursor at the new tab once the animation ends.
			ta.setFillAfter(true);
			ta.setDuration(300);
			cursor.startAnimation(ta);
		}
	}

	View.OnKeyListener onKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Enter is consumed for both key-down and key-up, hiding the soft keyboard each time;
			// other keys go on to the EditText.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {

				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im.isActive()) {
					im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				}

				keyword = tvTitle.getText().toString();
				// Only the key-down searches, so one press sends one request.
				if (event.getAction() == KeyEvent.ACTION_DOWN && !StringUtil.isEmpty(keyword)) {
					page = 1;
					showPd();
					if (index != 0) {
						index = 0;
						setTabTextColor();
						setSlidingTab();// 滑动动画
						// This key replaces the total_sales_des that setTabTextColor chose for tab
						// 0.
						sort = "commissionNum_desc";
						accessServer(55);
					}
					index = 0;
					sort = "commissionNum_desc";
					accessServer(55);

				}
				return true;
			}
			return false;
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Positions past the end of mList are ignored; the tapped HomeModel is passed as the
			// goodsDetail extra.
			if (position < mList.size()) {
				Intent intent = new Intent(SearchTaoBaoResultActivity.this, GoodsDetailActivity.class);
				intent.putExtra("goodsDetail", mList.get(position));
				startActivity(intent);
			}
		}
	};

	TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear button is shown only while the input holds text.
			if (tvTitle.getText().toString() != null && !tvTitle.getText().toString().equals("")) {
				imgDelete.setVisibility(View.VISIBLE);
			} else {
				// 清除按钮不可见
				imgDelete.setVisibility(View.GONE);
			}
		}
	};

	NineAdapter.onIndexListener1 indexListener = new NineAdapter.onIndexListener1() {
		@Override
		public void srcoll(boolean flag) {
			if (flag) {
				top.setVisibility(View.VISIBLE);
			} else {
				top.setVisibility(View.GONE);
			}
		}

		@Override
		public void back(int postion) {
			if (mList.size() > 3) {
				if (postion > mList.size() - 3) {
					if (is_load) {
						page++;
						accessServer(55);
						is_load = false;
					}
				}
			}
		}
	};

	public void toTop() {
		// On API level 13 and below, no scrolling happens.
		if (Build.VERSION.SDK_INT > 13) {
			mGridView.smoothScrollToPositionFromTop(0, 0, 500);
		}
	}
}
