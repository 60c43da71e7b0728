/*
 * Shows the user's invite count and invite rules and lets them share an invite message through a
 * share dialog. onCreate fills the share fields, starts the type-11 server request, and
 * initialises ShareSDK; onDestroy stops it. The server reply comes back through onReceiveData or
 * overTime, and either one closes the progress dialog that onCreate opened. A tap on the share
 * button opens ShareDialog, and the platform index the user picks there goes to ShareType.
 * ShareType then builds the parameters for that platform from the three share fields.
 */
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

	/**
	 * The rule text is an HTML format string with the user id put into it, so it can hold markup.
	 * setInfo runs here so the share fields are set before the user can tap share.
	 */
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

	/**
	 * The type goes into the task's first parameter, and this activity goes into the other two. 11
	 * is the only type that getResponse answers. For any other type it returns null.
	 */
	@Override
	public void accessServer(int type) {
		LoadDataTask task = new LoadDataTask();
		Object[] params = new Object[3];
		params[0] = Integer.valueOf(type);
		params[1] = this;
		params[2] = this;
		task.execute(params);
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

	/**
	 * Only a MyInviteResponse updates the count. Any other object, null included, just closes the
	 * progress dialog.
	 */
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

	/**
	 * The referral text and title both depend on UserInfoUtil.getId(), so they reflect the user
	 * who is logged in when the screen is created.
	 */
	private void setInfo() {
		share_title = getResources().getString(R.string.app_name) + "好友邀请";
		share_url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dorratec.miandanba";
		share_info = "哈！在免单吧上买的宝贝，最低1块钱，还包邮！每月赶上活动买东西还能全额免单，我的推荐码：【"
				+ UserInfoUtil.getId() + "】";
	}

	/**
	 * The dialog's callback only forwards the chosen index to ShareType, so that method decides
	 * what each index does.
	 */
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

	/**
	 * Indexes 1 to 3 pick the Wechat, WechatMoments and WechatFavorite platforms and share the
	 * same url, text, title and image. Index 4 picks QZone and index 5 picks QQ. For these two the
	 * link goes in titleUrl and is also added to the end of the text. Any other index does
	 * nothing.
	 */
	private void ShareType(int type) {
		Log.e("share", String.valueOf(type));
		switch (type) {
		case 1:
			Platform weChat = ShareSDK.getPlatform(InviteActivity.this,
					Wechat.NAME);
			// Registering this activity is what sends the result to onComplete, which shows the
			// success toast.
			weChat.setPlatformActionListener(this);
			Wechat.ShareParams wechatParams = new Wechat.ShareParams();
			wechatParams.shareType = 4;
			wechatParams.url = share_url;
			wechatParams.text = share_info;
			wechatParams.title = share_title;
			wechatParams.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			weChat.share(wechatParams);
			break;
		case 2:
			// 微信朋友圈
			Platform weChatMoment = ShareSDK.getPlatform(InviteActivity.this,
					WechatMoments.NAME);
			weChatMoment.setPlatformActionListener(this);
			WechatMoments.ShareParams momentsParams = new WechatMoments.ShareParams();
			momentsParams.shareType = 4;
			momentsParams.url = share_url;
			momentsParams.text = share_info;
			momentsParams.title = share_title;
			momentsParams.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			weChatMoment.share(momentsParams);
			break;
		case 3:
			// 微信收藏
			Platform weChatFavorite = ShareSDK.getPlatform(InviteActivity.this,
					WechatFavorite.NAME);
			weChatFavorite.setPlatformActionListener(this);
			WechatFavorite.ShareParams favoriteParams = new WechatFavorite.ShareParams();
			favoriteParams.shareType = 4;
			favoriteParams.url = share_url;
			favoriteParams.text = share_info;
			favoriteParams.title = share_title;
			favoriteParams.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			weChatFavorite.share(favoriteParams);
			break;
		case 4:
			// No action listener is set for QZone or QQ here, so a share on these platforms never
			// reaches this activity's onComplete toast.
			Platform qzone = ShareSDK.getPlatform(InviteActivity.this,
					QZone.NAME);
			QZone.ShareParams qzoneParams = new QZone.ShareParams();
			qzoneParams.title = share_title;
			qzoneParams.titleUrl = share_url;
			qzoneParams.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			qzoneParams.site = share_url;
			qzoneParams.siteUrl = share_url;
			qzoneParams.text = share_info + share_url;
			qzone.share(qzoneParams);
			break;
		case 5:
			Platform qq = ShareSDK.getPlatform(InviteActivity.this, QQ.NAME);
			QQ.ShareParams qqParams = new QQ.ShareParams();
			qqParams.title = share_title;
			qqParams.titleUrl = share_url;
			qqParams.text = share_info + share_url;
			qqParams.imageUrl = "http://www.shop-server.example/plugin/mobile_app/data/image/share_logo.png";
			qq.share(qqParams);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * This only runs for platforms that had this activity set as their listener, which here means
	 * the three Wechat cases.
	 */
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

	/**
	 * This stops ShareSDK, matching the initSDK call in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
	}
}
