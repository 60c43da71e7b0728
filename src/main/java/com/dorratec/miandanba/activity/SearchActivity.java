/*
 * Gathers a search keyword and sends it to one of three result screens. The two buttons lead to
 * TaoSearchResultActivity or SearchTaoBaoResultActivity with a "keyword" extra. The Enter key
 * leads to SearchResultActivity with a "key" extra. Each path first sends a user whose id is 0 to
 * LoginActivity. The shared onKeyFlag lets Enter act only once per edit: the text watcher and
 * onResume clear it, and the key listener sets it.
 */
package com.dorratec.miandanba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

public class SearchActivity extends BaseActivity implements OnClickListener {

	private ImageView back;
	private ImageView clean;
	private TextView searchAll;
	private TextView searchBargain;
	public EditText inputText;
	private String title;
	/**
	 * False means the next Enter may start a search. It is set once Enter is handled and cleared
	 * by any text change or by onResume.
	 */
	private boolean onKeyFlag;
	boolean isFocus;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();

	}

	private void initViews() {
		back = (ImageView) findViewById(R.id.search_back);
		clean = (ImageView) findViewById(R.id.search_title_del);
		searchBargain = (TextView) findViewById(R.id.bt_bargain_search);
		searchAll = (TextView) findViewById(R.id.bt_all_search);
		inputText = (EditText) findViewById(R.id.search_title_info);

		back.setOnClickListener(this);
		clean.setOnClickListener(this);
		searchBargain.setOnClickListener(this);
		searchAll.setOnClickListener(this);
		inputText.setOnKeyListener(onKeyListener);
		inputText.addTextChangedListener(textWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_back:
			onBackPressed();
			break;
		case R.id.search_title_del:
			inputText.setText("");
			break;
		case R.id.bt_bargain_search:
			if (UserInfoUtil.getId() == 0) {
				startActivity(new Intent(SearchActivity.this,
						LoginActivity.class));
			} else {
				title = inputText.getText().toString();
				if (StringUtil.isNotEmpty(title)) {
					if (StringUtil.indexOf(title, "http://") == 0) {
						ToastUtil.show(SearchActivity.this,
								"请输入宝贝标题或关键字");
					} else {
						Intent intent = new Intent(SearchActivity.this,
								TaoSearchResultActivity.class);
						Bundle bound = new Bundle();
						bound.putString("keyword", title);
						intent.putExtras(bound);
						startActivity(intent);
					}
				} else {
					ToastUtil.show(SearchActivity.this, "请输入宝贝标题或关键字");
				}
			}
			break;
		// Works like the bargain branch but targets SearchTaoBaoResultActivity and puts "keyword"
		// straight on the intent. The result screens therefore get the same key either way.
		case R.id.bt_all_search:
			if (UserInfoUtil.getId() == 0) {
				startActivity(new Intent(SearchActivity.this,
						LoginActivity.class));
			} else {
				title = inputText.getText().toString();
				if (StringUtil.isNotEmpty(title)) {
					if (StringUtil.indexOf(title, "http://") != 0) {
						Intent intent = new Intent(SearchActivity.this,
								SearchTaoBaoResultActivity.class);
						intent.putExtra("keyword", title);
						startActivity(intent);
					} else {
						ToastUtil
								.show(SearchActivity.this, "请输入宝贝标题或关键字");
					}
				} else {
					ToastUtil.show(SearchActivity.this, "请输入宝贝标题或关键字");
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Re-arms Enter on every edit and shows the clear icon only while the field holds text.
	 */
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			onKeyFlag = false;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (StringUtil.isNotEmpty(inputText.getText().toString())) {
				clean.setVisibility(View.VISIBLE);
			} else {
				clean.setVisibility(View.GONE);
			}
		}
	};

	private OnKeyListener onKeyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean flag = false;
			// The key action is not checked, so both the down and the up event of one press arrive
			// here. onKeyFlag makes the first one do the work.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				if (!onKeyFlag) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(
								v.getApplicationWindowToken(), 0);
					}
					title = inputText.getText().toString();

					if (StringUtil.isNotEmpty(title)) {

						if (UserInfoUtil.getId() == 0) {
							startActivity(new Intent(SearchActivity.this,
									LoginActivity.class));
							// onKeyFlag is set here too, so the key-up of the same press does
							// not open login again; onResume re-arms Enter after login.
							onKeyFlag = true;
							return true;
						} else {
							Intent intent = new Intent(SearchActivity.this,
									SearchResultActivity.class);
							intent.putExtra("key", title);
							startActivity(intent);
						}
					}

					// This is also reached when the text is blank. Enter is then consumed and
					// stays ignored until the text changes or the activity resumes.
					onKeyFlag = true;
					flag = true;
				}
			}
			return flag;
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		onKeyFlag = false;
	}

	/**
	 * The delayed runnable reads the isFocus field, not hasFocus. If focus changes twice within
	 * 300 ms, both runs act on the latest state.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		isFocus = hasFocus;
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) inputText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				if (isFocus) {
					imm.toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

				}
			}

		}, 300);

	}

}
