/*
 * Edits the user's nickname and QQ number on the server. onCreate shows a progress dialog and
 * requests the current profile (task 46), which fills the two fields; Commit checks both fields,
 * stores them and requests task 51, and that response shows a message and closes the screen. Each
 * request goes through accessServer and LoadDataTask, which call getResponse to send it and then
 * onReceiveData or overTime.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.UpdateUserInfoRequest;
import com.dorratec.miandanba.json.Request.UserInfoRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.UpdateUserInfoResponse;
import com.dorratec.miandanba.json.response.UserInfoResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

/**
 * 修改个人资料
 * 
 * 
 */
public class UpdateUserInfoActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface {

	private EditText et_nickName, et_qq;
	private ImageView iv_delete_nickName, iv_delete_qq;
	/**
	 * Copied from the fields on Commit and read by getResponse when it builds the update request.
	 */
	private String nickName, qq;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_user_info);
		setTitleAndBackListener("个人信息", this);
		initViews();

		showPd();
		accessServer(46);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		et_nickName = (EditText) findViewById(R.id.et_nickName);
		et_qq = (EditText) findViewById(R.id.et_qq);
		iv_delete_nickName = (ImageView) findViewById(R.id.iv_delete_nickName);
		iv_delete_qq = (ImageView) findViewById(R.id.iv_delete_qq);
		TextView tvCommit = (TextView) findViewById(R.id.tvCommit);
		tvCommit.setOnClickListener(this);
		iv_delete_nickName.setOnClickListener(this);
		iv_delete_qq.setOnClickListener(this);
		// The clear icon is hidden before each change and shown during and after it, so it ends up
		// visible after every edit, even one that empties the field.
		et_nickName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int after,
					int count) {
				iv_delete_nickName.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				iv_delete_nickName.setVisibility(View.GONE);
			}

			@Override
			public void afterTextChanged(Editable s) {
				iv_delete_nickName.setVisibility(View.VISIBLE);
			}
		});
		// Same show/hide behaviour as the nickname watcher, applied to the QQ field.
		et_qq.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int after,
					int count) {
				iv_delete_qq.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				iv_delete_qq.setVisibility(View.GONE);
			}

			@Override
			public void afterTextChanged(Editable s) {
				iv_delete_qq.setVisibility(View.VISIBLE);
			}
		});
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
		case 46:
			String URLstr = "http://www.freeorder.example/plugin.php?mod=mobile_app&act=api&m=User&a=getUserInfo";
			UserInfoRequest infoRequest = new UserInfoRequest();
			obj = mJsonFactory.getData(URLstr, infoRequest,
					46);
			break;
		case 51:
			String URLstr2 = "http://www.freeorder.example/plugin.php?mod=mobile_app&act=api&m=User&a=updateUserInfo";
			UpdateUserInfoRequest request = new UpdateUserInfoRequest(nickName,qq);
			obj = mJsonFactory.getData(URLstr2, request,
					51);
			break;
		}
		return obj;
	}

	@Override
	public void onReceiveData(Object o) {
		closePd();
		if (o instanceof UserInfoResponse) {
			UserInfoResponse response = (UserInfoResponse) o;
			// A field is only overwritten with a non-empty server value; an empty value leaves the
			// current text in place.
			if (StringUtil.isNotEmpty(response.nickName))
				et_nickName.setText(response.nickName);

			if (StringUtil.isNotEmpty(response.qq))
				et_qq.setText(response.qq);

		} else if (o instanceof UpdateUserInfoResponse) {
			UpdateUserInfoResponse response = (UpdateUserInfoResponse) o;
			if (StringUtil.isNotEmpty(response.message))
				ToastUtil.show(this, response.message);
			finish();
		}else if (o instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) o;
			if (StringUtil.isNotEmpty(response.msg))
				ToastUtil.show(this, response.msg);
		}

	}

	@Override
	public void overTime() {
		closePd();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.iv_delete_qq:
			// Clearing the text fires the watcher, which shows the icon again, so hiding it has to
			// come after setText.
			et_qq.setText("");
			iv_delete_qq.setVisibility(View.GONE);
			break;
		case R.id.iv_delete_nickName:
			et_nickName.setText("");
			iv_delete_nickName.setVisibility(View.GONE);
			break;
		case R.id.tvCommit:
			nickName = et_nickName.getText().toString();
			qq = et_qq.getText().toString();
			// Nickname is checked first, so at most one missing-field toast shows at a time;
			// neither failure branch sends a request.
			if (StringUtil.isEmpty(nickName)) {
				showToast("请输入您的昵称");
				return;
			} else if (StringUtil.isEmpty(qq)) {
				showToast("请输入您的QQ");
				return;
			} else {
				accessServer(51);
			}
			break;
		}
	}

}
