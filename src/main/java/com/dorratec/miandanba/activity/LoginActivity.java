/*
 * Handles account-and-password login, and from the same screen starts registration, password
 * recovery, or third-party login in WebThirdLoginActivity. commit reads and checks the inputs into
 * the account and password fields, then starts the type-6 request. getResponse builds the login
 * request from those fields, so they must be filled first. When a LoginReponse arrives,
 * onReceiveData saves the user and leaves the screen. Each input has a delete icon: its
 * TextWatcher shows the icon, and its click handler clears the input.
 */
package com.dorratec.miandanba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.LoginRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	private EditText mAccount;
	private EditText mPassword;
	private ImageView tv_delete_account;
	private ImageView tv_delete_password;
	public String account;
	public String password;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitleAndBackListener("登录", this);
		initviews();
	}

	@Override
	public void accessServer(int type) {
		LoadDataTask task = new LoadDataTask();
		Object[] params = new Object[3];
		params[0] = Integer.valueOf(type);
		params[1] = this;
		params[2] = this;
		task.execute(params);
	}

	/**
	 * The fields are assigned before accessServer(6) because getResponse reads them to build the
	 * request. An empty account or password stops here, and no request is sent.
	 */
	public void commit() {
		this.account = mAccount.getText().toString();
		this.password = mPassword.getText().toString();
		if (StringUtil.isEmpty(this.account) || StringUtil.isEmpty(this.password)) {
			ToastUtil.show(this, "账号或密码为空！");
			return;
		}
		accessServer(6);
		showPd("正在登录...");
	}

	/**
	 * Besides the typed credentials, the request carries the subscriber id from getSIMS and the
	 * stored client id.
	 */
	public Object getResponse(int apiType) {
		Object object = null;
		if (apiType == 6) {
			LoginRequest request = new LoginRequest(account, password,
					getSIMS(), UserInfoUtil.getClientid());
			object = mJsonFactory.getData("http://www.shop-server.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=loginNormal", request,
					6);
		} 
		return object;
	}

	/**
	 * The two type checks are independent. An object that matches both is saved as a login and
	 * also has its message shown. A BaseResponse with a non-empty msg shows that message whether
	 * or not login succeeded.
	 */
	public void onReceiveData(Object object) {
		closePd();
		if (object instanceof LoginReponse) {
			LoginReponse reponse = (LoginReponse) object;
			ToastUtil.show(this, "登录成功");
			UserInfoUtil.saveUser(reponse.userid, reponse.session_token,
					reponse.avatar, reponse.username);
			// Each input is cleared before its icon is hidden, because setText("") fires the
			// TextWatcher, which makes the icon visible again.
			mAccount.setText("");
			tv_delete_account.setVisibility(View.GONE);
			mPassword.setText("");
			tv_delete_password.setVisibility(View.GONE);
			onBackPressed();
		}
		if(object instanceof BaseResponse){
			BaseResponse response = (BaseResponse)object;
			if(StringUtil.isNotEmpty(response.msg))
				ToastUtil.show(this, response.msg);
		}

	}
	
	/**
	 * TelephonyManager.getSubscriberId needs the phone-state permission and can return null when
	 * no subscriber id is available. That value is passed straight into the login request.
	 */
	public String getSIMS() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = telephonyManager.getSubscriberId();
		return IMSI;
	}

	/**
	 * Both buttons get the same height, sized from the screen width.
	 */
	public void initviews() {
		// 获取控件
		TextView login = (TextView) findViewById(R.id.login_commit);
		TextView register = (TextView) findViewById(R.id.login_register);
		mAccount = (EditText) findViewById(R.id.login_account);
		mPassword = (EditText) findViewById(R.id.login_password);
		tv_delete_account = (ImageView) findViewById(R.id.tv_delete_content);
		tv_delete_password = (ImageView) findViewById(R.id.tv_delete_password);
		// 设置高度
		ViewGroup.LayoutParams params = login.getLayoutParams();
		// The button height is (screen width − 20dp) × 100 / 676, done in float. For example, if
		// getWidth returns 1080 and dip2px returns 60, the result is 1020 × 100 / 676 ≈ 150.9, and
		// the int cast makes it 150.
		float buttonHeight = (float) (UserInfoUtil.getWidth() - ImageUtil.dip2px(this,
				20)) * 100 / 676;
		params.height = (int) buttonHeight;
		login.setLayoutParams(params);
		params = register.getLayoutParams();
		params.height = (int) buttonHeight;
		register.setLayoutParams(params);
		// 添加监听器
		login.setOnClickListener(this);
		register.setOnClickListener(this);
		findViewById(R.id.login_taobao).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);
		findViewById(R.id.login_sina).setOnClickListener(this);
		findViewById(R.id.login_fwd).setOnClickListener(this);
		tv_delete_account.setOnClickListener(this);
		tv_delete_password.setOnClickListener(this);
		// beforeTextChanged hides the icon, but onTextChanged and afterTextChanged show it again.
		// The net effect is that the icon is visible after any edit, even one that leaves the
		// input empty.
		mAccount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				tv_delete_account.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				tv_delete_account.setVisibility(View.GONE);
			}

			@Override
			public void afterTextChanged(Editable s) {
				tv_delete_account.setVisibility(View.VISIBLE);
			}

		});

		mPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				tv_delete_password.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				tv_delete_password.setVisibility(View.GONE);
			}

			@Override
			public void afterTextChanged(Editable s) {
				tv_delete_password.setVisibility(View.VISIBLE);
			}

		});
	}

	/**
	 * The third-party intent is built up front. Only the taobao, qq and sina branches add a
	 * login_type extra and start it; every other branch ignores it.
	 */
	@Override
	public void onClick(View v) {
		Intent intetn = new Intent();
		Bundle bundle = new Bundle();
		intetn.setClass(LoginActivity.this, WebThirdLoginActivity.class);
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.tv_delete_content:
			mAccount.setText("");
			// The icon is hidden after the text is cleared so that the watcher's VISIBLE call does
			// not win.
			tv_delete_account.setVisibility(View.GONE);
			break;
		case R.id.tv_delete_password:
			mPassword.setText("");
			tv_delete_password.setVisibility(View.GONE);
			break;
		case R.id.login_commit:
			commit();
			break;
		case R.id.login_register:
			startActivity(new Intent(this, RegisterStep1Activity.class));
			break;
		case R.id.login_fwd:
			startActivity(new Intent(this, FwdActivity.class));
			break;
		case R.id.login_taobao:
			bundle.putString("login_type", "taobao");
			intetn.putExtras(bundle);
			startActivity(intetn);
			break;
		case R.id.login_qq:
			bundle.putString("login_type", "qq");
			intetn.putExtras(bundle);
			startActivity(intetn);
			break;
		case R.id.login_sina:
			bundle.putString("login_type", "sina");
			intetn.putExtras(bundle);
			startActivity(intetn);
			break;
		}
	}

	@Override
	public void overTime() {
		closePd();
	}

	/**
	 * A non-zero user id means a login has already been saved, for example by a third-party login
	 * or registration screen. In that case, coming back to this screen closes it right away.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (UserInfoUtil.getId() != 0) {
			onBackPressed();
		}
	}
}
