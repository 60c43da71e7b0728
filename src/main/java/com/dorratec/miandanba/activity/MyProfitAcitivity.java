/*
 * Shows the user's rebate balance, the frozen amount and a paged list of balance entries, and
 * submits withdrawals to Alipay. Request code 13 loads a page of entries, and code 23 sends the
 * amount stored in cash. onResume always reloads page 1, so the first load and every return to
 * this screen refresh both the list and the totals. After a successful withdrawal,
 * UseSuccessActivity opens, and coming back triggers that refresh.
 */
package com.dorratec.miandanba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyMoneyRequest;
import com.dorratec.miandanba.json.Request.RebateCashRequest;
import com.dorratec.miandanba.json.model.MyMoneyModel;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.MyMoneyResponse;
import com.dorratec.miandanba.json.response.RabateCashResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的返利：余额明细与提现到支付宝
 */
public class MyProfitAcitivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface, PullToView.OnHeaderRefreshListener, PullToView.OnFooterRefreshListener {
	private PullToView la;
	private TextView mMoney, mFrozen, mState;
	private EditText mCash;
	private ProfitAdapter adapter;
	public int page = 1;
	/**
	 * Parsed from the input in onClick and read by getResponse(23).
	 */
	public float cash;
	public List<MyMoneyModel> mList = new ArrayList<MyMoneyModel>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_profit);
		setTitleAndBackListener("我的返利", this);
		mMoney = (TextView) findViewById(R.id.tv_myrebatecash_money);
		mFrozen = (TextView) findViewById(R.id.waitpayprofit);
		mCash = (EditText) findViewById(R.id.tv_myrebatecash_amount);
		mState = (TextView) findViewById(R.id.my_profit_list_state);
		findViewById(R.id.bt_applyfor).setOnClickListener(this);
		la = (PullToView) findViewById(R.id.my_profit_la);
		la.setOnHeaderRefreshListener(this);
		la.setOnFooterRefreshListener(this);
		// Shows the balance passed in by the caller until the first page-1 response overwrites it.
		mMoney.setText(getIntent().getStringExtra("money") + "元");
		adapter = new ProfitAdapter(this, mList);
		((ListView) findViewById(R.id.lv_my_profit)).setAdapter(adapter);
		// Shows progress without making a request, because onResume starts the first load.
		showPd();
	}

	@Override
	public void accessServer(int action) {
		LoadDataTask task = new LoadDataTask();
		task.execute(action, this, this);
	}

	@Override
	public Object getResponse(int action) {
		Object object = null;
		switch (action) {
		// 余额明细
		case 13:
			MyMoneyRequest moneyRequest = new MyMoneyRequest(page);
			object = mJsonFactory.getData("http://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=User&a=getMoneyList",
					moneyRequest, 13);
			break;
		// 提现到支付宝
		case 23:
			RebateCashRequest cashRequest = new RebateCashRequest(cash);
			object = mJsonFactory.getData("http://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=User&a=subWithdrawMoney",
					cashRequest, 23);
			break;
		}
		return object;
	}

	@Override
	public void onReceiveData(Object jrm) {
		closePd();
		if (jrm instanceof MyMoneyResponse) {
			MyMoneyResponse response = (MyMoneyResponse) jrm;
			// The totals are updated and the list is replaced only on page 1, so later pages do
			// not change the totals.
			if (page == 1) {
				mList.clear();
				mMoney.setText(response.money + "元");
				mFrozen.setText(response.frozen_money + "元");
			}
			mList.addAll(response.list);
			adapter.notifyDataSetChanged();
			// An empty first page shows no toast. Instead, mState shows "您的返利暂无数据" when the whole
			// list is empty.
			if (response.list.size() == 0 && page > 1) {
				ToastUtil.show(this, "没有数据了");
			}
			mState.setText(mList.size() == 0 ? "您的返利暂无数据" : "");
		} else if (jrm instanceof RabateCashResponse) {
			mCash.setText("");
			startActivity(new Intent(this, UseSuccessActivity.class));
		} else if (jrm instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) jrm;
			if (StringUtil.isNotEmpty(response.msg)) {
				ToastUtil.show(this, response.msg);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.bt_applyfor:
			if (StringUtil.isEmpty(mCash.getText().toString())) {
				ToastUtil.show(this, "请输入您要提取的现金数量！");
				return;
			}
			// Any non-empty input is parsed as a float and stored for the withdrawal request.
			cash = Float.parseFloat(mCash.getText().toString());
			showPd("正在提交...");
			accessServer(23);
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToView view) {
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Resets to page 1 so the response replaces the list and updates the totals.
				page = 1;
				accessServer(13);
				showPd();

				String time = SystemUtil.getSystermTime().toString();
				int length = time.length();
				la.onHeaderRefreshComplete("今天  " + time.substring(length - 8, length));
			}
		}, 1000);
	}

	@Override
	public void onFooterRefresh(PullToView view) {
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Moves to the next page. On an empty result the list is kept, a toast is shown
				// and page stays advanced.
				page++;
				accessServer(13);
				la.onFooterRefreshComplete();
			}
		}, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume restarts from page 1, which also refreshes the totals after a withdrawal.
		page = 1;
		accessServer(13);
	}

	@Override
	public void overTime() {
		closePd();
	}

	/** 余额明细列表 */
	static class ProfitAdapter extends BaseAdapter {
		Context context;
		List<MyMoneyModel> mList;

		ProfitAdapter(Context context, List<MyMoneyModel> mList) {
			this.context = context;
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public MyMoneyModel getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contentView, ViewGroup viewGroup) {
			ViewHolder holder;
			if (contentView == null) {
				contentView = View.inflate(context, R.layout.item_my_profit, null);
				holder = new ViewHolder();
				holder.time = (TextView) contentView.findViewById(R.id.tv_create_time);
				holder.money = (TextView) contentView.findViewById(R.id.tv_income_money);
				holder.type = (TextView) contentView.findViewById(R.id.tv_type);
				holder.remark = (TextView) contentView.findViewById(R.id.tv_remark);
				contentView.setTag(holder);
			} else {
				holder = (ViewHolder) contentView.getTag();
			}
			MyMoneyModel model = getItem(position);
			holder.time.setText(model.add_time);
			holder.money.setText(model.money);
			holder.type.setText(model.type);
			// Joins the description and status, so "X" with status "Y" shows "X（Y）".
			holder.remark.setText(model.desc + "（" + model.status + "）");
			return contentView;
		}

		static class ViewHolder {
			TextView time, money, type, remark;
		}
	}
}
