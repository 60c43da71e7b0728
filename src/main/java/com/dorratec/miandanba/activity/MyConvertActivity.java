/*
 * Lists gifts that can be bought with 免单币, with paging through pull-down and pull-up gestures.
 * Tapping a gift opens a reusable form dialog, or the login screen when the user id is 0. Request
 * code 45 loads a page of gifts, and code 47 submits the exchange. A gift tap sets mGift, and the
 * commit button then builds subConvertRequest from it and the form, so that order of calls is
 * required. After a successful exchange the list reloads from page 1 and a notice dialog is shown.
 */
package com.dorratec.miandanba.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyConvertRequest;
import com.dorratec.miandanba.json.Request.SubConvertRequest;
import com.dorratec.miandanba.json.model.ConvertModel;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.MyConvertResponse;
import com.dorratec.miandanba.json.response.SubConvertResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.ui.view.PullToView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 免单币兑换礼品：礼品列表，点礼品填写兑换信息
 */
public class MyConvertActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface, PullToView.OnHeaderRefreshListener, PullToView.OnFooterRefreshListener {

	private PullToView la;
	private ConvertAdapter adapter;
	/**
	 * The adapter reads this field directly. When page is 1, a response replaces it; on later
	 * pages the response is appended.
	 */
	public List<ConvertModel> mList = new ArrayList<ConvertModel>();
	public int page = 1;

