/*
 * Daily sign-in screen. onCreate shows the progress dialog and requests id 9 for today's sign-in
 * info, and tapping the commit button requests id 10 to sign in. Both go through LoadDataTask:
 * getResponse builds the request for the id, and onReceiveData updates the status text and button
 * label by response type. A SoundPool loaded in onCreate plays a sound after a successful sign-in
 * when the user's music flag is on.
 */
package com.dorratec.miandanba.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.PunchCardRequest;
import com.dorratec.miandanba.json.Request.SurePunchCardRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.PunchCardResponse;
import com.dorratec.miandanba.json.response.SurePunchCardResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 每日签到
 */
public class PunchCardActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {

	private TextView mText;// 今日签到状态
	private TextView mCommit;// 签到
	/** 签到成功的声音 */
	private SoundPool soundPool;
	/**
	 * Sound id returned by SoundPool.load and passed to play.
	 */
	private int music;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_punch_card);
		setTitleAndBackListener("每日签到", this);

		mText = (TextView) findViewById(R.id.punch_card_text);
		mCommit = (TextView) findViewById(R.id.punch_card_commit);
		mCommit.setOnClickListener(this);
		// Up to 10 simultaneous streams on the system audio stream; the sample is loaded once here
		// with priority 1.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = soundPool.load(this, R.raw.daka_result, 1);

		showPd();
		accessServer(9);
	}

	@Override
	public void accessServer(int ID) {
		LoadDataTask task = new LoadDataTask();
		task.execute(ID, this, this);
	}

	@Override
	public Object getResponse(int ID) {
		// Stays null for ids other than 9 and 10.
		Object result = null;
		switch (ID) {
		case 9:// 今日签到信息
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=getSignInfo",
					new PunchCardRequest(), 9);
			break;
		case 10:// 签到
			result = mJsonFactory.getData(
					"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=signIn",
					new SurePunchCardRequest(), 10);
			break;
		}
		return result;
	}

	@Override
	public void onReceiveData(Object response) {
		closePd();
		if (response instanceof PunchCardResponse) {
			PunchCardResponse pr = (PunchCardResponse) response;
			// 今天已签到时可得免单币为0
			if (pr.jifenbao > 0) {
				// For example, jifenbao 5 shows the "can get 5" text; 0 or a negative value goes
				// to the signed state instead.
				mText.setText("今日签到可获得" + pr.jifenbao + "个免单币");
				mCommit.setText("立即签到");
			} else {
				setSigned("今天已经签到过了，明天再来吧");
			}
		} else if (response instanceof SurePunchCardResponse) {
			SurePunchCardResponse sr = (SurePunchCardResponse) response;
			if (UserInfoUtil.getMusicFlag() == 1) {
				// Full volume on both channels, priority 0, no loop, normal playback rate.
				soundPool.play(music, 1, 1, 0, 0, 1);
			}
			setSigned("签到成功，获得" + sr.jifenbao + "个免单币");
		} else if (response instanceof BaseResponse) {
			BaseResponse br = (BaseResponse) response;
			if (StringUtil.isNotEmpty(br.msg)) {
				ToastUtil.show(this, br.msg);
			}
		}
	}

	/**
	 * Shared by the "already signed" and "just signed" paths: the given text goes to the status
	 * line, and the button label is fixed to the signed label.
	 */
	private void setSigned(String text) {
		mText.setText(text);
		mCommit.setText("今日已签到");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.punch_card_commit:
			// The progress text stays up during sign-in and is closed in onReceiveData or
			// overTime.
			showPd("正在签到...");
			accessServer(10);
			break;
		case R.id.title_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void overTime() {
		closePd();
	}
}
