/*
 * Lets the user type a new password twice and sends it to the modifyPassword endpoint, along with
 * the code, type and email from the launching Intent. A tap on commit runs sendCode, which checks
 * both entries, shows a progress dialog and calls accessServer(19). LoadDataTask then calls back
 * getResponse(19) to build and send the request, and afterwards onReceiveData or overTime, both of
 * which close the dialog.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.EmaillCodeRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.EmaillCodeResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 设置密码 
 * 
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener,AccessServerInterface{

	private EditText mPassword1;
	private EditText mPassword2;
	/**
	 * code, type and email come from the launching Intent in onCreate, and type falls back to 0
	 * when the extra is missing; first and second are set by sendCode and read back by getResponse
	 * when it builds the request.
	 */
	public String code;
	public int type;
	public String first;
	public String second;
	public String email;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		setTitleAndBackListener("设置密码", this);
		initviews();
		code = getIntent().getStringExtra("code");
		type = getIntent().getIntExtra("type", 0);
		email= getIntent().getStringExtra("email");
	}
	@Override
	public Object getResponse(int taskType) {
		Object object = null;
		switch (taskType) {
		case 19:
			String URLstr = "https://www.freeorder.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=modifyPassword";
			// Besides the form values, the request carries the SIM subscriber ID from getSIMS and
			// the client id from UserInfoUtil.
			EmaillCodeRequest request = new EmaillCodeRequest(type,code,first,second,email,getSIMS(),UserInfoUtil.getClientid());
			object = mJsonFactory.getData(URLstr, request,19);
			break;
		}
		return object;
	}
	@Override
	public void accessServer(int taskType) {
		LoadDataTask task = new LoadDataTask();
		task.execute(taskType,this,this);
	}
	@Override
	public void onReceiveData(Object o) {
		closePd();
		// The two checks are independent, so an object that matches both gets the success toast
		// and the back navigation, and then its msg toast as well.
		if(o instanceof EmaillCodeResponse){
			ToastUtil.show(this, "密码修改成功！");
			onBackPressed();
		}
		if(o instanceof BaseResponse){
			BaseResponse response = (BaseResponse) o;
			if(StringUtil.isNotEmpty(response.msg)){
				ToastUtil.show(this, response.msg);
			}
		}
	}
	@Override
	public void overTime() {
		closePd();
	}
	
	//获取sims卡数据 
		public String getSIMS(){
			return ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getSubscriberId();
		}
		
		public void initviews(){
			mPassword1 = ((EditText)findViewById(R.id.set_password1));
			mPassword2 = ((EditText)findViewById(R.id.set_password2));
			TextView button = (TextView)findViewById(R.id.set_passwords_commit);
			ViewGroup.LayoutParams params = button.getLayoutParams();
			// Gives the button a fixed 676:100 width-to-height ratio, based on the screen width
			// minus a 20dp margin; for example, a 1080px width with a 60px margin gives
			// (1080-60)*100/676 = 150px.
			params.height = (int) ((UserInfoUtil.getWidth()-ImageUtil.dip2px(this, 20))*100/676f);
			button.setLayoutParams(params);
			button.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.title_back:
				onBackPressed();
				break;
			case R.id.set_passwords_commit:
				sendCode();
				break;
			default:
				break;
			}
		}

		public void sendCode() {
			first = mPassword1.getText().toString();
			second = mPassword2.getText().toString();
			if(!StringUtil.isEmpty(first)&&!StringUtil.isEmpty(second)){
				// Accepts only identical entries of 6 to 20 characters inclusive; both failure
				// branches show the same toast and send nothing.
				if(first.equals(second)&&first.length()>=6&&first.length()<=20){
					showPd("正在发送...");
					accessServer(19);
				}else{
					ToastUtil.show(this, "请核实两次密码的是否一致或长度满足要求！");
				}
			}else{
				ToastUtil.show(this, "请核实两次密码的是否一致或长度满足要求！");
			}
		}

}
