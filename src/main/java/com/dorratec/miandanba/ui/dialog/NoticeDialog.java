/*
 * Confirmation dialog with HTML body text, a title and OK/cancel buttons whose labels depend on
 * type; the chosen button is reported to OnNoticeListener as a boolean.
 */
package com.dorratec.miandanba.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorratec.miandanba.R;

public class NoticeDialog extends Dialog implements View.OnClickListener {
	Context context;
	/**
	 * Stays 0 when the five-argument constructor is used, which keeps the layout's own button
	 * labels; 1 to 5 select preset labels in onCreate.
	 */
	int type;
	OnNoticeListener listener;
	String text;
	String title;

	public NoticeDialog(Context context, int theme, String title, String text,
			OnNoticeListener listener) {
		super(context, theme);
		this.context = context;
		this.text = text;
		this.title = title;
		this.listener = listener;
	}

	public NoticeDialog(Context context, int theme, String title, String text,
			OnNoticeListener listener, int type) {
		super(context, theme);
		this.context = context;
		this.text = text;
		this.title = title;
		this.listener = listener;
		this.type = type;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sure);
		TextView mTextView = (TextView) findViewById(R.id.dialog_text);
		TextView mTitle = (TextView) findViewById(R.id.dialog_title);
		TextView mSure = (TextView) findViewById(R.id.dialog_ok);
		TextView mCancel = (TextView) findViewById(R.id.dialog_cancel);
		TextView mLine = (TextView) findViewById(R.id.dialog_line);
		// The body is parsed as HTML, so tags in text render as formatting, while the title is
		// shown as plain text.
		mTextView.setText(Html.fromHtml(this.text));
		mTitle.setText(this.title);
		mSure.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		if (this.type == 1) {
			mSure.setText("现在升级");
			mCancel.setText("以后再说");
		} else if (this.type == 2) {
			mSure.setText("现在退出");
			mCancel.setText("稍后再说");
		} else if (this.type == 3) {
			mSure.setText("确定");
			// Type 3 is a single-button notice, so cancel and its separator line are hidden.
			mCancel.setVisibility(View.GONE);
			mLine.setVisibility(View.GONE);
		} else if (this.type == 4) {
			mSure.setText("继续兑换");
			mCancel.setText("稍后再说");
		} else if (this.type == 5) {
			mSure.setText("已领取");
			mCancel.setText("未领取");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_ok:
		case R.id.dialog_line:
			this.listener.back(true);
			dismiss();
			break;
		case R.id.dialog_cancel:
			// Cancel reports false only for type 5; for every other type it closes the dialog
			// without calling the listener.
			dismiss();
			if (this.type == 5) {
				this.listener.back(false);
			}
			break;
		}
	}

	public interface OnNoticeListener {
		public void back(boolean f);
	}
}
