/*
 * Submits user feedback with optional contact details and lists earlier feedback together with
 * replies. Request code 40 loads the list, both on creation and after every successful submission.
 * Request code 4 sends the text that onClick stored in content and connect. Responses are told
 * apart by type: a FeedbackResponse triggers a list reload, and an AdviseListResponse replaces
 * mList, which the inner adapter reads directly.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.AdviseListRequest;
import com.dorratec.miandanba.json.Request.FeedbackRequest;
import com.dorratec.miandanba.json.model.AdviseModel;
import com.dorratec.miandanba.json.response.AdviseListResponse;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.FeedbackResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：提交反馈，下面列出以往的反馈和回复
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {

	private EditText mContent;// 反馈内容
	private EditText mConnect;// 联系方式
	private ListView mListView;
	private AdviseAdapter adapter;
	/**
	 * The adapter has no list of its own and reads this activity field, so any change must be
	 * followed by notifyDataSetChanged.
	 */
	public List<AdviseModel> mList = new ArrayList<AdviseModel>();

	/**
	 * Set in onClick before accessServer(4), because getResponse builds the request from these
	 * fields rather than from the EditTexts.
	 */
	public String content, connect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setTitleAndBackListener("意见反馈", this);

		mContent = (EditText) findViewById(R.id.feedback_content);
		mConnect = (EditText) findViewById(R.id.feedback_connect);
		findViewById(R.id.btn_send).setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.chat_list);
		adapter = new AdviseAdapter();
		mListView.setAdapter(adapter);

		showPd();
		accessServer(40);
	}

	@Override
	public void accessServer(int ID) {
		LoadDataTask task = new LoadDataTask();
		task.execute(ID, this, this);
	}

	/**
	 * Request code 4 submits feedback and code 40 fetches the list. Any other code returns null.
	 */
	@Override
	public Object getResponse(int ID) {
		Object result = null;
		switch (ID) {
		case 4:// 提交反馈
			FeedbackRequest feedbackRequest = new FeedbackRequest(connect, content);
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=addFeedback",
					feedbackRequest, 4);
			break;
		case 40:// 反馈和回复列表
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=getFeedbackList",
					new AdviseListRequest(), 40);
			break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		if (response instanceof FeedbackResponse) {
			ToastUtil.show(this, "提交成功，感谢您的反馈");
			// Only the feedback text is cleared, so the contact field stays filled for the next
			// submission.
			mContent.setText("");
			accessServer(40);
		} else if (response instanceof AdviseListResponse) {
			AdviseListResponse listResponse = (AdviseListResponse) response;
			// The whole list is replaced on each response, since this screen does not page.
			mList.clear();
			if (listResponse.list != null) {
				mList.addAll(listResponse.list);
			}
			adapter.notifyDataSetChanged();
		} else if (response instanceof BaseResponse) {
			BaseResponse br = (BaseResponse) response;
			if (StringUtil.isNotEmpty(br.msg)) {
				ToastUtil.show(this, br.msg);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			// Both inputs are trimmed, so text made only of spaces counts as empty and is
			// rejected.
			content = mContent.getText().toString().trim();
			connect = mConnect.getText().toString().trim();
			if (StringUtil.isNotEmpty(content)) {
				showPd("正在提交...");
				accessServer(4);
			} else {
				ToastUtil.show(this, "请输入您的意见或建议");
			}
			break;
		case R.id.title_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void overTime() {
		closePd();
	}

	/**
	 * 反馈列表：回复(type 2)在左，自己的反馈在右
	 */
	class AdviseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public AdviseModel getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Maps type 2 to view type 0 and every other value to view type 1. A type 1 item and a
			// type 3 item therefore share a layout. This mapping is what lets a recycled
			// convertView keep the right layout.
			return getItem(position).type == 2 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AdviseModel model = getItem(position);
			// A view is inflated only when none is recycled. getView relies on getItemViewType so
			// that a reused view already has the layout that matches model.type.
			if (convertView == null) {
				convertView = View.inflate(FeedbackActivity.this, model.type == 2 ? R.layout.chatting_item_msg_text_left
						: R.layout.chatting_item_msg_text_right, null);
			}
			((TextView) convertView.findViewById(R.id.tv_sendtime)).setText(model.datetime);
			((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(model.message);
			return convertView;
		}
	}
}
