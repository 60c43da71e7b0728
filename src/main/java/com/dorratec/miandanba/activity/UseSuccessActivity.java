/*
 * Confirmation screen for a submitted withdrawal: it sets fixed success text, sizes its back
 * button from the screen width, and lets both that button and the title back button close the
 * screen.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

public class UseSuccessActivity extends BaseActivity implements View.OnClickListener {

	private TextView mInfo, mState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_success);
		setTitleAndBackListener("申请提现成功", this);
		initviews();
		mInfo.setText("您的提现申请已经成功提交");
		mState.setText("我们将在1-3个工作日打款到您的账户");
	}

	@Override
	public void onClick(View v) {
		// Other ids return without doing anything; both back ids fall through to the single
		// onBackPressed call below.
		switch (v.getId()) {
		default:
			return;
		case R.id.bind_success_back:
		case R.id.title_back:
		}
		onBackPressed();
	}

	public void initviews() {
		TextView backView = (TextView) findViewById(R.id.bind_success_back);
		mInfo = ((TextView) findViewById(R.id.bind_success_info));
		mState = ((TextView) findViewById(R.id.bind_success_state));
		backView.setOnClickListener(this);
		backView.setText("返回我的账户");
		ViewGroup.LayoutParams layoutParams = backView.getLayoutParams();
		// Height scales with the screen width minus 20dp at a ratio of 100/676; for example, width
		// 1080 with 20dp = 60px gives 100*1020/676 = 150 after the int cast.
		layoutParams.height = ((int) (100.0F * (UserInfoUtil.getWidth() - ImageUtil.dip2px(this, 20.0F)) / 676.0F));
		backView.setLayoutParams(layoutParams);
	}

}
