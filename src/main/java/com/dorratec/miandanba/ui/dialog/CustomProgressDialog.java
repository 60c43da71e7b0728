/*
 * Modal loading indicator with a centered transparent window and a tip text that defaults to the
 * loading hint string; show(String) displays it and can replace the tip.
 */
package com.dorratec.miandanba.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.util.StringUtil;

public class CustomProgressDialog extends Dialog {

	private TextView tipTextView;
	private Context context;

	public CustomProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	private Window window = null;

	/**
	 * Does nothing unless the dialog is showing.
	 */
	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
			window = null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_progress);
		tipTextView = (TextView) findViewById(R.id.tipTextView);
		// onCreate runs when the dialog is first shown, so the tip starts as the default hint each
		// time the dialog is created.
		tipTextView.setText(context.getResources().getString(
				R.string.dialog_hint_loading));
	}

	public void show(String message) {
		try {
			windowDeploy();
			setCanceledOnTouchOutside(true);
			if (context != null) {
				show();
				// The custom message is applied after show() because tipTextView is only looked up
				// in onCreate, which the first show triggers; an empty message keeps the default
				// hint.
				if (StringUtil.isNotEmpty(message))
					tipTextView.setText(message);
			}
		} catch (Exception e) {
		}
	}

	public void windowDeploy() {
		window = getWindow(); // 得到对话框窗口
		window.setBackgroundDrawableResource(R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
	}
}
