/*
 * Adapter for the top-level category list, with one highlighted row. getView compares each
 * position with selectedPosition, so a value set through setSelectedPosition shows only when the
 * rows are redrawn.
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
 * 大分类列表：每行一个分类名，选中的一行用白底主色字标出
 */
public class BigCategoryAdapter extends BaseAdapter {
	Context context;
	List<CategoryModel> mList;
	/** 选中的行，默认第一行 */
	private int selectedPosition = 0;

	public BigCategoryAdapter(Context context, List<CategoryModel> mList) {
		this.context = context;
		this.mList = mList;
	}

	/**
	 * 设置选中的行，调用方随后刷新列表
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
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
		// No holder is kept, so the name view is looked up on every call.
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_big_category, null);
		}
		TextView name = (TextView) contentView.findViewById(R.id.txtName);
		name.setText(getItem(position).name);
		// Both branches set the background and text colour, so a recycled row that was highlighted
		// loses the highlight when it shows another position. The selected row gets an opaque
		// white background.
		if (position == selectedPosition) {
			name.setBackgroundColor(0xffffffff);
			name.setTextColor(context.getResources().getColor(R.color.main_color));
		} else {
			name.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
			name.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
		}
		return contentView;
	}
}
