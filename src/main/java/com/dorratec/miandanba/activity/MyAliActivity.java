/*
 * Shows the user's 免单币 balance, frozen balance and a paged history list, and routes the user to
 * withdraw or to set up a payout account. Action codes drive every request: accessServer hands a
 * code and this activity to LoadDataTask, getResponse turns code 14 (history page) or 18 (security
 * info) into a request, and onReceiveData applies whichever response type comes back. The page
 * field is shared state: onResume and header refresh reset it to 1, footer refresh increments it,
 * and onReceiveData uses it to decide between replacing and appending.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.MyAliAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyJifenbaoRequest;
import com.dorratec.miandanba.json.Request.MySettingRequest;
import com.dorratec.miandanba.json.model.MyJifenbaoModel;
import com.dorratec.miandanba.json.response.MyJifenbaoResponse;
import com.dorratec.miandanba.json.response.MySettingResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.view.PullToView;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAliActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface, PullToView.OnHeaderRefreshListener, PullToView.OnFooterRefreshListener {
	private PullToView la;
	private TextView mjifenbao;

	/**
	 * Balance text handed on to the withdraw screen; starts as the "jifenbao" intent extra and is
	 * replaced by the balance from each page-one list response.
	 */
	private String jifenbao;
	private MyAliAdapter adapter;
	private TextView mWaitJifenbao;
	private TextView mState;
	private ListView mListView;
	/**
	 * One-based page number sent with action 14; read by onReceiveData to choose between replace
	 * and append.
	 */
	public int page = 1;
	public List<MyJifenbaoModel> mList;

	/**
	 * Copied from the latest security-info response; only is_validate_account decides the route in
	 * onReceiveData.
	 */
	public int is_validate_account;
	public int is_validate_mobile;
	public int alipay_need_code;
	public String mobile;
	public String ali_code;
	public String ali_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ali);
		setTitleAndBackListener("我的免单币", this);
		initview();
		// The extra can be absent, for example when opened from the personal centre, so this label
		// is only provisional until page one arrives.
		jifenbao=getIntent().getStringExtra("jifenbao");
		mjifenbao.setText(jifenbao);
		adapter=new MyAliAdapter(MyAliActivity.this, mList);
		mListView.setAdapter(adapter);
		showPd();

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.bt_mytotal:
		// Both ids fetch security info (action 18) first; the response, not the click, picks the
		// next screen.
		case R.id.bt_applyfor:
			showPd();
			accessServer(18);
			break;
		}
	}

	private void initview() {

		mjifenbao = (TextView) findViewById(R.id.mytotal_number);
		mWaitJifenbao = (TextView) findViewById(R.id.my_waitpayprofit);
		mState = (TextView) findViewById(R.id.my_ali_list_state);
		mListView = (ListView) findViewById(R.id.lv_myjifenbao);
		Button btMytotal = (Button) findViewById(R.id.bt_mytotal);
		btMytotal.setOnClickListener(this);
		la = (PullToView) findViewById(R.id.my_ali_la);
		la.setOnFooterRefreshListener(this);
		la.setOnHeaderRefreshListener(this);
		// Created before onCreate builds the adapter so both share one list, which onReceiveData
		// then mutates in place.
		mList=new ArrayList<MyJifenbaoModel>();
	}

	@Override
	public void accessServer(int action) {
		LoadDataTask task = new LoadDataTask();
		task.execute(action, this, this);
	}

	/**
	 * Builds and runs the request for an action code; any code other than 14 or 18 returns null.
	 */
	@Override
	public Object getResponse(int action) {
		Object object = null;
		String uriAPI = "";
		switch (action) {
		// 免单币明细
		case 14:
			uriAPI = "http://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=User&a=getJfbList";
			MyJifenbaoRequest jifenbaoRequest = new MyJifenbaoRequest(page);
			object = mJsonFactory.getData(uriAPI, jifenbaoRequest, 14);
			break;
		// 账户安全设置信息
		case 18:
			uriAPI = "http://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=User&a=getSecurityInfo";
			MySettingRequest settingRequest = new MySettingRequest();
			object = mJsonFactory.getData(uriAPI, settingRequest, 18);
		}

		return object;
	}

	@Override
	public void onReceiveData(Object jrm) {
		closePd();

		if (jrm instanceof MyJifenbaoResponse) {
			MyJifenbaoResponse mrjr = (MyJifenbaoResponse) jrm;
			// Page 1 replaces the list; any later page is appended.
			if (page==1) {
				mList.clear();
			}
			if (mrjr.list != null) {
				mList.addAll(mrjr.list);
			}
			adapter.notifyDataSetChanged();
			// An empty later page is reported, and page is left where it is.
			if((mrjr.list==null||mrjr.list.size()==0) && page > 1) {
				ToastUtil.show(this, "没有数据了");
			}
			if (page == 1) {
				jifenbao=String.valueOf(mrjr.jifenbao);
				mjifenbao.setText(jifenbao+"个");
				mWaitJifenbao.setText((mrjr.frozen_jifenbao) + "个");
			}
			// Called after every update so the list view's height is recomputed for the new row
			// count.
			adapter.setListViewHeightBasedOnChildren(mListView);
			if (page == 1) {
				if (mList==null||mList.size() == 0) {
					mState.setText("您的免单币暂无数据");
				} else {
					mState.setText("");
				}
			}
		}
		if (jrm instanceof MySettingResponse) {
			MySettingResponse mur = (MySettingResponse) jrm;
			// Defaults to an empty object so that, when alipay_need_code is not 1, optString below
			// yields empty strings for the account and name.
			String jsonString= "{}";
			mobile = mur.mobile;
			is_validate_account = mur.is_validate_account;
			is_validate_mobile = mur.is_validate_mobile;
			alipay_need_code = mur.alipay_need_code;
			if(alipay_need_code == 1)jsonString = mur.alipay.toString();
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				ali_code=jsonObject.optString("card_id");
				ali_name=jsonObject.optString("real_name");
				if (is_validate_account == 1 ) {
					Intent mIntent=new Intent(this, UseJifenbaoActivity.class);
					mIntent.putExtra("account", ali_code);
					mIntent.putExtra("ali_name", ali_name);
					// Removes every non-digit, so "1,200" becomes "1200" before parsing; a string
					// with no digits would make parseInt throw.
					Matcher matcher=Pattern.compile("[^0-9]").matcher(jifenbao);
			        String digits=matcher.replaceAll("").trim();
					mIntent.putExtra("jifenbao", Integer.parseInt(digits));
					startActivity(mIntent);
				}else{
					Intent intent = new Intent(this, MySettingActivity.class);
					startActivity(intent);
					ToastUtil.show(this, "亲，请您先设置收款支付宝后再提现！");
					return;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	
	@Override
	public void onHeaderRefresh(PullToView view) {
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				page=1;
				accessServer(14);
				showPd();

				// Keeps the last eight characters of the time string for the header label, so the
				// string must be at least eight characters long or substring throws.
				String time=SystemUtil.getSystermTime().toString();
				int length=time.length();
				String substring=time.substring(length-8,length);

				la.onHeaderRefreshComplete("今天  "+substring);
			}
		}, 1000);
	}
	
	@Override
	public void onFooterRefresh(PullToView view) {
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Advances to the next page before requesting it; the result is appended because
				// page is now above 1.
				page++;
				accessServer(14);
				la.onFooterRefreshComplete();
			}
		}, 1000);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads page one every time the screen returns to the front, so the balance and list
		// reflect any withdrawal made meanwhile.
		page = 1;
		accessServer(14);
	}

	@Override
	public void overTime() {
		closePd();
	}
}
