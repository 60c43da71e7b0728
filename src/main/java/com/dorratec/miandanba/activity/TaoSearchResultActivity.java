/*
 * Searches goods by keyword and shows the results in a paged grid with pull-to-refresh, a clear
 * button and a back-to-top button. Every search path (Intent keyword, search button, Enter key,
 * header pull) sets search_key and page, then calls accessServer(37). LoadDataTask calls
 * getResponse(37) to post page and keyword, then passes the result to onReceiveData, or calls
 * overTime on timeout. page and is_load are shared state: page 1 replaces the list, later pages
 * append to it, and is_load gates the scroll-triggered next-page request.
 */
package com.dorratec.miandanba.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.NineAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.TaoSearchRequest;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.HomeResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToRefreshView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TaoSearchResultActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener, AccessServerInterface {

	private GridView mGridView;
	private EditText mResult;
	private PullToRefreshView la;
	private NineAdapter adapter;
	public List<HomeModel> mList;
	private TextView mState;
	/**
	 * Current result page, starting at 1; it goes back to 1 for a new search and goes up by one
	 * for each next-page load.
	 */
	public int page = 1;
	/**
	 * Starts false and becomes true once a list arrives, so scrolling never asks for a next page
	 * before any results exist; it is false while a next-page request is pending.
	 */
	public boolean is_load;
	private ImageView top;
	public String search_key;
	private ImageView del;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tao_search_result);
		initviews();

		search_key = getIntent().getStringExtra("keyword");
		if (!StringUtil.isEmpty(search_key)) {
			accessServer(37);
			showPd("");
			mResult.setText(search_key);
		}
	}

	@Override
	public void onClick(View v) {
		// 回到顶部和清除不动页数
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
				accessServer(37);
			}
			closePd();
			break;
		case R.id.result_to_top:
			closePd();
			toTop();
			break;
		default:
			break;
		}
	}

	@Override
	public void accessServer(int taskType) {
		LoadDataTask task = new LoadDataTask();
		task.execute(taskType, this, this);
	}

	@Override
	public Object getResponse(int taskType) {
		Object obj = null;
		switch (taskType) {
		case 37:
			String URLstr = "http://www.freeorder.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=searchTaoByKeyword";
			obj = mJsonFactory.getData(URLstr, new TaoSearchRequest(page, 1,
					search_key), 37);
			break;
		}
		return obj;
	}

	@Override
	public void onReceiveData(Object o) {
		closePd();
		if (o instanceof HomeResponse) {
			HomeResponse response = (HomeResponse) o;
			// A first-page result replaces the list and scrolls to the top; later pages are
			// appended.
			if (page == 1) {
				mList.clear();
				toTop();
			}
			mList.addAll(response.list);
			adapter.notifyDataSetChanged();
			is_load = true;
			if (page != 1) {
				mState.setText("");
			}
			// Checked after the append, so the hint shows only when the whole list is empty, not
			// just this page.
			if (mList.size() == 0) {
				mState.setText("亲，您可以返回搜索全部商品试试哦！");
			}
		} else if (!is_load && page > 1) { // 下一页没取到，下次重取这一页
			page--;
			is_load = true;
		}

	}

	public void initviews() {
		top = (ImageView) findViewById(R.id.result_to_top);
		top.setAlpha(200);
		del = (ImageView)findViewById(R.id.search_result_title_del);
		mState = (TextView) findViewById(R.id.result_list_state);
		mResult = ((EditText) findViewById(R.id.search_result_title_info));
		la = ((PullToRefreshView) findViewById(R.id.result_la));
		mList = new ArrayList<HomeModel>();
		mGridView = (GridView) findViewById(R.id.result_grid);
		adapter = new NineAdapter(this, mList, mGridView, indexListener);
		mGridView.setAdapter(adapter);
		top.setOnClickListener(this);
		mResult.setOnKeyListener(keyListener);
		mResult.addTextChangedListener(textWatcher);
		findViewById(R.id.search_result_back).setOnClickListener(this);
		findViewById(R.id.bt_result_fanlib_search).setOnClickListener(this);
		del.setOnClickListener(this);
		la.setOnHeaderRefreshListener(this);
		la.setOnFooterRefreshListener(this);
		mGridView.setOnItemClickListener(itemClickListener);
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index,
				long id) {
			Intent intent = new Intent(TaoSearchResultActivity.this,
					GoodsDetailActivity.class);
			intent.putExtra("goodsDetail", mList.get(index));
			startActivity(intent);
		}
	};

	NineAdapter.onIndexListener1 indexListener = new NineAdapter.onIndexListener1() {

		@Override
		public void back(int index) {
			// Loads the next page once the reported index is within the last two items; with 20
			// items, index 18 or 19 triggers it, and lists of 3 or fewer never do.
			if (mList.size() > 3 && index > mList.size() - 3 && is_load) {
				page++;
				accessServer(37);
				is_load = false;
			}
		}

		@Override
		public void srcoll(boolean show) {
			if (show) {
				top.setVisibility(View.VISIBLE);
			} else {
				top.setVisibility(View.GONE);
			}
		}
	};

	TextWatcher textWatcher = new TextWatcher() {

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
			if (mResult.getText().toString() == null || mResult.getText().toString().equals("")) {
				del.setVisibility(View.GONE);
			}else{
				del.setVisibility(View.VISIBLE);
			}
		}
	};

	@SuppressLint("ShowToast")
	private void SetState(int i) {
		if (i == 0) {
			if (UserInfoUtil.getMusicFlag() == 1) {
				sp.play(music, 1, 1, 0, 0, 1);
			}
			String request_time = SystemUtil.getSystermTime().toString();
			la.onHeaderRefreshComplete("今天  "
					+ request_time.substring(request_time.length() - 8,
							request_time.length()));
		} else {

			la.onFooterRefreshComplete();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		SetState(1);
	}

	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		public boolean onKey(View v, int keyCode,
				KeyEvent event) {
			// Enter hides the keyboard and starts a fresh page-1 search when the box isn't empty;
			// returning true stops the field from handling the key further.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (inputMethodManager.isActive()) {
					inputMethodManager.hideSoftInputFromWindow(
							v.getApplicationWindowToken(), 0);
				}
				search_key = mResult.getText().toString();
				if (!StringUtil.isEmpty(search_key)) {
					page = 1;
					showPd();
					accessServer(37);
				}
				return true;
			}
			return false;
		}
	};

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Resetting the page and sending the request run after a one-second delay on the refresh
		// view's handler.
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				page = 1;
				SetState(0);
				showPd();
				accessServer(37);
			}
		}, 1000);
	}

	private SoundPool sp;// 声明一个SoundPool
	private int music;// 定义一个整型用load（）；来设置suondID

	@Override
	protected void onStart() {
		super.onStart();
		// Created here and released in onStop, so SetState's sound only plays while the activity
		// is started.
		sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = sp.load(this, R.raw.pull_newdate, 1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sp.release(); // onStart再建
	}

	@Override
	public void overTime() {
		closePd();
		// Applies the same page rollback as onReceiveData when a timed-out request was for a next
		// page.
		if (!is_load && page > 1) { // 下一页没取到，下次重取这一页
			page--;
			is_load = true;
		}
	}

	public void toTop() {
		// Smooth scrolling is used only above API 13; on older versions this does nothing.
		if (Build.VERSION.SDK_INT > 13) {
			mGridView.smoothScrollToPositionFromTop(0, 0);
		}
	}

}
