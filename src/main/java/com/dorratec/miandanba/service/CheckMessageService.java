/*
 * Polls the server for new messages from a background thread and broadcasts the result. onCreate
 * starts a loop that calls accessServer(53) while a user id is set. That hands this service to
 * LoadDataTask as both context and callback, and the task calls getResponse(53) off the main
 * thread. The parsed reply comes back through onReceiveData, which broadcasts a hasMessage flag
 * under the TAG action.
 */
package com.dorratec.miandanba.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.JsonFactory;
import com.dorratec.miandanba.json.Request.BaseRequest;
import com.dorratec.miandanba.json.response.CheckMessageResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * 轮询是否有消息的服务
 * 
 * 
 */
public class CheckMessageService extends Service implements
		AccessServerInterface {
	public static final String TAG = "com.dorratec.miandanba.service.CheckMessageService";
	/**
	 * Volatile so the flag set by onDestroy on the main thread is seen by the polling thread,
	 * which leaves its loop at the next check.
	 */
	private volatile boolean threadDisable = false; // 销毁线程
	private JsonFactory mJsonFactory;

	public CheckMessageService() {
		mJsonFactory = JsonFactory.getNewFactory(this);
	}

	// 第一次创建服务时被调用，运行在主线程中，多次启动只会被调用一次
	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (!threadDisable) {
					if (UserInfoUtil.getId() != 0) {
						try {
							accessServer(53);
							// 300000 ms is five minutes between requests; the sleep only runs
							// after a request was made.
							Thread.sleep(300000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 销毁线程
	 */
	@Override
	public void onDestroy() {
		threadDisable = true;
		super.onDestroy();
	}

	@Override
	public void accessServer(int interfaceNo) {
		new LoadDataTask().execute(interfaceNo, this, this);
	}

	@Override
	public void overTime() {
	}

	@Override
	public Object getResponse(int interfaceNo) {
		switch (interfaceNo) {
		case 53:
			BaseRequest mBaseRequest = new BaseRequest();
			return mJsonFactory.getData(
					"http://www.shop-api.example/plugin.php?mod=mobile_app&act=api&m=User&a=checkMessage", mBaseRequest,
					53);
		default:
			return null;
		}
	}

	@Override
	public void onReceiveData(Object response) {
		if (response instanceof CheckMessageResponse) {
			CheckMessageResponse resp = (CheckMessageResponse) response;
			Intent intent = new Intent();
			// True when the server reports a message count above zero, e.g. 3 gives true and 0
			// gives false.
			intent.putExtra("hasMessage", resp.message > 0);
			intent.setAction(TAG);
			sendBroadcast(intent);
		}
	}
}
