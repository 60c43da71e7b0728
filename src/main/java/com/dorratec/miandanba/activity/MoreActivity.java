/*
 * A settings screen that links to about, feedback and cache cleaning, checks for updates and keeps
 * two toggles. The music toggle only stores a flag. The notify toggle stores a flag, sets status,
 * adds or deletes the "notify_on" push tag on a background task, and sends request type 38 to
 * report the choice. The update check sends the app version as request type 3. onReceiveData then
 * shows an expiry dialog, an update dialog or an "up to date" toast, and confirming an update
 * opens UpdateManager's download dialog with the stored download URL.
 */
package com.dorratec.miandanba.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.IsUpdateRequest;
import com.dorratec.miandanba.json.Request.NotifySwitchRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.IsUpdateResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.ui.view.ToggleButton;
import com.dorratec.miandanba.util.DataCleanManager;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UpdateManager;
import com.dorratec.miandanba.util.UserInfoUtil;

@SuppressLint("NewApi")
public class MoreActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface {
	/** 当前版本 **/
	private String version;
	/** 下载的地址 **/
	private String downloadUrl;
	/** 软件更新类 **/
	private UpdateManager updateManager;
	/** 加载动画 **/
	private ProgressDialog pd;
	private ToggleButton music_btn;
	private ToggleButton notify_btn;
	private PushAgent mPushAgent;
	/**
	 * Notify state sent with request 38: 1 for on, 0 for off; the toggle handler sets it before
	 * calling accessServer(38).
	 */
	private int status;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		setTitleAndBackListener("更多", this);
		findViewById(R.id.more_about).setOnClickListener(this);
		findViewById(R.id.more_assess).setOnClickListener(this);
		findViewById(R.id.more_clean).setOnClickListener(this);
		findViewById(R.id.more_feedback).setOnClickListener(this);
		findViewById(R.id.more_update).setOnClickListener(this);
		music_btn = (ToggleButton) findViewById(R.id.music_btn);
		// A stored flag of 1 means on; any other value shows the toggle off.
		if (UserInfoUtil.getMusicFlag() == 1) {
			music_btn.setToggleOn();
		} else {
			music_btn.setToggleOff();
		}
		music_btn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

