/*
 * Recovers a password through a phone code or an email code. The phone path sends code 8 and, once
 * the response has status 1, hands the number to FwdPhoneResultActivity. The email path sends code
 * 7; the first successful send swaps the screen to a code-entry layout where the code can be sent
 * again, and the emailed page can be opened with web_url. Code 42 checks a six-character email
 * code and then moves to SetPasswordActivity. The fields phone, email and code are set in onClick
 * before each request, because getResponse reads them.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.EmailCodeCheckRequest;
import com.dorratec.miandanba.json.Request.FwdEamilRequest;
import com.dorratec.miandanba.json.Request.FwdPhoneRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.EmailCodeCheckResponse;
import com.dorratec.miandanba.json.response.FwdEamilResponse;
import com.dorratec.miandanba.json.response.FwdPhoneResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

/**
 * 找回密码：手机或邮箱接收验证码
 */
public class FwdActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	private EditText mPhone, mEmail;
	/**
	 * Stays null until showEmailResult runs. onReceiveData uses that null to tell a first email
	 * send from a resend.
	 */
	private EditText mCode;// 邮箱验证码，发送邮件后才有
	/**
	 * web_url comes from the email-send response and is passed to EmailWebActivity.
	 */
	public String phone, email, code, web_url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fwd);
		setTitleAndBackListener("找回密码", this);
		mPhone = (EditText) findViewById(R.id.fwd_phone);
		mEmail = (EditText) findViewById(R.id.fwd_eamil);
		findViewById(R.id.fwd_phone_commit).setOnClickListener(this);
		findViewById(R.id.fwd_email_commit).setOnClickListener(this);
	}

	@Override
	public void accessServer(int flag) {
		LoadDataTask task = new LoadDataTask();
		task.execute(flag, this, this);
	}

	/**
	 * Code 8 sends the phone code, code 7 sends the email code and code 42 checks the email code.
	 * Any other code returns null.
	 */
	@Override
	public Object getResponse(int serviceCode) {
		Object result = null;
		switch (serviceCode) {
		// 发送手机验证码
		case 8:
			FwdPhoneRequest phoneRequest = new FwdPhoneRequest(phone, 1);
			result = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=sendMobileCode",
					phoneRequest, 8);
			break;
		// 发送邮箱验证码
		case 7:
			FwdEamilRequest emailRequest = new FwdEamilRequest(email, 1);
			result = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=sendEmailCode",
					emailRequest, 7);
			break;
		// 验证邮箱验证码
		case 42:
			EmailCodeCheckRequest checkRequest = new EmailCodeCheckRequest(email, code);
			result = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=checkEmailCode",
					checkRequest, 42);
			break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object result) {
		closePd();
		// A FwdPhoneResponse whose status is not 1 skips this branch and falls through to the
		// later type checks.
		if (result instanceof FwdPhoneResponse && ((FwdPhoneResponse) result).status == 1) {
			Intent intent = new Intent(this, FwdPhoneResultActivity.class);
			intent.putExtra("phone", phone);
			startActivity(intent);
			// The recovery screen is left after the next screen starts, so going back does not
			// return to it.
			onBackPressed();
		} else if (result instanceof FwdEamilResponse) {
			web_url = ((FwdEamilResponse) result).email_goto_url;
			// On the first send the layout is swapped; on a resend only a toast is shown.
			if (mCode == null) {
				showEmailResult();
			} else {
				ToastUtil.show(this, "验证码已重新发送");
			}
		} else if (result instanceof EmailCodeCheckResponse) {
			Intent intent = new Intent(this, SetPasswordActivity.class);
			intent.putExtra("code", code);
			// Besides the code, type 1 and the email address are passed to SetPasswordActivity.
			intent.putExtra("type", 1);
			intent.putExtra("email", email);
			startActivity(intent);
			onBackPressed();
		} else if (result instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) result;
			if (StringUtil.isNotEmpty(response.msg)) {
				ToastUtil.show(this, response.msg);
			}
		}
	}

	/** 邮件已发送：换成填写邮箱验证码的界面 */
	private void showEmailResult() {
		// Replaces the whole content view, so the phone and email inputs are no longer shown. The
		// new buttons get this activity as their click listener.
		setContentView(R.layout.activity_email_result);
		setTitleAndBackListener("邮箱找回密码", this);
		((TextView) findViewById(R.id.email_result_title)).setText("验证码已发送至：" + email);
		mCode = (EditText) findViewById(R.id.email_result_code);
		findViewById(R.id.email_result_web).setOnClickListener(this);
		findViewById(R.id.email_result_send).setOnClickListener(this);
		findViewById(R.id.email_result_commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.fwd_phone_commit:
			// The text is not trimmed, and the only check is an exact length of 11 characters.
			phone = mPhone.getText().toString();
			if (phone.length() == 11) {
				showPd("正在发送...");
				accessServer(8);
			} else {
				ToastUtil.show(this, "请确认您的手机号码");
			}
			break;
		case R.id.fwd_email_commit:
			email = mEmail.getText().toString();
			if (StringUtil.isEmail(email)) {
				showPd("正在发送...");
				accessServer(7);
			} else {
				ToastUtil.show(this, "邮箱格式不正确");
			}
			break;
		case R.id.email_result_web:
			Intent intent = new Intent(this, EmailWebActivity.class);
			intent.putExtra("web_url", web_url);
			startActivity(intent);
			break;
		case R.id.email_result_send:
			// Sends again to the stored email with no format check, since that address was already
			// validated before the first send.
			showPd("正在发送...");
			accessServer(7);
			break;
		case R.id.email_result_commit:
			code = mCode.getText().toString();
			// Only the length is checked here, and it must be exactly six characters.
			if (code.length() == 6) {
				showPd("正在验证...");
				accessServer(42);
			} else {
				ToastUtil.show(this, "验证码长度为六位");
			}
			break;
		}
	}

	@Override
	public void overTime() {
		closePd();
	}
}
