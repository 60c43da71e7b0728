/*
 * Adapter for the invite list. Each row shows the username, registration time and total award from
 * an InviteInfoModel, and rows are inflated once and reuse three cached TextViews through a
 * ViewHolder kept in the view's tag.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.json.model.InviteInfoModel;

import java.util.List;

/**
 * 我的邀请：每行一个InviteInfoModel（昵称、注册时间、共获得积分宝）
 */
public class MyInviteAdapter extends BaseAdapter {
	Context context;
	List<InviteInfoModel> mList;

	public MyInviteAdapter(Context context, List<InviteInfoModel> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public InviteInfoModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_invite, null);
			holder = new ViewHolder();
			holder.name = (TextView) contentView.findViewById(R.id.tv_username);
			holder.time = (TextView) contentView.findViewById(R.id.tv_create_time);
			holder.award = (TextView) contentView.findViewById(R.id.tv_income_money);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		// All three texts are set on every call, so recycled rows show only the current item. The
		// values are shown as given, without formatting.
		InviteInfoModel model = getItem(position);
		holder.name.setText(model.username);
		holder.time.setText(model.reg_time);
		holder.award.setText(model.total_award);
		return contentView;
	}

	static class ViewHolder {
		TextView name, time, award;
	}
}
