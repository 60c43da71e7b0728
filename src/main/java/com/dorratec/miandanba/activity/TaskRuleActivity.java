/*
 * Shows the static task-rules layout under a titled bar; its only behaviour is returning when the
 * title's back button is tapped.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;

import com.dorratec.miandanba.R;

/**
 * 任务规则
 */
public class TaskRuleActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_rule);
		setTitleAndBackListener("任务规则", this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			onBackPressed();
		}
	}
}
