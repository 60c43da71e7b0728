/*
 * Lets the user pick one of thirteen goods categories, numbered 0 to 12, and returns the choice
 * through OnDialogEnjoyListener. onCreate stretches five divider views to the width from
 * UserInfoUtil. initviews then registers each category row for clicks and highlights the row whose
 * code equals the category passed to the constructor. A click reports that row's code and closes
 * the dialog.
 */
package com.dorratec.miandanba.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.util.UserInfoUtil;

public class EnjoyKindDialog extends Dialog implements View.OnClickListener {
	OnDialogEnjoyListener listener;
	/**
	 * Currently selected category code, compared against each row's code to decide which row gets
	 * the highlight color.
	 */
	int category;

	public EnjoyKindDialog(Context context, int theme,
			OnDialogEnjoyListener listener, int category) {
		super(context, theme);
		// Context must be set here because setViewbg reads the highlight color through it during
		// onCreate.
		this.context = context;
		this.listener = listener;
		this.category = category;
	}

	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_kind_enjoy);
		View line1 = findViewById(R.id.dialog_kind_enjoy_lin1);
		ViewGroup.LayoutParams params1 = line1.getLayoutParams();
		// Each divider gets the same width value, so all five span the width UserInfoUtil reports,
		// whatever width the layout gives them.
		params1.width = UserInfoUtil.getWidth();
		line1.setLayoutParams(params1);
		View line2 = findViewById(R.id.dialog_kind_enjoy_lin2);
		ViewGroup.LayoutParams params2 = line2.getLayoutParams();
		params2.width = UserInfoUtil.getWidth();
		line2.setLayoutParams(params2);
		View line3 = findViewById(R.id.dialog_kind_enjoy_lin3);
		ViewGroup.LayoutParams params3 = line3.getLayoutParams();
		params3.width = UserInfoUtil.getWidth();
		line3.setLayoutParams(params3);
		View line4 = findViewById(R.id.dialog_kind_enjoy_lin4);
		ViewGroup.LayoutParams params4 = line4.getLayoutParams();
		params4.width = UserInfoUtil.getWidth();
		line4.setLayoutParams(params4);
		View line5 = findViewById(R.id.dialog_kind_enjoy_lin5);
		ViewGroup.LayoutParams params5 = line5.getLayoutParams();
		params5.width = UserInfoUtil.getWidth();
		line5.setLayoutParams(params5);
		initviews();
	}

	public void initviews() {
		// The codes passed to setViewbg must match the ones onClick sends for the same row.
		// Otherwise the highlighted row would not be the one that reports the stored category;
		// e.g. the shoe row uses 3 in both places, and so do the out-of-order boy, shoe, body and
		// family rows.
		LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_all);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 0);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_girl);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 1);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_shoe);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 3);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_boy);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 2);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_family);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 5);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_body);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 4);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_food);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 6);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_decorate);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 7);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_cosmetic);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 8);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_date);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 9);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_neiyi);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 10);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_jiadian);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 11);
		mLinearLayout = (LinearLayout) findViewById(R.id.dialog_kind_enjoy_qita);
		mLinearLayout.setOnClickListener(this);
		setViewbg(mLinearLayout, 12);
	}

	/**
	 * Receives the chosen category code, 0 to 12, matching the numbers used for highlighting.
	 */
	public interface OnDialogEnjoyListener {
		public void back(int i);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_kind_enjoy_all:
			listener.back(0);
			break;
		case R.id.dialog_kind_enjoy_girl:
			listener.back(1);
			break;
		case R.id.dialog_kind_enjoy_boy:
			listener.back(2);
			break;
		case R.id.dialog_kind_enjoy_shoe:
			listener.back(3);
			break;
		case R.id.dialog_kind_enjoy_body:
			listener.back(4);
			break;
		case R.id.dialog_kind_enjoy_family:
			listener.back(5);
			break;
		case R.id.dialog_kind_enjoy_food:
			listener.back(6);
			break;
		case R.id.dialog_kind_enjoy_decorate:
			listener.back(7);
			break;
		case R.id.dialog_kind_enjoy_cosmetic:
			listener.back(8);
			break;
		case R.id.dialog_kind_enjoy_date:
			listener.back(9);
			break;
		case R.id.dialog_kind_enjoy_neiyi:
			listener.back(10);
			break;
		case R.id.dialog_kind_enjoy_jiadian:
			listener.back(11);
			break;
		case R.id.dialog_kind_enjoy_qita:
			listener.back(12);
			break;
		}
		// Dismiss runs after the callback, so the listener is told the choice before the dialog
		// starts closing.
		dismiss();
	}

	public void setViewbg(View v, int select) {
		// Only the matching row is colored and no row is ever reset. For example, category 7
		// highlights the decorate row and leaves the other twelve with their layout background.
		if (select == this.category)
			v.setBackgroundColor(this.context.getResources().getColor(
					R.color.bg_color));
	}
}