	/** 兑换表单 */
	private Dialog mConvertDialog;
	private EditText mNumber, mName, mPhone, mEmail, mAlipay, mQq, mAddress, mMemo;
	/** 正在兑换的礼品 */
	private ConvertModel mGift;
	/**
	 * Built in onClick and read by getResponse(47), so it must be set before that request runs.
	 */
	private SubConvertRequest subConvertRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_convert);
		setTitleAndBackListener("免单币兑换", this);

		la = (PullToView) findViewById(R.id.my_convert_la);
		la.setOnHeaderRefreshListener(this);
		la.setOnFooterRefreshListener(this);
		ListView listView = (ListView) findViewById(R.id.lv_my_convert);
		adapter = new ConvertAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		initConvertDialog();

		showPd();
		accessServer(45);
	}

	/**
	 * Looks up every form input once. The commit button uses this activity as its click listener,
	 * and onClick matches it by id.
	 */
	private void initConvertDialog() {
		mConvertDialog = new Dialog(this, R.style.MyDialog);
		mConvertDialog.setContentView(R.layout.activity_convert_confirm);
		mNumber = (EditText) mConvertDialog.findViewById(R.id.et_convert_number);
		mName = (EditText) mConvertDialog.findViewById(R.id.et_convert_name);
		mPhone = (EditText) mConvertDialog.findViewById(R.id.et_convert_phone);
		mEmail = (EditText) mConvertDialog.findViewById(R.id.et_convert_email);
		mAlipay = (EditText) mConvertDialog.findViewById(R.id.et_convert_alipay);
		mQq = (EditText) mConvertDialog.findViewById(R.id.et_convert_qq);
		mAddress = (EditText) mConvertDialog.findViewById(R.id.et_convert_address);
		mMemo = (EditText) mConvertDialog.findViewById(R.id.et_convert_memo);
		mConvertDialog.findViewById(R.id.tv_convert_commit).setOnClickListener(this);
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A user id of 0 sends the user to LoginActivity instead of opening the form.
			if (UserInfoUtil.getId() != 0) {// 填写兑换信息
				mGift = mList.get(position);
				((TextView) mConvertDialog.findViewById(R.id.tv_convert_title)).setText(mGift.title + "（" + mGift.jifenbao + "免单币）");
				mConvertDialog.show();
			} else {
				startActivity(new Intent(MyConvertActivity.this, LoginActivity.class));
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_convert_commit:
			// mGift must already be set by an item tap. Each input is trimmed and sent without any
			// other validation.
			subConvertRequest = new SubConvertRequest(mGift.num_iid, mNumber.getText().toString().trim(),
					mName.getText().toString().trim(), mPhone.getText().toString().trim(),
					mEmail.getText().toString().trim(), mAlipay.getText().toString().trim(),
					mQq.getText().toString().trim(), mAddress.getText().toString().trim(),
					mMemo.getText().toString().trim());
			showPd("正在提交...");
			accessServer(47);
			break;
		case R.id.title_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void accessServer(int ID) {
		LoadDataTask task = new LoadDataTask();
		task.execute(ID, this, this);
	}

	/**
	 * Code 45 fetches the gift page given by page, and code 47 sends the stored exchange request.
	 * Any other code returns null.
	 */
	@Override
	public Object getResponse(int ID) {
		Object result = null;
		switch (ID) {
		case 45:// 礼品列表
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=getGiftList",
					new MyConvertRequest(page), 45);
			break;
		case 47:// 提交兑换
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=subExchange",
					subConvertRequest, 47);
			break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		if (response instanceof MyConvertResponse) {
			MyConvertResponse mr = (MyConvertResponse) response;
			// Page 1, whether from the first load, a refresh or a completed exchange, replaces the
			// list instead of appending.
			if (page == 1) {
				mList.clear();
			}
			if (mr.list != null) {
				mList.addAll(mr.list);
			}
			adapter.notifyDataSetChanged();
			// The toast also appears when page 1 comes back empty.
			if (mr.list == null || mr.list.size() == 0) {
				ToastUtil.show(this, "没有数据了");
			}
		} else if (response instanceof SubConvertResponse) {
			// 库存和免单币已变，刷新礼品列表
			page = 1;
			// Starts the reload before the notice is shown, so the list can update behind the
			// dialog.
			accessServer(45);
			new NoticeDialog(this, R.style.MyDialog, "兑换成功", ((SubConvertResponse) response).message,
					new NoticeDialog.OnNoticeListener() {

						@Override
						public void back(boolean f) {
							// 继续兑换：回到礼品列表
							mConvertDialog.dismiss();
						}
					}, 4).show();
		} else if (response instanceof BaseResponse) {
			BaseResponse br = (BaseResponse) response;
			if (StringUtil.isNotEmpty(br.msg)) {
				ToastUtil.show(this, br.msg);
			}
		}
	}

	/**
	 * After a one-second delay, resets to page 1, reloads and shows the last eight characters of
	 * the time string.
	 */
	@Override
	public void onHeaderRefresh(PullToView view) {
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				page = 1;
				accessServer(45);
				String now = SystemUtil.getSystermTime().toString();
				la.onHeaderRefreshComplete("今天  " + now.substring(now.length() - 8, now.length()));
			}
		}, 1000);
	}

	/**
	 * After a one-second delay, moves to the next page and requests it. If that page is empty,
	 * only the toast shows and page keeps its advanced value.
	 */
	@Override
	public void onFooterRefresh(PullToView view) {
		la.postDelayed(new Runnable() {

			@Override
			public void run() {
				page++;
				accessServer(45);
				la.onFooterRefreshComplete();
			}
		}, 1000);
	}

	@Override
	public void overTime() {
		closePd();
	}

	/**
	 * 礼品：图片、名称、所需免单币、剩余数量
	 */
	class ConvertAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public ConvertModel getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(MyConvertActivity.this, R.layout.item_my_convert, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.imgIcon);
				holder.title = (TextView) convertView.findViewById(R.id.txtTitle);
				holder.price = (TextView) convertView.findViewById(R.id.txtPrice);
				holder.num = (TextView) convertView.findViewById(R.id.txtNum);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ConvertModel model = getItem(position);
			holder.title.setText(model.title);
			holder.price.setText(model.jifenbao + "免单币");
			holder.num.setText("剩余" + model.jifen + "件");
			// Loads the gift image with the shared display options from MyApplication.
			ImageLoader.getInstance().displayImage(model.image, holder.image, MyApplication.options);
			return convertView;
		}
	}

	/**
	 * Caches the row's views so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView image;
		TextView title, price, num;
	}
}
