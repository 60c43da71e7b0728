/*
 * Adapter for the sub-category grid; each cell shows the name of the CategoryModel at its
 * position.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.db.model.CategoryModel;

import java.util.List;

/**
 * 小分类宫格：每格一个分类名
 */
public class SmallCategoryAdapter extends BaseAdapter {
	Context context;
	List<CategoryModel> mList;

	public SmallCategoryAdapter(Context context, List<CategoryModel> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public CategoryModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		// A view is inflated only when none is recycled. No holder is kept, so the name view is
		// looked up on every call, and its text is always reset so recycled cells show the current
		// name.
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_small_category, null);
		}
		TextView name = (TextView) contentView.findViewById(R.id.txtName);
		name.setText(getItem(position).name);
		return contentView;
	}
}
