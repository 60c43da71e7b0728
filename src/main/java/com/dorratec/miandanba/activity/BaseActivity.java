/*
 * Base screen for the app's activities: construction wires in the shared JSON factory and database
 * helpers, and onCreate starts the push agent, registers an "ExitApp" broadcast receiver and
 * builds the progress dialog. Subclasses set a content view and then call setTitleAndBackListener
 * or setBackListener. They use showPd/closePd around server calls and showToast or sendBackMessage
 * for feedback. The trade helpers at the end open item-detail, cart and order pages through the
 * Alibaba TradeService, each with its own callback. onDestroy unregisters the receiver that
 * onCreate registered.
 */
package com.dorratec.miandanba.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;
import com.umeng.message.PushAgent;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.db.DBControllerImpl;
import com.dorratec.miandanba.db.DataSourceManager;
import com.dorratec.miandanba.json.JsonFactory;
import com.dorratec.miandanba.ui.dialog.CustomProgressDialog;
import com.dorratec.miandanba.util.MyLogger;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class BaseActivity extends FragmentActivity {
	/**
	 * These fields are set when the instance is constructed, before onCreate runs, so
	 * MyApplication.instance must already exist by then; mJsonFactory is also what mHandler reads
	 * for its response-code log line.
	 */
	public JsonFactory mJsonFactory = JsonFactory.getNewFactory(this);
	public DBControllerImpl mDbController = MyApplication.instance.getDbController();
	public DataSourceManager mDbSourceManager = MyApplication.instance.getDbSourceManager();
	
	private MyLogger logger = MyLogger.getLogger("BaseActivity");

	protected RelativeLayout titleLayout;
	protected ImageView backImageView;
	protected TextView titleTextView;
	protected CustomProgressDialog pd;
	/**
	 * 广播接收
	 */
	protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ExitApp")) {
				BaseActivity.this.finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PushAgent.getInstance(this).onAppStart();
		
		// 广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("ExitApp");
		// Registered once per instance and unregistered in onDestroy; the two calls must stay
		// paired or the receiver would outlive the activity.
		registerReceiver(broadcastReceiver, filter);
		
		// pd only exists after this call, so showPd and closePd must not be used before
		// super.onCreate has run.
		getProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	/**
	 * Looks the back button up in the current content view, so call it after setContentView; the
	 * null check lets layouts without a title bar use it.
	 */
	protected void setBackListener(View.OnClickListener listener) {
		backImageView = (ImageView) findViewById(R.id.title_back);
		if (backImageView != null) {
			backImageView.setOnClickListener(listener);
		}
	}

	/**
	 * Also keeps the title views in fields for subclasses. Missing views are skipped rather than
	 * failing, and the same listener usually also handles the subclass's other buttons.
	 */
	protected void setTitleAndBackListener(String title,
			View.OnClickListener listener) {
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		backImageView = (ImageView) findViewById(R.id.title_back);
		titleTextView = (TextView) findViewById(R.id.title_text);
		if (titleTextView != null){
			titleTextView.setText(title);
		}
		if (backImageView != null) {
			backImageView.setOnClickListener(listener);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	public void getProgress() {
		pd = new CustomProgressDialog(BaseActivity.this, R.style.MyDialog);
	}
	
	public void showPd(){
		pd.show(null);
	}
	
	public void showPd(String message){
		pd.show(message);
	}
	
	public void closePd(){
		pd.dismiss();
	}
	
	public void showToast(String result){
		if (this != null) {
			Toast.makeText(BaseActivity.this, result, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Message.obtain(msg) copies what and obj into a pooled message. mHandler was created while
	 * the activity was constructed on the main thread, so handleMessage runs there.
	 */
	public void sendBackMessage(int what, Object obj) {
		Message msg=new Message();
		msg.what=what;
		msg.obj=obj;
		mHandler.sendMessage(android.os.Message.obtain(msg));
	}
	
	protected Handler mHandler=new Handler(){

        @Override
		public void handleMessage(Message msg) {

                int what=msg.what;
                Object obj=msg.obj;
               
                logger.d("---------> what: " + what);
                logger.d("---------> obj: " + obj);
                logger.d("---------->responseCode: " + mJsonFactory.getBaseResponse().getResponseCode());

                // obj must be non-null, because its toString text is what the user sees.
                showToast(obj.toString());
        }

	};
	
	/**
	 * 通过淘客方式打开商品详情
	 * 
	 * @param itemId
	 *            商品ID
	 */
	public void showTaokeItemDetailByItemId(String itemId) {
		// Failures fall into an empty callback, so the user gets no message; only a completed
		// payment shows a toast.
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);

		Map<String, String> exParams = new HashMap<String, String>();
		exParams.put("isv_code", "isvCode");
		exParams.put("itemDetailViewType", "taobaoH5");

		ItemDetailPage page = new ItemDetailPage(itemId, exParams);

		// 淘客pid
		String pid = "TAOKE_PID_PLACEHOLDER";
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = pid;

		tradeService.show(page, taokeParams, this, null, new TradeProcessCallback() {
			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onPaySuccess(TradeResult tradeResult) {
				showToast("宝贝购买成功，确认收货可以申请免单券哦");
			}
		});
	}

	/**
	 * 显示购物车页面
	 */
	public void showMyCartsPage() {

		TradeService tradeService = AlibabaSDK.getService(TradeService.class);

		MyCartsPage page = new MyCartsPage();

		// Static setting: it stays in effect for later trade pages opened anywhere in the process,
		// not only this cart page.
		TradeConfigs.defaultISVCode = "isv_code";

		tradeService.show(page, null, this, null, new TradeProcessCallback() {
			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onPaySuccess(TradeResult tradeResult) {

			}
		});
	}

	/**
	 * 打开订单列表页面
	 */
	public void showMyOrdersPage(int type) {

		TradeService tradeService = AlibabaSDK.getService(TradeService.class);

		// The caller's type is passed straight to the order page along with a fixed true flag.
		MyOrdersPage myOrdersPage = new MyOrdersPage(type, true);
		tradeService.show(myOrdersPage, null, this, null, new TradeProcessCallback() {
			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onPaySuccess(TradeResult tradeResult) {

			}
		});
	}
}
