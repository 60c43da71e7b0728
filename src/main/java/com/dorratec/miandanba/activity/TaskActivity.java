/*
 * Shows the task rebate screen. Back returns, and the rule button opens TaskRuleActivity and then
 * finishes this screen, which removes it from the back stack.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorratec.miandanba.R;

public class TaskActivity extends BaseActivity implements View.OnClickListener {
	private Button rule;
	private LinearLayout task_begin;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task);
		setTitleAndBackListener("任务返利", this);
		initviews();
	}
	
	private void initviews() {
		rule = (Button) findViewById(R.id.bt_task_rule);
		task_begin = (LinearLayout) findViewById(R.id.ll_task_begin);
		rule.setOnClickListener(this);
		task_begin.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.bt_task_rule:
			startActivity((new Intent(TaskActivity.this,TaskRuleActivity.class)));
			finish();
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
