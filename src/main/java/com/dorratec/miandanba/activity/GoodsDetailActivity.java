/*
 * Shows one product passed as the "goodsDetail" extra: picture, prices, a sales text, the coupon
 * icon and a ticking countdown to the end of the sale. On start it requests share info (service
 * 52), and the reply fills share_url and the rule text. Clicks lead to ShareSDK sharing, a coupon
 * page in WebActivity, the item page through goTaobao, or a category list in EnjoyActivity.
 * getResponse serves two codes: 50 logs a browse just before the item opens, and 52 fetches the
 * share info. The countdown Runnable posts itself to handler every second until onDestroy removes
 * it.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.AddBrowseLogRequest;
import com.dorratec.miandanba.json.Request.ShareInfoRequest;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.ShareInfoResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.ui.dialog.ShareDialog;
import com.dorratec.miandanba.util.DateUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.HashMap;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, AccessServerInterface, PlatformActionListener {

	/**
	 * Must be present in the intent, because initviews and setInfo read its fields straight away.
	 */
	private HomeModel goodsDetail;
	private TextView tvLeftTime;
	/**
	 * day, hour, min and second hold the remaining sale time that runnable counts down.
	 */
	private int day = 0;
	private int hour = 0;
	private int min = 0;
	private int second = 0;
	/**
	 * share_url is set by onReceiveData and stays null until the share info arrives; the other
	 * share fields are set once in setInfo.
	 */
	private String share_url;
	private String share_title;
	private String share_img;
	private String share_info1, share_info2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail);
		setTitleAndBackListener("免单吧", this);
		goodsDetail = (HomeModel) getIntent().getSerializableExtra("goodsDetail");
		initviews();
		// The progress dialog opened here is closed by onReceiveData or by overTime.
		showPd();
		accessServer(52);
		setInfo();
		// The SDK is initialised here, before any share button can be clicked.
		ShareSDK.initSDK(this);
	}

	private void initviews() {
		findViewById(R.id.imgIcon).setOnClickListener(this);
		findViewById(R.id.imgShare).setOnClickListener(this);
		findViewById(R.id.imgCoupon).setOnClickListener(this);
		findViewById(R.id.layLook).setOnClickListener(this);
		findViewById(R.id.tvDetail).setOnClickListener(this);
		ImageView mIcon = (ImageView) findViewById(R.id.imgIcon);
		tvLeftTime = (TextView) findViewById(R.id.tvLeftTime);
		// An alpha of 200 out of 255 makes the countdown background slightly see-through.
		tvLeftTime.getBackground().setAlpha(200);
		TextView mTitle = (TextView) findViewById(R.id.txtTitle);
		TextView mPrice = (TextView) findViewById(R.id.txtPrice);
		TextView mOldPrice = (TextView) findViewById(R.id.txtOldPrice);
		TextView mSales = (TextView) findViewById(R.id.txSales);

		setImage(goodsDetail.image, mIcon);
		mTitle.setText(goodsDetail.title);
		mPrice.setText("\u00a5" + goodsDetail.now_price);
		mOldPrice.setText("\u00a5" + goodsDetail.price);
		// setFlags replaces every paint flag, so anti-aliasing is set again next to the
		// strike-through.
		mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		String text = "";
		// Below 100 sales a fixed text is shown; otherwise the count is put into a format string,
		// e.g. 1234 becomes "1234" inside sales_volume. The result is parsed as HTML.
		if (goodsDetail.sales_volume < 100) {
			text = getResources().getString(R.string.sales_volume_text);
		} else {
			String atext = String.valueOf(goodsDetail.sales_volume);
			text = getResources().getString(R.string.sales_volume);
			text = String.format(text, atext);
		}
		mSales.setText(Html.fromHtml(text));
		if (StringUtil.isEmpty(goodsDetail.end_date)) {
			tvLeftTime.setVisibility(View.INVISIBLE);
		} else {
			tvLeftTime.setVisibility(View.VISIBLE);
			// The distance string is split on ":" into day, hour, minute and second; e.g.
			// "2:05:30:10" gives 2, 5, 30 and 10.
			String distanceTime = DateUtil.getDistanceTime(goodsDetail.end_date);
			day = Integer.parseInt(distanceTime.split(":")[0]);
			hour = Integer.parseInt(distanceTime.split(":")[1]);
			min = Integer.parseInt(distanceTime.split(":")[2]);
			second = Integer.parseInt(distanceTime.split(":")[3]);
			// The first run decrements before drawing, so the example above first shows
			// 02:05:30:09, and the ticking then continues every second.
			runnable.run();
		}

		if (StringUtil.isEmpty(goodsDetail.coupon_url)) {
			findViewById(R.id.imgCoupon).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.imgCoupon).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Created during construction, so the Runnable is posted to the thread that built the
	 * activity.
	 */
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Borrows down the units: 1:00:00:00 becomes 0:23:59:59. When day would drop below
			// zero, every unit is clamped to 0, so the display stays at 00:00:00:00 while the
			// Runnable keeps posting itself.
			second--;
			if (second < 0) {
				second = 59;
				min--;
				if (min < 0) {
					min = 59;
					hour--;
					if (hour < 0) {
						hour = 23;
						day--;
						if (day < 0) { // 到点停在0
							day = 0;
							hour = 0;
							min = 0;
							second = 0;
						}
					}
				}
			}
			tvLeftTime.setText("特卖结束倒计时 " + String.format("%02d", day) + ":" + String.format("%02d", hour) + ":" + String.format("%02d", min) + ":"
					+ String.format("%02d", second));
			// Schedules the next tick; only the removeCallbacks in onDestroy stops this loop.
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this the Runnable would keep running and holding the activity after it is
		// destroyed.
		handler.removeCallbacks(runnable);
	}

	@Override
	public void accessServer(int flag) {
		LoadDataTask loaddatatask = new LoadDataTask();
		Object[] params = { flag, this, this };
		loaddatatask.execute(params);
	}

	@Override
	public Object getResponse(int serviceCode) {
		// Any service code other than 50 or 52 returns null.
		Object baseResponse = null;
		AddBrowseLogRequest logRequest;
		ShareInfoRequest request;
		String url;
		switch (serviceCode) {
		case 50:
			logRequest = new AddBrowseLogRequest(goodsDetail.num_iid);
			url = "http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=addBrowseLog";
			baseResponse = mJsonFactory.getData(url, logRequest, 50);
			break;
		case 52:
			// Sends the item's id, title, image and both prices so the server can build the share
			// link and rule.
			request = new ShareInfoRequest(goodsDetail.num_iid, goodsDetail.title, goodsDetail.image, goodsDetail.price, goodsDetail.now_price);
			url = "http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=getShareInfo";
			baseResponse = mJsonFactory.getData(url, request, 52);
			break;
		}
		return baseResponse;
	}

	@Override
	public void onReceiveData(Object result) {
		closePd();
		if (result instanceof ShareInfoResponse) {
			ShareInfoResponse response = (ShareInfoResponse) result;
			// The url is converted with String.valueOf before use as share_url, and the rule fills
			// the shareRule view.
			share_url = String.valueOf(response.url);
			((TextView) findViewById(R.id.shareRule)).setText(response.rule);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.imgShare:
			shareDialog();
			break;
		case R.id.layLook:
			goBack();
			break;
		case R.id.tvDetail:
		case R.id.imgIcon:
			// With a coupon, the user confirms first: confirming goes to the item, and declining
			// opens the coupon page instead.
			if (!StringUtil.isEmpty(goodsDetail.coupon_url)) {
				NoticeDialog couponDialog = new NoticeDialog(GoodsDetailActivity.this, R.style.MyDialog, "温馨提示", "请确认已领取优惠券！", new NoticeDialog.OnNoticeListener() {

					@Override
					public void back(boolean pass) {
						if (pass) {
							goTaobao();
						} else {
							Intent intent = new Intent(GoodsDetailActivity.this, WebActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("taoUrl", goodsDetail.coupon_url);
							bundle.putString("title", "领取优惠券");
							intent.putExtras(bundle);
							startActivity(intent);
						}

					}
				}, 5);
				couponDialog.show();
			} else {
				goTaobao();
			}
			break;
		case R.id.imgCoupon:
			// Does nothing when there is no coupon link.
			if (!StringUtil.isEmpty(goodsDetail.coupon_url)) {

				Intent intent = new Intent(GoodsDetailActivity.this, WebActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("taoUrl", goodsDetail.coupon_url);
				bundle.putString("title", "领取优惠券");
				intent.putExtras(bundle);
				startActivity(intent);
			}

			break;
		}
	}

	private void goTaobao() {
		// An id of 0 counts as not logged in and sends the user to LoginActivity. With the flag
		// set, the browse log (50) is sent and the item is opened by id; otherwise WebActivity
		// gets numIid and tcFrom "207".
		if (UserInfoUtil.getId() == 0) {
			Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
			startActivity(intent);
		} else if (UserInfoUtil.getBaichuanFlag()) {
			accessServer(50);
			showTaokeItemDetailByItemId(goodsDetail.num_iid);
		} else {
			Intent intent = new Intent(GoodsDetailActivity.this, WebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("numIid", goodsDetail.num_iid);
			bundle.putString("tcFrom", "207");
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	private void goBack() {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(GoodsDetailActivity.this, EnjoyActivity.class);
		// Maps each listed category_id to the category string given to EnjoyActivity, e.g. "10019"
		// goes to "5". An unlisted id gets "0", while "10025" or an empty id just goes back.
		if (!StringUtil.isEmpty(goodsDetail.category_id)) {
			if ("10025".equals(goodsDetail.category_id)) {
				onBackPressed();
				return;
			} else if ("10001".equals(goodsDetail.category_id)) {
				bundle.putString("category", "1");
			} else if ("10002".equals(goodsDetail.category_id)) {
				bundle.putString("category", "2");
			} else if ("10003".equals(goodsDetail.category_id)) {
				bundle.putString("category", "3");
			} else if ("10019".equals(goodsDetail.category_id)) {
				bundle.putString("category", "5");
			} else if ("10005".equals(goodsDetail.category_id)) {
				bundle.putString("category", "7");
			} else if ("10007".equals(goodsDetail.category_id)) {
				bundle.putString("category", "4");
			} else if ("10024".equals(goodsDetail.category_id)) {
				bundle.putString("category", "6");
			} else if ("10008".equals(goodsDetail.category_id)) {
				bundle.putString("category", "8");
			} else if ("10020".equals(goodsDetail.category_id)) {
				bundle.putString("category", "9");
			} else if ("10006".equals(goodsDetail.category_id)) {
				bundle.putString("category", "10");
			} else if ("10021".equals(goodsDetail.category_id)) {
				bundle.putString("category", "11");
			} else if ("10023".equals(goodsDetail.category_id)) {
				bundle.putString("category", "12");
			} else {
				bundle.putString("category", "0");
			}
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			onBackPressed();
		}

	}

	private void setInfo() {
		// Built once in onCreate, so the user id embedded as referrer is the one current at that
		// time. share_info1 is used for WeChat, WeChat Favorite and QQ; share_info2 is used for
		// Moments and QZone.
		share_title = getResources().getString(R.string.app_name) + "好友邀请";
		share_img = goodsDetail.image;
		share_info1 = "这个宝贝才【" + goodsDetail.now_price + "】元，还包邮！你帮我参谋下，你要也需要的话别忘了推荐人填写：【" + UserInfoUtil.getId() + "】，下次发现好的宝贝还推荐给你！";
		share_info2 = "这个宝贝才【" + goodsDetail.now_price + "】元，还包邮！朋友们帮我参谋下，你们要也需要的话别忘了推荐人填写：【" + UserInfoUtil.getId() + "】，下次发现好的宝贝还推荐给你！";
	}

	private void shareDialog() {
		ShareDialog dialog = new ShareDialog(GoodsDetailActivity.this, R.style.MyDialog, new ShareDialog.OnShareListener() {

			@Override
			public void back(int num) {
				ShareType(num);
			}
		}, "", "");
		// Shows the share picker; the number the user picks comes back through back(num) into
		// ShareType.
		dialog.showDialog(0, 0);
	}

	private void ShareType(int num) {
		// num 1 to 5 picks WeChat, Moments, WeChat Favorite, QZone or QQ; any other value shares
		// nothing. Only the three WeChat targets register this activity as listener. The QZone and
		// QQ texts have share_url appended.
		Log.e("share", String.valueOf(num));
		switch (num) {
		case 1:
			Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
			wechat.setPlatformActionListener(this);
			Wechat.ShareParams wsp = new Wechat.ShareParams();
			wsp.shareType = 4;
			wsp.url = share_url;
			wsp.text = share_info1;
			wsp.title = share_title;
			wsp.imageUrl = share_img;
			wechat.share(wsp);
			break;
		case 2:
			Platform wechatMoment = ShareSDK.getPlatform(this,
					WechatMoments.NAME);
			wechatMoment.setPlatformActionListener(this);
			WechatMoments.ShareParams wmsp = new WechatMoments.ShareParams();
			wmsp.shareType = 4;
			wmsp.url = share_url;
			wmsp.text = share_info2;
			wmsp.title = share_title;
			wmsp.imageUrl = share_img;
			wechatMoment.share(wmsp);
			break;
		case 3:
			Platform wechatFavorite = ShareSDK.getPlatform(this,
					WechatFavorite.NAME);
			wechatFavorite.setPlatformActionListener(this);
			WechatFavorite.ShareParams wfsp = new WechatFavorite.ShareParams();
			wfsp.shareType = 4;
			wfsp.url = share_url;
			wfsp.text = share_info1;
			wfsp.title = share_title;
			wfsp.imageUrl = share_img;
			wechatFavorite.share(wfsp);
			break;
		case 4:
			Platform qzone = ShareSDK.getPlatform(this,
					QZone.NAME);
			QZone.ShareParams qzp = new QZone.ShareParams();
			qzp.title = share_title;
			qzp.titleUrl = share_url; // 标题的超链接
			qzp.imageUrl = share_img;
			qzp.site = share_url;
			qzp.siteUrl = share_url;
			qzp.text = share_info2 + share_url;
			qzone.share(qzp);
			break;
		case 5:
			Platform qq = ShareSDK.getPlatform(this,
					QQ.NAME);
			QQ.ShareParams qqp = new QQ.ShareParams();
			qqp.title = share_title;
			qqp.titleUrl = share_url; // 标题的超链接
			qqp.text = share_info1 + share_url;
			qqp.imageUrl = share_img;
			qq.share(qqp);
			break;
		}
	}

	/**
	 * onCancel, onComplete and onError are empty, so no share outcome is reported back to the
	 * user.
	 */
	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {

	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}

	@Override
	public void overTime() {
		closePd();
	}

	/**
	 * Loads the image with the app-wide MyApplication.options; every loading and progress callback
	 * here is empty.
	 */
	private void setImage(String strimg, ImageView mImageView) {
		ImageLoader.getInstance().displayImage(strimg, mImageView, MyApplication.options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {

			}
		});
	}
}
