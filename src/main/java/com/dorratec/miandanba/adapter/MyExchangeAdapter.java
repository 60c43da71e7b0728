/*
 * Adapter for the exchange-record list. getView inflates a row once, caches its five TextViews in
 * a ViewHolder stored as the view's tag, and fills them from the MyExchangeModel at that position.
 * The status text colour is chosen from status_flag.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.json.model.MyExchangeModel;

import java.util.List;

/**
 * 兑换记录：每行一个MyExchangeModel（兑换时间、兑换类型、使用积分、礼品、状态）
 */
public class MyExchangeAdapter extends BaseAdapter {
	Context context;
	List<MyExchangeModel> mlist;

	public MyExchangeAdapter(Context context, List<MyExchangeModel> mlist) {
		this.context = context;
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public MyExchangeModel getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGroup) {
		ViewHolder holder;
		// Only a freshly inflated row needs findViewById; recycled rows take their holder from the
		// tag.
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_exchange_waitehandle, null);
			holder = new ViewHolder();
			holder.time = (TextView) contentView.findViewById(R.id.tv_convertrecord_converttime);
			holder.type = (TextView) contentView.findViewById(R.id.tv_convertrecord_type);
			holder.money = (TextView) contentView.findViewById(R.id.tv_convertrecord_money);
			holder.gift = (TextView) contentView.findViewById(R.id.tv_convertrecord_gift);
			holder.state = (TextView) contentView.findViewById(R.id.tv_convertrecord_states);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		MyExchangeModel model = getItem(position);
		holder.time.setText(model.add_time);
		holder.type.setText(model.type);
		// The pay field is shown as given, with no unit added.
		holder.money.setText(model.pay);
		holder.gift.setText(model.gift_name);
		holder.state.setText(model.status);
		// 状态标识 1-待审核，2-兑奖中：未完成的用主色标出；0-暂无，3-已发放，4-未中奖用灰色
		if (model.status_flag == 1 || model.status_flag == 2) {
			holder.state.setTextColor(context.getResources().getColor(R.color.main_color));
		} else {
			holder.state.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
		}
		return contentView;
	}

	static class ViewHolder {
		TextView time, type, money, gift, state;
	}
}
