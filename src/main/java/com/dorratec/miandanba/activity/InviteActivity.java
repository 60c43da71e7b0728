package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.MyInviteRequest;
import com.dorratec.miandanba.json.response.MyInviteResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.ShareDialog;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.HashMap;

public class InviteActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface, PlatformActionListener {
	private TextView mCount;
	private String share_title;
	private String share_info;
	private String share_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		setTitleAndBackListener("分享免单", this);
		mCount = (TextView) findViewById(R.id.invite_count);
		findViewById(R.id.invite_history).setOnClickListener(this);
		findViewById(R.id.invite_bg_next).setOnClickListener(this);
		TextView rewardRule = (TextView) findViewById(R.id.rewardRule);
		String text = getResources().getString(R.string.my_invite_rule);
		rewardRule.setText(Html.fromHtml(String.format(text,
				UserInfoUtil.getId())));
		showPd();
		accessServer(11);
		setInfo();
		ShareSDK.initSDK(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.invite_history:
			startActivity(new Intent(this, MyInviteActivity.class));
			break;
		case R.id.invite_bg_next:
			shareDialog();
			break;
		}
	}

	@Override
	public void accessServer(int type) {
		LoadDataTask task = new LoadDataTask();
		Object[] arrayOfObject = new Object[3];
		arrayOfObject[0] = Integer.valueOf(type);
		arrayOfObject[1] = this;
		arrayOfObject[2] = this;
		task.execute(arrayOfObject);
	}

	public Object getResponse(int apiType) {
		Object object = null;
		if (apiType == 11) {
			MyInviteRequest request = new MyInviteRequest();
			object = mJsonFactory.getData("http://www.shop-server.example/plugin.php?mod=mobile_app&act=api&m=User&a=getInviteInfo", request,
					11);
		}
		return object;
	}

	@Override
	public void onReceiveData(Object object) {
		closePd();
		if (object instanceof MyInviteResponse) {
			MyInviteResponse response = (MyInviteResponse) object;
			mCount.setText(String.valueOf(response.num));
		}
	}

	@Override
	public void overTime() {
		closePd();
	}

	private void setInfo() {
		share_title = getResources().getString(R.string.app_name) + "好友邀请";
		share_url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dorratec.miandanba";
		share_info = "哈！在免单吧上买的宝贝，最低1块钱，还包邮！每月赶上活动买东西还能全额免单，我的推荐码：【"
				+ UserInfoUtil.getId() + "】";
	}

	private void shareDialog() {
		ShareDialog dialog = new ShareDialog(this, R.style.MyDialog,
				new ShareDialog.OnShareListener() {

					@Override
					public void back(int type) {
						ShareType(type);
					}
				}, "", "");
		dialog.showDialog(0, 0);
	}

	private void ShareType(int type) {
		Log.e("share", String.valueOf(type));
		switch (type) {
		case 1:
			Platform weChat = ShareSDK.getPlatform(InviteActivity.this,
					Wechat.NAME);
			weChat.setPlatformActionListener(this);
			Wechat.ShareParams sharePayment = new Wechat.ShareParams();
			sharePayment.shareType = 4;
			sharePayment.url = share_url;
			sharePayment.text = share_info;
			sharePayment.title = share_title;
			sharePayment.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			weChat.share(sharePayment);
			break;
		case 2:
			// 微信朋友圈
			Platform weChatMoment = ShareSDK.getPlatform(InviteActivity.this,
					WechatMoments.NAME);
			weChatMoment.setPlatformActionListener(this);
			WechatMoments.ShareParams sharePayment1 = new WechatMoments.ShareParams();
			sharePayment1.shareType = 4;
			sharePayment1.url = share_url;
			sharePayment1.text = share_info;
			sharePayment1.title = share_title;
			sharePayment1.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			weChatMoment.share(sharePayment1);
			break;
		case 3:
			// 微信收藏
			Platform weChatFavorite = ShareSDK.getPlatform(InviteActivity.this,
					WechatFavorite.NAME);
			weChatFavorite.setPlatformActionListener(this);
			WechatFavorite.ShareParams sharePayment2 = new WechatFavorite.ShareParams();
			sharePayment2.shareType = 4;
			sharePayment2.url = share_url;
			sharePayment2.text = share_info;
			sharePayment2.title = share_title;
			sharePayment2.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			weChatFavorite.share(sharePayment2);
			break;
		case 4:
			Platform qzone = ShareSDK.getPlatform(InviteActivity.this,
					QZone.NAME);
			QZone.ShareParams sharePayment4 = new QZone.ShareParams();
			sharePayment4.title = share_title;
			sharePayment4.titleUrl = share_url;
			sharePayment4.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			sharePayment4.site = share_url;
			sharePayment4.siteUrl = share_url;
			sharePayment4.text = share_info + share_url;
			qzone.share(sharePayment4);
			break;
		case 5:
			Platform qq = ShareSDK.getPlatform(InviteActivity.this, QQ.NAME);
			QQ.ShareParams sharePayment5 = new QQ.ShareParams();
			sharePayment5.title = share_title;
			sharePayment5.titleUrl = share_url;
			sharePayment5.text = share_info + share_url;
			sharePayment5.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			qq.share(sharePayment5);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		Toast.makeText(InviteActivity.this, "分享成功", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {

	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}
}
