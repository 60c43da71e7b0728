/*
 * Builds the FAQ list from a string array resource, wraps each question and answer pair in a
 * ProblemModel, and shows them through ProblemAdapter, which reuses row views through a
 * ViewHolder. The title bar's back button is the only click handled.
 */
package com.dorratec.miandanba.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.json.model.ProblemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class ProblemActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem);
		setTitleAndBackListener("常见问题", this);
		// 问题与答案在数组中依次排列
		String[] items = getResources().getStringArray(R.array.problem);
		List<ProblemModel> list = new ArrayList<ProblemModel>();
		// Steps two at a time: for an array of four strings, i takes 0 and 2, giving two models
		// (items 0/1 and 2/3). The array length must be even, since items[i + 1] is read for each
		// i.
		for (int i = 0; i < items.length; i += 2) {
			ProblemModel model = new ProblemModel();
			model.name = items[i];
			model.info = items[i + 1];
			list.add(model);
		}
		((ListView) findViewById(R.id.problem_list)).setAdapter(new ProblemAdapter(this, list));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			onBackPressed();
		}
	}

	/** 问题列表 */
	static class ProblemAdapter extends BaseAdapter {
		Context context;
		List<ProblemModel> mList;

		ProblemAdapter(Context context, List<ProblemModel> mList) {
			this.context = context;
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public ProblemModel getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contentView, ViewGroup viewGroup) {
			ViewHolder holder;
			// A row is inflated only when no recycled view is given; its TextViews are cached in
			// the tag, so recycled rows skip findViewById.
			if (contentView == null) {
				contentView = View.inflate(context, R.layout.item_problem, null);
				holder = new ViewHolder();
				holder.name = (TextView) contentView.findViewById(R.id.item_problem_name);
				holder.info = (TextView) contentView.findViewById(R.id.item_problem_info);
				contentView.setTag(holder);
			} else {
				holder = (ViewHolder) contentView.getTag();
			}
			// Both texts are set on every call, so a recycled row never shows the previous item's
			// question or answer.
			ProblemModel model = getItem(position);
			holder.name.setText(model.name);
			holder.info.setText(model.info);
			return contentView;
		}

		static class ViewHolder {
			TextView name, info;
		}
	}
}
