/*
 * Adapter for the withdrawal-record list. Each row is inflated once, its five TextViews are cached
 * in a ViewHolder kept as the tag, and they are filled from the MyHistoryModel at that position.
 * The status colour depends on status_flag.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.json.model.MyHistoryModel;

import java.util.List;

/**
 * 提现记录：每行一个MyHistoryModel（提现时间、金额、提现方式、提现账号、状态）
 */
public class MyHistoryAdapter extends BaseAdapter {
	Context context;
	List<MyHistoryModel> mlist;

	/**
	 * type为列表类型（提现记录为2，与请求的type相同），各类型的行相同
	 */
	public MyHistoryAdapter(Context context, List<MyHistoryModel> mlist, int type) {
		this.context = context;
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public MyHistoryModel getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		ViewHolder holder;
		// Only new rows run findViewById; recycled rows reuse the holder from the tag.
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_history_rebate, null);
			holder = new ViewHolder();
			holder.time = (TextView) contentView.findViewById(R.id.tv_rebate_applyfor_time);
			holder.money = (TextView) contentView.findViewById(R.id.tv_rebate_money);
			holder.way = (TextView) contentView.findViewById(R.id.tv_type);
			holder.account = (TextView) contentView.findViewById(R.id.tv_rebate_accountname);
			holder.state = (TextView) contentView.findViewById(R.id.tv_rebate_state);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		MyHistoryModel model = getItem(position);
		holder.time.setText(model.add_time);
		// The amount gets a 元 suffix, so money "12.5" shows as "12.5元".
		holder.money.setText(model.money + "元");
		// The way column shows the jifenbao field and the account column shows the alipay field,
		// both as given.
		holder.way.setText(model.jifenbao);
		holder.account.setText(model.alipay);
		holder.state.setText(model.status);
		// 状态标识 1-待审核，2-交易中：未完成的用主色标出；0-暂无，3-提现完成，4-驳回用灰色
		if (model.status_flag == 1 || model.status_flag == 2) {
			holder.state.setTextColor(context.getResources().getColor(R.color.main_color));
		} else {
			holder.state.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
		}
		return contentView;
	}

	static class ViewHolder {
		TextView time, money, way, account, state;
	}
}
