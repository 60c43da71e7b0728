/*
 * Lets the user enter an Alipay account and payee name and submit them for binding, using request
 * ID 21 through LoadDataTask. onClick validates the input in sendInfo, shows the progress dialog
 * and calls accessServer. getResponse maps the ID to a request, and onReceiveData closes the
 * dialog and either opens BindSuccessActivity or shows the server's message. The "type" intent
 * extra decides whether the form is usable.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.CommitAlipayRequest;
import com.dorratec.miandanba.json.Request.PhoneCodeRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.CommitAlipayResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 绑定支付宝Activity
 */
public class BindAliActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface {

	private EditText mAccount;// 支付宝账号
	private EditText mName;// 姓名
	private LinearLayout mLin;

	public String account, name;
	/**
	 * Defaults to 1. An intent extra of 0 hides mLin in onCreate and makes sendInfo submit
	 * nothing.
	 */
	public int type = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_ali);
		setTitleAndBackListener("收款支付宝绑定", this);
		
		initviews();

		type = getIntent().getIntExtra("type", 1);
		if(type == 0){
			mLin.setVisibility(View.GONE);
		}
	}

	@Override
	public void accessServer(int ID) {
		// 通信
		LoadDataTask task = new LoadDataTask();
		// Hands the request ID and this activity to LoadDataTask; getResponse below turns the same
		// IDs into requests.
		task.execute(ID, this, this);
	}

	@Override
	public Object getResponse(int ID) {
		Object result = null;
		switch(ID){
		
		
		/****************** 绑定手机号获取验证码  *******************/	
			case 20:
				PhoneCodeRequest phoneCodeRequest = new PhoneCodeRequest();
				result = mJsonFactory.getData(
						"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=sendMobileAuthCode",
						phoneCodeRequest, 20);
				break;
			case 21:
				// Uses the account and name that sendInfo copied from the inputs just before
				// calling accessServer(21), with an empty middle argument.
				CommitAlipayRequest commitaliRequest = new CommitAlipayRequest(
						account, "", name);
				result = mJsonFactory.getData(
						"https://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=bindAlipay",
						commitaliRequest, 21);
				break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		// On a bind result, the returned account goes to the success page and this screen is
		// closed.
		if (response instanceof CommitAlipayResponse) {
			CommitAlipayResponse cr = (CommitAlipayResponse) response;
			Intent intent = new Intent(this,BindSuccessActivity.class);
			intent.putExtra("ali", cr.alipay_account);
			startActivity(intent);
			onBackPressed();
		}
		// This check is not an else branch, so a response that is also a BaseResponse with a
		// non-empty msg shows that msg after the success page opens.
		if(response instanceof BaseResponse){
			BaseResponse br = (BaseResponse)response;
			if(StringUtil.isNotEmpty(br.msg)){
				ToastUtil.show(this, br.msg);
			}
		}
	}

	public void initviews() {
		mAccount = (EditText) findViewById(R.id.bind_ali_account);
		mName = (EditText) findViewById(R.id.bind_ali_name);
		mLin = (LinearLayout) findViewById(R.id.bind_ali_lin);
		
		TextView mWebText = (TextView)findViewById(R.id.bind_ali_web);
		TextView mCommit = (TextView)findViewById(R.id.bind_ali_commit);
		
		mWebText.setOnClickListener(this);
		mCommit.setOnClickListener(this);
		
		ViewGroup.LayoutParams p = mCommit.getLayoutParams();
		// The button height is 100/676 of the usable width. For example, with getWidth() of 1080
		// and dip2px returning 60, (1080 − 60) × 100 / 676 ≈ 150.9, which is truncated to 150 px.
		p.height = (int) (100.0F * (UserInfoUtil.getWidth() - ImageUtil.dip2px(this, 20.0F)) / 676f);
		
		mCommit.setLayoutParams(p);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_ali_web:
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://member1.taobao.com/member/fresh/account_management.htm?spm=a1z08.2.0.0.U0WAvu"));
			startActivity(intent);
			break;
			
		case R.id.bind_ali_commit:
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
		// On timeout only the dialog is closed; no message is shown.
		closePd();
	}

	public void sendInfo() {// 提交绑定
		account = mAccount.getText().toString();
		name = mName.getText().toString();
		// Both fields must be non-empty. Otherwise one toast is shown for each empty field, so two
		// toasts appear if both are blank.
		if(type == 1){
			if (!StringUtil.isEmpty(account) && !StringUtil.isEmpty(name)) {
				showPd("正在发送...");
				accessServer(21);
			} else{
				if(StringUtil.isEmpty(account)){
					ToastUtil.show(this, "请输入您的支付宝账号");
				}
				if(StringUtil.isEmpty(name)){
					ToastUtil.show(this, "请输入收款人姓名");
				}
			}
		}
	}
	
}