			@Override
			public void onToggle(boolean on) {
				if (on) {
					// Stored as 1 for on and 2 for off.
					UserInfoUtil.saveMusicFlag(1);
				} else {
					UserInfoUtil.saveMusicFlag(2);
				}
			}
		});
		// 初始化友盟消息类
		mPushAgent = PushAgent.getInstance(getApplicationContext());
		notify_btn = (ToggleButton) findViewById(R.id.notify_btn);
		if (UserInfoUtil.getNotifyFlag() == 1) {
			notify_btn.setToggleOn();
		} else {
			notify_btn.setToggleOff();
		}
		notify_btn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

			@Override
			public void onToggle(boolean on) {
				if (on) {
					UserInfoUtil.saveNotifyFlag(1);
					status = 1;
					// The tag task runs on its own thread, and request 38 is sent right after
					// without waiting for it.
					new AddTagTask("notify_on").execute();
				} else {
					UserInfoUtil.saveNotifyFlag(2);
					status = 0;
					new DelTagTask("notify_on").execute();
				}
				accessServer(38);
			}
		});
		pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage("正在检测...");
	}

	/**
	 * 方法描述：请求网络
	 */
	@Override
	public void accessServer(int type) {
		new LoadDataTask().execute(type, this, this);
	}

	/**
	 * 方法描述：获取返回对象
	 */
	@Override
	public Object getResponse(int type) {
		Object response = null;
		switch (type) {
		case 3:
			// version is filled in onClick just before accessServer(3), from the installed app
			// version.
			IsUpdateRequest request = new IsUpdateRequest(version);
			response = mJsonFactory.getData("http://www.shopcompare.example/service/api.php?m=More&a=checkUpgrade", request,
					3);
			break;
		case 38:
			NotifySwitchRequest request2 = new NotifySwitchRequest(status);
			response = mJsonFactory.getData("http://www.freebuy.example/plugin.php?mod=mobile_app&act=api&m=More&a=filterOrderNotify",
					request2, 38);
			break;
		}
		return response;
	}

	/**
	 * 方法描述：接收数据的回调方法
	 */
	@Override
	public void onReceiveData(Object data) {
		// Closes the progress dialog before looking at any response.
		closePd();
		if (data instanceof IsUpdateResponse) {
			IsUpdateResponse mResponse = (IsUpdateResponse) data;
			downloadUrl = mResponse.download;
			// The server marks an expired version with the string "expired"; that gives the type 3
			// dialog, which recommends installing another app.
			if ("expired".equals(mResponse.version)) {
				getUpdateDialog("版本已到期，请续费！\n推荐给您安装示例购物APP,更快捷,更方便！网购省钱没得比！", 3);
			} else if (StringUtil.isNotEmpty(downloadUrl)
					&& UserInfoUtil.getUpdate() == 0) {
				getUpdateDialog("发现新版，是否更新到新版本?", 1);
			} else {
				ToastUtil.show(this, "版本为最新版本！");
			}
		}

		// Checked separately from the update branch, so a response that is both kinds also shows
		// its non-empty msg as a toast.
		if (data instanceof BaseResponse) {
			String info = ((BaseResponse) data).msg;
			if (StringUtil.isNotEmpty(info)) {
				ToastUtil.show(this, info);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.more_update:
			version = SystemUtil.getVersion(this);
			showPd("正在检测...");
			accessServer(3);
			break;
		case R.id.more_feedback:
			Intent intent = new Intent(this, ProblemActivity.class);
			startActivity(intent);
			break;
		case R.id.more_about:
			Intent intent1 = new Intent(this, AboutUsActivity.class);
			startActivity(intent1);
			break;
		case R.id.more_clean:
			// Cache is cleared synchronously and the success dialog follows; its listener ignores
			// the choice.
			DataCleanManager.cleanInternalCache(this);
			getCleanDialog();
			break;
		}
	}

	@Override
	public void overTime() {
		closePd();
	}

	public void getCleanDialog() {
		new NoticeDialog(this, R.style.MyDialog, "提示", "缓存清理成功",
				new NoticeDialog.OnNoticeListener() {

					@Override
					public void back(boolean confirm) {

					}

				}).show();
	}

	/**
	 * 版本更新弹框
	 * 
	 * @param tittle
	 * @param type
	 *            1:有更新 3:版本过期
	 */
	public void getUpdateDialog(String tittle, final int type) {
		NoticeDialog noticeDialog = new NoticeDialog(this, R.style.MyDialog,
				"提示", tittle, new NoticeDialog.OnNoticeListener() {

					@Override
					public void back(boolean confirm) {
						// Downloads only on confirm, using the downloadUrl kept from the last
						// update response.
						if (confirm) {
							updateManager = new UpdateManager(MoreActivity.this,
									downloadUrl);
							updateManager.showDownloadDialog();
						}
					}
				}, type);
		noticeDialog.show();
	}

	/**
	 * Adds one push tag off the UI thread; the result string is "Fail" when an exception is
	 * caught, otherwise the tag result's text, and no callback here reads it.
	 */
	class AddTagTask extends AsyncTask<Void, Void, String> {
		String tagString;

		public AddTagTask(String tag) {
			tagString = tag;
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = "Fail";
			try {
				TagManager.Result tagResult = mPushAgent.getTagManager().add(tagString);
				result = tagResult.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Deletes one push tag off the UI thread, returning "Fail" or the tag result's text in the
	 * same way as AddTagTask.
	 */
	class DelTagTask extends AsyncTask<Void, Void, String> {
		String tagString;

		public DelTagTask(String tag) {
			tagString = tag;
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = "Fail";
			try {
				TagManager.Result tagResult = mPushAgent.getTagManager().delete(tagString);
				result = tagResult.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}
}
