/*
 * Shows the balance passed in the jifenbao extra along with the payee account and name, takes an
 * amount typed as digits, and submits a withdrawal request. Tapping apply parses the typed amount
 * into money and calls accessServer with flag 24. getResponse turns money into a JifenbaoRequest
 * for that flag. onReceiveData then closes the progress dialog, opens UseSuccessActivity on a
 * JifenbaoResponse and toasts any server message. The money field is shared by both steps, so the
 * typed amount overwrites the passed-in balance before the request is built.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.JifenbaoRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.JifenbaoResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UseJifenbaoActivity extends BaseActivity implements android.view.View.OnClickListener,AccessServerInterface{

	private TextView mMoney,mUseMoney,mAccount,mName,mCommit;
	public String ali_account;
	/**
	 * Holds the balance from the intent (0 if the extra is missing) until apply is tapped, then
	 * holds the amount typed by the user.
	 */
	public int money;
	public String name;
	public List<String> mlist=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrebatecash);
		setTitleAndBackListener("免单币提现申请",this);
		initviews();
      ali_account=getIntent().getStringExtra("account");
      name=getIntent().getStringExtra("ali_name");
      money=getIntent().getIntExtra("jifenbao", 0);
      mAccount.setText(ali_account);
      mName.setText(name);
      mMoney.setText(money+"个");
      mlist.add(String.valueOf(money));
      // When the balance isn't a multiple of ten, a rounded-down choice is added as well; for
      // example, 57 gives the entries "57" and "50".
      if(money%10!=0){
    	  mlist.add(String.valueOf((money/10)*10));
      }
      ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,mlist);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      mUseMoney.setVisibility(View.VISIBLE);
	}
	@Override
	public void accessServer(int flag) {
		LoadDataTask mLoadDataTask=new LoadDataTask();
		mLoadDataTask.execute(flag,this,this);
	}
	@Override
	public Object getResponse(int flag) {
		Object response = null;
		switch (flag) {
		// 24 is the only flag handled here; any other flag returns null.
		case 24:
			JifenbaoRequest request=new JifenbaoRequest(money);
			response=mJsonFactory.getData("http://www.rebate-portal.example/plugin.php?mod=mobile_app&act=api&m=User&a=subWithdrawJifenbao",request,24);
			break;
		default:
			break;
		}
		return response;
	}
	@Override
	public void onReceiveData(Object response) {
		closePd();
		if(response instanceof JifenbaoResponse){
			startActivity(new Intent(this, UseSuccessActivity.class));
			onBackPressed();
		}
		// Checked apart from the JifenbaoResponse branch, so a response of either kind still shows
		// its non-empty msg.
		if (response instanceof BaseResponse) {
			BaseResponse r = (BaseResponse) response;
			if (StringUtil.isNotEmpty(r.msg)) {
				ToastUtil.show(this, r.msg);
			}
		}

	}
	public void initviews(){
		mMoney=(TextView) findViewById(R.id.tv_myrebatecash_money);
		mUseMoney=(TextView) findViewById(R.id.tv_myrebatecash_amount);
		// Restricts typing in the amount field to the ten digits, so parseInt below only meets
		// empty or too-long input.
		mUseMoney.setKeyListener(new NumberKeyListener() {

			@Override
			public int getInputType() {
				return InputType.TYPE_CLASS_PHONE;
			}

			@Override
			protected char[] getAcceptedChars() {
				return new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' };
			}


        });
		mAccount=(TextView) findViewById(R.id.alipay_account);
		mName=(TextView) findViewById(R.id.payee_name);
		mCommit=(TextView) findViewById(R.id.bt_applyfor);
		TextView info=(TextView) findViewById(R.id.tv_myrebatecash_title);
		info.setText("您目前可以使用的免单币");
		mCommit.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.bt_applyfor:
			// The dialog is shown before validation, so each early return must close it again.
			showPd();
			if(StringUtil.isEmpty(mUseMoney.getText().toString())){
				closePd();
				ToastUtil.show(this, "请输入您要提取的现金数量！");
				return;
			}
			try {
				// Replaces the passed-in balance with the typed amount; getResponse reads money
				// when it builds the request.
				money=Integer.parseInt(mUseMoney.getText().toString());
			} catch (NumberFormatException e) {// 超出int的数量
				closePd();
				ToastUtil.show(this, "免单币不足");
				return;
			}
			accessServer(24);
			break;
		}
		
	}
	@Override
	public void overTime() {
		closePd();
		
	}

}
