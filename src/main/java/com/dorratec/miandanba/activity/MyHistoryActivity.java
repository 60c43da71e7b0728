/*
 * Shows the user's withdrawal records in a pull-to-refresh list. Loads go through accessServer
 * with code 16. getResponse sends the fixed type and the current page to the withdrawal-list
 * endpoint, and onReceiveData replaces or extends mlist, the list handed to the adapter. A header
 * pull reloads page 1 and a footer pull loads the next page, both after a one-second delay.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.MyHistoryAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyHistoryRequest;
import com.dorratec.miandanba.json.model.MyHistoryModel;
import com.dorratec.miandanba.json.response.MyHistoryResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToView;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史提现
 * 
 */
public class MyHistoryActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface,
		PullToView.OnHeaderRefreshListener,
		PullToView.OnFooterRefreshListener {
	private ListView mListView;
	private MyHistoryAdapter adapter;
	public List<MyHistoryModel> mlist;
	private TextView mState;

	public int page = 1;
	private PullToView pullToView;
	/**
	 * Fixed at 2; it is both sent in each request and given to the adapter.
	 */
	private int type = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_history);
		setTitleAndBackListener("提现记录", this);
		initviews();
		// initviews creates mlist, so it must run before the adapter is built around that list.
		adapter = new MyHistoryAdapter(this, mlist, type);
		mListView.setAdapter(adapter);
		showPd();
		accessServer(16);
	}

	@Override
	public void accessServer(int requestCode) {
		LoadDataTask dataTask = new LoadDataTask();
		Object[] objects = new Object[] { requestCode, this, this };
		dataTask.execute(objects);

	}

	@Override
	public Object getResponse(int requestCode) {
		Object obj = null;
		switch (requestCode) {
		case 16:
			MyHistoryRequest request = new MyHistoryRequest(type, page);
			obj = mJsonFactory
					.getData("https://www.api-host.example/plugin.php?mod=mobile_app&act=api&m=User&a=getWithdrawList",
							request, 16);
			break;
		default:
			break;
		}
		return obj;
	}

	@Override
	public void onReceiveData(Object obj) {
		closePd();
		if (obj instanceof MyHistoryResponse) {
			MyHistoryResponse response = (MyHistoryResponse) obj;
			// Page 1 replaces the list; later pages append, and an empty later page only shows a
			// toast.
			if (page == 1) {
				mlist.clear();
			}
			if (response.list != null) {
				mlist.addAll(response.list);
			}
			adapter.notifyDataSetChanged();
			if (response.list == null || response.list.size() == 0) {
				if (page > 1) {
					ToastUtil.show(this, "没有数据了");
				}
			}
			// The empty message is set only when the first page comes back empty; records clear it.
			if (page == 1 && mlist.size() == 0) {
				mState.setText("您当前没有提现信息");
			} else if (mlist.size() > 0) {
				mState.setText("");
			}
		}

	}

	/***
	 * 初始化组件
	 */
	public void initviews() {
		mState = (TextView) findViewById(R.id.my_history_list_state);
		mListView = (ListView) findViewById(R.id.lv_history_myrebate);
		pullToView = (PullToView) findViewById(R.id.my_history_rebate_la);
		mlist = new ArrayList<MyHistoryModel>();
		pullToView.setOnHeaderRefreshListener(this);
		pullToView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any click resets page to 1, including the back button.
		page = 1;
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;

		default:
			break;

		}
	}

	@Override
	public void onFooterRefresh(PullToView view) {
		pullToView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Moves to the next page before the request so getResponse sends the new number;
				// the footer is released right after accessServer returns.
				page++;
				accessServer(16);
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
				accessServer(16);
				showPd();
				// Uses the last 8 characters of the time string as the refresh label, so the
				// string needs at least 8 characters.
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
}
