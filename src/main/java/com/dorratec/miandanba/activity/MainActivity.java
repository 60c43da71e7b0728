/*
 * Hosts the app's main screen: a SlidingMenu with MenuFragment in its left frame and HomeFragment
 * in its center frame. onCreate enables the push agent, then adds or removes the "notify_on" tag
 * on a background task, based on the saved notification flag. Back presses go through ExitApp. A
 * second press within 1500 ms sends an "ExitApp" broadcast and finishes the activity.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.fragment.HomeFragment;
import com.dorratec.miandanba.fragment.MenuFragment;
import com.dorratec.miandanba.ui.view.SlidingMenu;
import com.dorratec.miandanba.util.UserInfoUtil;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	private long mTime;
	private SlidingMenu mSlidingMenu;
	private PushAgent mPushAgent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mSlidingMenu = (SlidingMenu) findViewById(R.id.main_sliding);
		mSlidingMenu.setLeftView(getLayoutInflater().inflate(
				R.layout.left_frame, null));
		mSlidingMenu.setCenterView(getLayoutInflater().inflate(
				R.layout.center_frame, null));
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.left_frame, new MenuFragment());
		transaction.replace(R.id.center_frame, new HomeFragment());
		// With commitAllowingStateLoss, committing after the state has been saved does not throw,
		// but the fragment swap may be lost on restore.
		transaction.commitAllowingStateLoss();

		mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.enable();
		if (UserInfoUtil.getNotifyFlag() == 1) {
			new AddTagTask("notify_on").execute();
		} else {
			new DelTagTask("notify_on").execute();
		}
	}

	@Override
	public void onBackPressed() {
		ExitApp();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	/**
	 * mTime starts at 0, so the first press always shows the toast. For example, if the first
	 * press is at time t and the second at t+1000, the gap of 1000 is not over 1500, so the app
	 * exits. If the second press is at t+2000 instead, the toast shows again and the clock
	 * restarts.
	 */
	private void ExitApp() {
		if (System.currentTimeMillis() - mTime > 1500) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mTime = System.currentTimeMillis();
		} else {
			Intent intent = new Intent();
			intent.setAction("ExitApp");
			sendBroadcast(intent);
			super.finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * The tag call runs in doInBackground, off the main thread. Any exception turns into the
	 * result "Fail" instead of crashing.
	 */
	class AddTagTask extends AsyncTask<Void, Void, String> {

		String tagString;

		public AddTagTask(String tag) {
			this.tagString = tag;
		}

		@Override
		protected String doInBackground(Void... params) {
			String result;
			try {
				TagManager.Result res = mPushAgent.getTagManager().add(
						tagString);
				result = res.toString();
			} catch (Exception e) {
				e.printStackTrace();
				result = "Fail";
			}
			return result;
		}
	}

	class DelTagTask extends AsyncTask<Void, Void, String> {

		String tagString;

		public DelTagTask(String tag) {
			this.tagString = tag;
		}

		@Override
		protected String doInBackground(Void... params) {
			String result;
			try {
				TagManager.Result res = mPushAgent.getTagManager().delete(
						tagString);
				result = res.toString();
			} catch (Exception e) {
				e.printStackTrace();
				result = "Fail";
			}
			return result;
		}
	}

	public void showCenter() {
		mSlidingMenu.showContextMenu();
	}

	public void showLeft() {
		mSlidingMenu.showLeftView();
	}
}
