/*
 * Shows which account detail the user has bound, taken from the launching intent's mobile, ali or
 * email extras, with a hint on where to change it. It also sizes the back button to the screen
 * width.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

public class BindSuccessActivity extends BaseActivity implements View.OnClickListener{
	
	
	private TextView mInfo;
	private TextView mState;//提示：如果需要修改绑定手机号码，请登录我们网站的电脑版，在“会员中心->账户资料”处进行修改即可
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_success);
		setTitleAndBackListener("绑定成功",this);
		initviews();
		String mobile = getIntent().getStringExtra("mobile");
		String ali = getIntent().getStringExtra("ali");
		String email = getIntent().getStringExtra("email");
		
		// The three checks run in this order and each one overwrites both text views. If several
		// extras are non-empty, the last one, email, wins; if none are, the layout's own text
		// stays.
		if(mobile!=null&&!mobile.equals("")){
			mInfo.setText("你已经绑定手机"+mobile);
			mState.setText("提示：如果需要修改绑定手机号码，请登录我们网站的电脑版，在“会员中心->账户资料”处进行修改即可");
		}
		if(ali!=null&&!ali.equals("")){
			mInfo.setText("你已绑定收款支付宝："+ali);
			mState.setText("提示：如果需要修改绑定支付宝，请登录我们网站的电脑版，在“会员中心->账户资料”处进行修改即可");
		}
		
		if(email!=null&&!email.equals("")){
			mInfo.setText("你已绑定收款邮箱："+email);
			mState.setText("提示：如果需要修改绑定邮箱，请登录我们网站的电脑版，在“会员中心->账户资料”处进行修改即可");
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
		// The title-bar back and the in-page back button both just leave this screen.
		case R.id.bind_success_back:
			onBackPressed();
			break;
		
		default:
			break;
		}
	}
	
	public void initviews(){
		TextView back = (TextView)findViewById(R.id.bind_success_back);
		mInfo = (TextView)findViewById(R.id.bind_success_info);
		mState = (TextView)findViewById(R.id.bind_success_state);

		back.setOnClickListener(this);
		ViewGroup.LayoutParams params = back.getLayoutParams();
		// Keeps the button at a 100:676 height-to-width ratio of the UserInfoUtil width less 20dp.
		// For example, a width of 720 with 40px for 20dp gives 680*100/676, which the int cast
		// truncates to 100.
		params.height = (int) (100.0F * (UserInfoUtil.getWidth()-ImageUtil.dip2px(this, 20.0F)) / 676.0F);
		back.setLayoutParams(params);
		
	}
}
