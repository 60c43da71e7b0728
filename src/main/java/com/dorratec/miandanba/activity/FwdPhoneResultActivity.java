/*
 * Drives the second step of phone-based password recovery: it shows the number a code was sent to,
 * runs a countdown that keeps the resend button disabled, and lets the user resend or submit a
 * six-digit code. A click calls accessServer with a service code, and getResponse builds and posts
 * the matching request (8 resends the code, 41 checks it). onReceiveData then acts on the result's
 * type. A code-check result opens SetPasswordActivity and closes this screen. The phone number
 * must arrive in the "phone" extra, because both requests are built from it.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.FwdPhoneRequest;
import com.dorratec.miandanba.json.Request.MobileCodeCheckRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.FwdPhoneResponse;
import com.dorratec.miandanba.json.response.MobileCodeCheckResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

public class FwdPhoneResultActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	private TextView mTitle;
	private EditText mCode;
	private TextView mSend, mCommit;
	/**
	 * code holds the last text read from the input box; phone is read once in onCreate and reused
	 * by every request.
	 */
	public String code, phone;
	/**
	 * Countdown that drives the resend button's label; it is started in onCreate and started again
	 * after each successful resend.
	 */
	private TimeCount time;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_result);
		setTitleAndBackListener("手机找回密码", this);
		initviews();
		phone = getIntent().getStringExtra("phone");
		mTitle.setText("验证码已发送至：" + phone);
		// 60000 ms in total with a tick every 1000 ms, so the label counts down about sixty times,
		// once per second, before onFinish re-enables resending.
		time = new TimeCount(60000, 1000);
		time.start();
		// The title already says a code was sent, so resending stays blocked until
		// TimeCount.onFinish makes the button clickable again.
		mSend.setClickable(false);
	}

	@Override
	public void accessServer(int flag) {
		LoadDataTask loaddatatask = new LoadDataTask();
		// The flag is the service code that getResponse switches on to pick the request.
		Object[] params = { flag, this, this };
		loaddatatask.execute(params);
	}

	@Override
	public Object getResponse(int serviceCode) {
		FwdPhoneRequest fwdRequest;
		MobileCodeCheckRequest checkrequest;
		Object baseResponse = null;
		String url;
		switch (serviceCode) {
		case 8:
			fwdRequest = new FwdPhoneRequest(phone, 1);
			url = "http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=sendMobileCode";
			baseResponse = mJsonFactory.getData(url, fwdRequest, 8);
			break;
		case 41:
			// The box is read again at request time, so the code that is checked is whatever the
			// box holds at that moment.
			code = mCode.getText().toString();
			checkrequest = new MobileCodeCheckRequest(phone, code);
			url = "http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=checkMobileCode";
			baseResponse = mJsonFactory.getData(url, checkrequest, 41);
			break;
		}
		return baseResponse;
	}

	@Override
	public void onReceiveData(Object result) {
		closePd();
		// These are separate ifs rather than else-ifs, so a result matching several types runs
		// every matching branch, including the toast at the end.
		if (result instanceof FwdPhoneResponse) {
			FwdPhoneResponse response = (FwdPhoneResponse) result;
			if (response.status == 1) {
				ToastUtil.show(this, response.msg);
				// Only status 1 restarts the countdown; any other status leaves the resend button
				// as it was.
				time.start();
			}
		}
		if (result instanceof MobileCodeCheckResponse) {
			code = mCode.getText().toString();
			Intent intent = new Intent(this, SetPasswordActivity.class);
			intent.putExtra("code", code);
			intent.putExtra("type", 2);
			// The phone number is passed under the "email" key together with type 2.
			intent.putExtra("email", phone);
			startActivity(intent);
			// Closes this screen after the next one is launched, so going back skips the code
			// step.
			onBackPressed();

		}
		if (result instanceof BaseResponse) {
			BaseResponse response = (BaseResponse) result;
			if (StringUtil.isNotEmpty(response.msg)) {
				ToastUtil.show(this, response.msg);
			}
		}

	}

	public void initviews() {
		mTitle = (TextView) findViewById(R.id.phone_result_title);
		mCode = (EditText) findViewById(R.id.phone_result_code);
		mSend = (TextView) findViewById(R.id.phone_result_send);
		mCommit = (TextView) findViewById(R.id.phone_result_commit);
		mSend.setOnClickListener(this);
		mCommit.setOnClickListener(this);
		mCommit.setText("提交验证码");
		ViewGroup.LayoutParams linearParams = mCommit.getLayoutParams();
		// The height is 100/676 of the screen width minus 20dp. For example, a width of 1080 px at
		// density 3 gives (1080 - 60) * 100 / 676 ≈ 150.9, so 150 px; both buttons get the same
		// height.
		float h = 100.0f * (UserInfoUtil.getWidth() - ImageUtil.dip2px(this, 20.0f)) / 676f;
		linearParams.height = (int) h;
		mCommit.setLayoutParams(linearParams);
		ViewGroup.LayoutParams pa = mSend.getLayoutParams();
		pa.height = (int) h;
		mSend.setLayoutParams(pa);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.phone_result_send:
			// The progress dialog is closed by onReceiveData or overTime; the button is disabled
			// until the countdown finishes.
			showPd("正在发送...");
			accessServer(8);
			mSend.setClickable(false);
			break;
		case R.id.phone_result_commit:
			code = mCode.getText().toString();
			// Only input of exactly six characters is sent; anything else shows an error and
			// clears the box.
			if (code == null || code.equals("") || code.length() != 6) {
				Toast.makeText(this, "你输入有误！", Toast.LENGTH_SHORT).show();
				mCode.setText("");
			} else {
				accessServer(41);
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void overTime() {
		// Called when a request times out; it only hides the progress dialog.
		closePd();
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Runs when the countdown ends: it restores the label and makes resending possible again.
		 */
		@Override
		public void onFinish() {// 计时完毕
			mSend.setText("重新获取验证码");
			mSend.setClickable(true);
			mSend.setTextColor(Color.parseColor("#ffffff"));
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程
			// Shows the remaining whole seconds, using integer division of the milliseconds left.
			mSend.setText("等待获取（" + millisUntilFinished / 1000 + "秒）");
		}
	}

}
