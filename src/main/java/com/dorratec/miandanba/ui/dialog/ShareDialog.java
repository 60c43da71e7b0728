/*
 * Bottom sheet of share targets that closes on any tap and reports the chosen target as a number
 * through OnShareListener. showDialog anchors the window to the bottom and applies the
 * dialogWindowAnim animation style before showing it.
 */
package com.dorratec.miandanba.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorratec.miandanba.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
	public Context context;
	public OnShareListener listener;
	public String title;
	public String info;

	public ShareDialog(Context context, int theme, OnShareListener listener,
			String title, String info) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
		this.title = title;
		this.info = info;
	}

	public interface OnShareListener {
		/**
		 * Target codes sent by onClick: 1 weixin, 2 friend, 3 contect, 4 qzone, 5 qq.
		 */
		public void back(int category);
	}

	@Override
	public void onClick(View v) {
		// Dismiss comes first, so every registered view closes the dialog, including the delete
		// button, which has no case below; only the five target views call back.
		dismiss();
		switch (v.getId()) {
		case R.id.dialog_share_weixin:
			this.listener.back(1);
			break;
		case R.id.dialog_share_qzone:
			this.listener.back(4);
			break;
		case R.id.dialog_share_friend:
			this.listener.back(2);
			break;
		case R.id.dialog_share_qq:
			this.listener.back(5);
			break;
		case R.id.dialog_share_contect:
			this.listener.back(3);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_share);
		findViewById(R.id.dialog_share_contect).setOnClickListener(this);
		findViewById(R.id.dialog_share_delete).setOnClickListener(this);
		findViewById(R.id.dialog_share_friend).setOnClickListener(this);
		findViewById(R.id.dialog_share_qq).setOnClickListener(this);
		findViewById(R.id.dialog_share_weixin).setOnClickListener(this);
		findViewById(R.id.dialog_share_qzone).setOnClickListener(this);
	}
	
	private Window window = null;

	public void showDialog(int width,int height) {
		windowDeploy(width,height);
		// A tap outside the sheet also closes it, without any callback.
		setCanceledOnTouchOutside(true);
		show();
	}

	public void windowDeploy(int width,int height) {
		window = getWindow(); // 得到对话框窗口
		
		window.setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
	}

}
