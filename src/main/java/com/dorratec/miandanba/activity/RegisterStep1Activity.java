/*
 * Registration form with account, qq, password (entered twice) and referral fields. commit
 * validates the input, copies it into the public fields and starts request 54 to check the
 * account; when a CheckAccountResponse arrives, onReceiveData goes straight on to request 44 to
 * register. A RegisterResponse saves the returned user and session through UserInfoUtil and leaves
 * the screen, and any other BaseResponse shows its message. getResponse reads the fields set by
 * commit, so commit must run before either request is built.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.CheckAccountRequest;
import com.dorratec.miandanba.json.Request.RegisterRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.CheckAccountResponse;
import com.dorratec.miandanba.json.response.RegisterResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 注册：先验证账号，再注册，注册成功即登录
 */
public class RegisterStep1Activity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	private EditText mAccount, mQQ, mPassword, mPassword2, mReferral;
	private CheckBox mAgree;
	/**
	 * Copied from the inputs in commit and read by getResponse for both requests; the second
	 * password is only compared, never stored.
	 */
	public String account, qq, password, referral;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_step1);
		setTitleAndBackListener("注册", this);
		initviews();
	}

	@Override
	public void accessServer(int type) {
		LoadDataTask task = new LoadDataTask();
		task.execute(type, this, this);
	}

	@Override
	public Object getResponse(int apiType) {
		Object object = null;
		switch (apiType) {
		// 验证账号是否可用
		case 54:
			// The check request carries only account and qq.
			CheckAccountRequest checkRequest = new CheckAccountRequest(account, qq);
			object = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=checkAccount",
					checkRequest, 54);
			break;
		// 注册
		case 44:
			RegisterRequest request = new RegisterRequest(account, qq, password, referral);
			object = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=register",
					request, 44);
			break;
		}
		return object;
	}

	@Override
	public void onReceiveData(Object object) {
		if (object instanceof CheckAccountResponse) {
			// The progress dialog is left open here so it covers both the check and the register
			// request. It is closed only after the register result, another response or a timeout.
			accessServer(44);
			return;
		}
		closePd();
		if (object instanceof RegisterResponse) {
			RegisterResponse reponse = (RegisterResponse) object;
			ToastUtil.show(this, "注册成功");
			// Stores userid, session_token, avatar and username, so the user is logged in right
			// after registering.
			UserInfoUtil.saveUser(reponse.userid, reponse.session_token,
					reponse.avatar, reponse.username);
			onBackPressed();
		} else if (object instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) object;
			if (StringUtil.isNotEmpty(response.msg))
				ToastUtil.show(this, response.msg);
		}
	}

	@Override
	public void overTime() {
		closePd();
	}

	/**
	 * Looks up the inputs, wires the commit button and attaches a clear button to each of the five
	 * text fields.
	 */
	public void initviews() {
		mAccount = (EditText) findViewById(R.id.register_account);
		mQQ = (EditText) findViewById(R.id.register_qq);
		mPassword = (EditText) findViewById(R.id.register_password);
		mPassword2 = (EditText) findViewById(R.id.register_password2);
		mReferral = (EditText) findViewById(R.id.register_referral);
		mAgree = (CheckBox) findViewById(R.id.cb_agree);
		findViewById(R.id.register_commit).setOnClickListener(this);
		// 输入框有内容时显示清除按钮
		setDelete(mAccount, R.id.tv_delete_account);
		setDelete(mQQ, R.id.tv_delete_qq);
		setDelete(mPassword, R.id.tv_delete_password);
		setDelete(mPassword2, R.id.tv_delete_password2);
		setDelete(mReferral, R.id.tv_delete_referral);
	}

	/** 清除按钮：点击清空输入框 */
	private void setDelete(final EditText edit, int deleteId) {
		final ImageView delete = (ImageView) findViewById(deleteId);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged, which hides the clear button again.
				edit.setText("");
			}
		});
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Visibility follows the field content only after the first text change; until
				// then the layout's own visibility applies.
				delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.register_commit:
			commit();
			break;
		}
	}

	public void commit() {
		account = mAccount.getText().toString();
		qq = mQQ.getText().toString();
		password = mPassword.getText().toString();
		referral = mReferral.getText().toString();
		// Checks run in order: empty account or password, then mismatched passwords, then the
		// agreement box. The first failure shows a toast and nothing is sent; qq and referral may
		// be empty.
		if (StringUtil.isEmpty(account) || StringUtil.isEmpty(password)) {
			ToastUtil.show(this, "账号或密码为空！");
		} else if (!password.equals(mPassword2.getText().toString())) {
			ToastUtil.show(this, "两次输入的密码不一致！");
		} else if (!mAgree.isChecked()) {
			ToastUtil.show(this, "请先阅读并同意用户协议！");
		} else {
			showPd("正在注册...");
			accessServer(54);
		}
	}
}
