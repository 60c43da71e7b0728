/*
 * A sliding side menu that hosts sixteen clickable items. Category items open EnjoyActivity with a
 * "category" string extra. The home item hides the soft keyboard and calls showLeft on the host.
 * The user item opens MyCenterActivity, and feedback opens FeedbackActivity or LoginActivity
 * depending on the stored user id. onCreateView inflates the layout and registers this fragment as
 * every item's listener. onActivityCreated then stores the host, which onClick uses both as the
 * Intent context and for showLeft.
 */
package com.dorratec.miandanba.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.activity.EnjoyActivity;
import com.dorratec.miandanba.activity.FeedbackActivity;
import com.dorratec.miandanba.activity.LoginActivity;
import com.dorratec.miandanba.activity.MainActivity;
import com.dorratec.miandanba.activity.MyCenterActivity;
import com.dorratec.miandanba.util.UserInfoUtil;

/**
 * Must be hosted by MainActivity, because onActivityCreated casts getActivity() to it and any
 * other host would throw ClassCastException there.
 */
public class MenuFragment extends Fragment implements View.OnClickListener {

	private View mainView;
	/**
	 * Null until onActivityCreated runs; every branch of onClick reads it, either to build an
	 * Intent or to call the host.
	 */
	private MainActivity context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching here as well would add it twice.
		mainView = inflater.inflate(R.layout.left_sliding_menu, container,
				false);
		initViews(mainView);
		return mainView;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = (MainActivity) getActivity();
	}

	/**
	 * Each id must exist in left_sliding_menu, or findViewById returns null and the
	 * setOnClickListener call throws; a newly registered id also needs its own case in onClick, or
	 * clicking it does nothing.
	 */
	private void initViews(View mainView) {
		mainView.findViewById(R.id.item_menu_home).setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_all).setOnClickListener(
				this);
		mainView.findViewById(R.id.item_menu_category_nvzhuang)
				.setOnClickListener(this);

		mainView.findViewById(R.id.item_menu_category_nanzhuang)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_xiebao)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_muying)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_baihuo)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_meishi)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_peishi)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_meizhuang)
				.setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_category_shuma).setOnClickListener(
				this);
		mainView.findViewById(R.id.item_menu_category_neiyi).setOnClickListener(
				this);
		mainView.findViewById(R.id.item_menu_category_jiadian).setOnClickListener(
				this);
		mainView.findViewById(R.id.item_menu_category_qita).setOnClickListener(
				this);
		mainView.findViewById(R.id.item_menu_user).setOnClickListener(this);
		mainView.findViewById(R.id.item_menu_feedback).setOnClickListener(this);
	}

	public void onClick(View v) {
		// Built for every click but used only by the category cases; the other cases start their
		// own Intents and ignore these two objects.
		Intent intent = new Intent(context, EnjoyActivity.class);
		Bundle bundle = new Bundle();
		// Dispatches on the clicked view's id; an id with no case below falls through the switch
		// and nothing happens.
		switch (v.getId()) {
		case R.id.item_menu_home:
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard only when the input method reports itself active, using the
			// clicked view's window token.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			context.showLeft();
			break;
		case R.id.item_menu_category_all:
			// The category is passed as a String, so EnjoyActivity must read it with getString.
			// The values run "0" for all, then "1" through "12" in registration order, for example
			// nanzhuang sends "2".
			bundle.putString("category", "0");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
			
		case R.id.item_menu_category_nvzhuang:
			bundle.putString("category", "1");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
			
		case R.id.item_menu_category_nanzhuang:
			bundle.putString("category", "2");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_xiebao:
			bundle.putString("category", "3");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_muying:
			bundle.putString("category", "4");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_baihuo:
			bundle.putString("category", "5");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_meishi:
			bundle.putString("category", "6");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_peishi:
			bundle.putString("category", "7");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_meizhuang:
			bundle.putString("category", "8");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_shuma:
			bundle.putString("category", "9");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_neiyi:
			bundle.putString("category", "10");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_jiadian:
			bundle.putString("category", "11");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_category_qita:
			bundle.putString("category", "12");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.item_menu_user:
			// Opens the user center with no user id check, unlike the feedback item below.
			startActivity(new Intent(context, MyCenterActivity.class));
			break;
		case R.id.item_menu_feedback:
			// A nonzero id from UserInfoUtil opens the feedback screen; an id of 0 sends the user
			// to LoginActivity instead.
			if (UserInfoUtil.getId() != 0) {
				startActivity(new Intent(context, FeedbackActivity.class));
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}
			break;
		}
	}

	/**
	 * Adds nothing to the base behaviour, so the menu is not refreshed on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
