/*
 * Shows the account's bound phone, email and payout account, and opens the matching bind screen
 * when one of the three rows is tapped. onResume shows the progress dialog and calls
 * accessServer(18), which hands the id and this activity to LoadDataTask. getResponse builds the
 * request for that id, and onReceiveData fills the rows or toasts the server message. The views
 * are looked up in onCreate, which runs before onResume, so the rows exist when the first result
 * arrives.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MySettingRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.MySettingResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

/**
 * 安全设置：绑定的手机、邮箱和收款支付宝
 */
public class MySettingActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	/**
	 * Each row is both a display field and a click target; its text is replaced on every refresh.
	 */
	private TextView mPhone, mEmail, mAli;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_setting);
		setTitleAndBackListener("安全设置", this);
		mPhone = (TextView) findViewById(R.id.my_setting_phone);
		mEmail = (TextView) findViewById(R.id.my_setting_email);
		mAli = (TextView) findViewById(R.id.my_setting_ali);
		mPhone.setOnClickListener(this);
		mEmail.setOnClickListener(this);
		mAli.setOnClickListener(this);
	}

	@Override
	public void accessServer(int action) {
		LoadDataTask task = new LoadDataTask();
		task.execute(action, this, this);
	}

	@Override
	public Object getResponse(int action) {
		// Stays null for any id other than 18, so only that id produces a request.
		Object object = null;
		// 账户安全设置信息
		if (action == 18) {
			MySettingRequest settingRequest = new MySettingRequest();
			object = mJsonFactory.getData("http://www.shop-app.example/plugin.php?mod=mobile_app&act=api&m=User&a=getSecurityInfo",
					settingRequest, 18);
		}
		return object;
	}

	@Override
	public void onReceiveData(Object jrm) {
		closePd();
		// The specific response type is tested before BaseResponse, so the generic message branch
		// only sees other response objects.
		if (jrm instanceof MySettingResponse) {
			MySettingResponse mur = (MySettingResponse) jrm;
			// A flag of 1 shows the bound value; any other value, including 0, shows the not-bound
			// text.
			mPhone.setText("手机绑定：" + (mur.is_validate_mobile == 1 ? mur.mobile : "未绑定"));
			mEmail.setText("邮箱绑定：" + (mur.is_validate_email == 1 ? mur.email : "未绑定"));
			// The payout account is read as the card_id member of the alipay JSON object, not as a
			// plain field.
			mAli.setText("收款支付宝：" + (mur.is_validate_account == 1 ? mur.alipay.get("card_id").getAsString() : "未绑定"));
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
		case R.id.my_setting_phone:
			startActivity(new Intent(this, BindPhoneActivity.class));
			break;
		case R.id.my_setting_email:
			startActivity(new Intent(this, BindEmailActivity.class));
			break;
		case R.id.my_setting_ali:
			startActivity(new Intent(this, BindAliActivity.class));
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 绑定后回到此页刷新
		showPd();
		accessServer(18);
	}

	@Override
	public void overTime() {
		// Only the progress dialog is closed; the rows keep their previous text.
		closePd();
	}
}
