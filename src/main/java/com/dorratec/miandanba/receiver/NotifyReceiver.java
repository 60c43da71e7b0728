/*
 * Posts a status-bar reminder when a broadcast with the notify action arrives: onReceive builds a
 * notification with a fixed reminder text and the default sound, and makes a tap on it open
 * MainActivity through a PendingIntent.
 */
package com.dorratec.miandanba.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.activity.MainActivity;

/**
 * 通知接收这Receiver
 * 
 * 
 */
public class NotifyReceiver extends BroadcastReceiver {
	private String TAG = this.getClass().getName();
	private NotificationManager manager;
	private Notification notification;

	public class Constants {

		/**
		 * 通知Action
		 */
		public static final String NOTIFY_ACTION = "com.dorratec.miandanba.notifyAction";
	}

	/** 处理接收一些service广播消息 Implement method of BroadcastReceiver */
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "receive broadcase now");
		String action = intent.getAction();
		// Any other action is ignored, so the receiver does nothing unless the sender sets exactly
		// this action string.
		if (Constants.NOTIFY_ACTION.equals(action)) {
			manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification(// 新建状态栏通知
					R.drawable.icon,// 通知图片
					"开抢提醒，您关注的商品即将上线，立即查看！",// 状态栏提示文字
					System.currentTimeMillis());
			notification.defaults |= Notification.DEFAULT_SOUND;// 通知声音

			PendingIntent pi = PendingIntent.getActivity(// 创建一个Activity作为通知的Intent
					context, 0,
					new Intent(context, MainActivity.class), 0);
			notification.setLatestEventInfo(context, "开抢提醒",// 展开通知信息
					"开抢提醒，您关注的商品即将上线，立即查看！", pi);
			// The fixed id 1 means a later reminder replaces the one already shown instead of
			// stacking a second one.
			manager.notify(1, notification); // 发送一个id为1的通知
		}
	}
}
