/*
 * Two-step email binding. Tapping send checks the address, locks the send button behind a
 * 60-second TimeCount and requests a code with ID 7. Tapping commit in sendInfo checks that the
 * field still holds that same address and that a six-digit code was entered, then submits with ID
 * 39. onReceiveData opens BindSuccessActivity on a bind result or toasts the server's msg, and
 * onDestroy cancels the timer.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.EmailBindRequest;
import com.dorratec.miandanba.json.Request.FwdEamilRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.EmailBindResponse;
import com.dorratec.miandanba.json.response.FwdEamilResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 邮箱绑定
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {

	private EditText mEmail;//邮箱
	
	private EditText mCode;//验证码
	private TextView mSend;//发送验证码
	
	private TextView mCommit;//提交

	public String email,code;
	/**
	 * Created in onCreate and started on each accepted send tap; it re-enables mSend when it
	 * finishes.
	 */
	private TimeCount time;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_email);
		setTitleAndBackListener("邮箱绑定", this);
		
		initviews();
		
		// Total 60000 ms ticking every 1000 ms, so the label counts down from about 59 seconds.
		time = new TimeCount(60000, 1000);
	}

	@Override
	public void accessServer(int ID) {
		// 通信
		LoadDataTask task = new LoadDataTask();
		task.execute(ID, this, this);
	}

	@Override
	public Object getResponse(int ID) {
		Object result = null;
		switch(ID){
		
		/****************** 绑定邮箱获取验证码  *******************/
			case 7:
				// email here is the address captured at the send tap, not the current text of the
				// field.
				FwdEamilRequest fwdEamilRequest = new FwdEamilRequest(email, 2);
				result = mJsonFactory.getData(
						"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=sendEmailCode",
						fwdEamilRequest, 7);
				break;
			case 39:
				EmailBindRequest emailBindRequest = new EmailBindRequest(
						email, code);
				result = mJsonFactory.getData(
						"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=bindEmail",
						emailBindRequest, 39);
				break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		// A code-sent response only closes the dialog; the countdown keeps running.
		if (response instanceof FwdEamilResponse) {
		} else if (response instanceof EmailBindResponse) {
			Intent intent = new Intent(this, BindSuccessActivity.class);
			intent.putExtra("email", email);
			startActivity(intent);
			onBackPressed();
		} else if(response instanceof BaseResponse){
			BaseResponse br = (BaseResponse)response;
			if(StringUtil.isNotEmpty(br.msg)){
				ToastUtil.show(this, br.msg);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_email_send:
			email = mEmail.getText().toString();
			// An invalid address leaves the button clickable and starts no timer or request.
			if(email == null || !StringUtil.isEmail(email)){
				ToastUtil.show(this, "邮箱格式不正确");
			}else{
				// The button stays disabled until TimeCount.onFinish, which blocks repeat code
				// requests within 60 seconds.
				mSend.setClickable(false);
				time.start();
				accessServer(7);
			}
			break;
			
		case R.id.bind_email_commit:
			sendInfo();
			break;
			
		case R.id.title_back:
			onBackPressed();
			break;
			
		default:
			break;
		}
	}

	public void initviews() {
		mEmail = (EditText) findViewById(R.id.bind_email_num);
		mCode = (EditText) findViewById(R.id.bind_email_code);
		mCommit = (TextView)findViewById(R.id.bind_email_commit);
		mSend = (TextView)findViewById(R.id.bind_email_send);
		mSend.setOnClickListener(this);
		mCommit.setOnClickListener(this);
		
		LinearLayout mLin = (LinearLayout)findViewById(R.id.bind_email_lin);
		
		ViewGroup.LayoutParams p = mCommit.getLayoutParams();
		p.height = (int) (100.0F * (UserInfoUtil.getWidth() - ImageUtil.dip2px(this, 20.0F)) / 676f);
		mCommit.setLayoutParams(p);
		
		// Measures the row with unspecified bounds so that its natural height is known before
		// layout. The send button is then given that height to match the row.
		mLin.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
		ViewGroup.LayoutParams p2 = mSend.getLayoutParams();
		p2.height = mLin.getMeasuredHeight();
		
		mSend.setLayoutParams(p2);
		
		// Only the digits 0–9 are accepted from key input, which matches the six-digit length
		// check in sendInfo.
		mCode.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
          
            @Override
            public char[] getAcceptedChars() {
                return new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
            }});
	}

	@Override
	public void overTime() {
		closePd();
	}

	public void sendInfo() {// 提交绑定
		String v_email = mEmail.getText().toString();
		code = mCode.getText().toString();
		// An empty email means no code has been requested yet in this screen, because the field is
		// only filled by an accepted send tap.
		if(StringUtil.isEmpty(email) || StringUtil.isEmpty(code)){
			if(StringUtil.isEmpty(email)){
				ToastUtil.show(this, "请输入您的邮箱");
			}
			
			if(StringUtil.isEmpty(code)){
				ToastUtil.show(this, "请输入您收到的验证码");
			}
			
		}else{
			// If the user requested a code for one address and then edited the field, the bind is
			// refused with a prompt to confirm the email.
			if(v_email.equals(email)){
				if(!StringUtil.isEmpty(code) && code.length() == 6){
					showPd("正在提交...");
					accessServer(39);
				}else {
					ToastUtil.show(this, "验证码长度为六位");
				}
			}else{
				ToastUtil.show(this, "请确认您的邮箱");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from updating mSend after the activity is destroyed.
		time.cancel();
	}
	
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕
			mSend.setText("重新获取验证码");
			mSend.setClickable(true);
			mSend.setTextColor(Color.parseColor("#ffffff"));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates. For example, 59999 ms left shows as 59 seconds.
			mSend.setText("等待获取（" + millisUntilFinished / 1000 + "秒）");
		}
	}
}
