/*
 * Phone binding screen: the user enters a number, sendInfo checks it, shows the progress dialog
 * and submits it with request ID 22 through LoadDataTask. getResponse maps each ID to its request,
 * and onReceiveData closes the dialog and either opens BindSuccessActivity with the number or
 * toasts the server's msg. Back navigation and commit share the activity's single click listener.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.CommitPhoneRequest;
import com.dorratec.miandanba.json.Request.FwdPhoneRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.CommitPhoneResponse;
import com.dorratec.miandanba.json.response.FwdPhoneResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 手机绑定Activity
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {

	private EditText mPhone;// 手机
	
	private TextView mCommit;//提交

	/**
	 * phone is filled by sendInfo just before the request is made, and getResponse reads it from
	 * here.
	 */
	public String phone,code;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		setTitleAndBackListener("手机绑定", this);
		
		initviews();
	}

	@Override
	public void accessServer(int ID) {
		// 通信
		LoadDataTask task = new LoadDataTask();
		// The activity is passed as the callback target; getResponse below builds the request for
		// each ID.
		task.execute(ID, this, this);
	}

	@Override
	public Object getResponse(int ID) {
		Object result = null;
		switch (ID) {

		/******************发送绑定手机验证码 *****************/ 
			case 8:
				FwdPhoneRequest fwdPhoneRequest = new FwdPhoneRequest(phone, 2);
				result = mJsonFactory.getData(
						"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=sendMobileCode",
						fwdPhoneRequest, 8);
				break;
	
			case 22:
				// Built from the phone field that sendInfo set and the code field.
				CommitPhoneRequest commitPhoneRequest = new CommitPhoneRequest(
						phone, code);
				result = mJsonFactory.getData(
						"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=bindMobile",
						commitPhoneRequest, 22);
				break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		// The branches are exclusive: a send-code result only closes the dialog, a bind result
		// opens the success page with the number and closes this screen, and other responses toast
		// a non-empty msg.
		if (response instanceof FwdPhoneResponse) {
		}else if (response instanceof CommitPhoneResponse) {
			Intent intent = new Intent(this, BindSuccessActivity.class);
			intent.putExtra("mobile", phone);
			startActivity(intent);
			onBackPressed();
		}else if(response instanceof BaseResponse){
			BaseResponse br = (BaseResponse)response;
			if(StringUtil.isNotEmpty(br.msg)){
				ToastUtil.show(this, br.msg);
			}
		}

	}

	public void initviews() {
		mPhone = (EditText) findViewById(R.id.bind_phone_num);
		
		mCommit = (TextView) findViewById(R.id.bind_phone_commit);
		mCommit.setOnClickListener(this);
		
		LinearLayout mLin = (LinearLayout) findViewById(R.id.bind_phone_lin);

		ViewGroup.LayoutParams p = mCommit.getLayoutParams();
		// Same sizing as the other bind screens: 100/676 of the screen width minus dip2px(20); a
		// width of 1080 with a 60 px margin gives 150 px.
		p.height = (int) (100.0F * (UserInfoUtil.getWidth() - ImageUtil.dip2px(this, 20.0F)) / 676f);
		mCommit.setLayoutParams(p);
		
		mLin.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.bind_phone_commit:
			sendInfo();
			break;
			
		case R.id.title_back:
			onBackPressed();
			break;
			
		default:
			break;
		}
	}

	@Override
	public void overTime() {
		// A timeout only hides the dialog, so the user may retry by tapping commit again.
		closePd();
	}

	public void sendInfo() {// 发送
		phone = mPhone.getText().toString();
		if(StringUtil.isNotEmpty(phone)){
			// Only the length is checked, so any 11-character entry is submitted; shorter or
			// longer input gets a prompt to check the number.
			if(phone.length() == 11){
				showPd("正在提交...");
				accessServer(22);
			}else{
				ToastUtil.show(this, "请确认您的手机号码");
			}
		}else{
			ToastUtil.show(this, "请输入您的手机号码");
		}
	}

}
