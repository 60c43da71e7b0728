/*
 * Binds MyJifenbaoModel records to item_mytotal rows showing time, amount, type and description,
 * one row per list entry. setListViewHeightBasedOnChildren sets a ListView's height to the sum of
 * its rows and dividers, so every row shows without the ListView scrolling.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.json.model.MyJifenbaoModel;

import java.util.List;

public class MyAliAdapter extends BaseAdapter {
	Context context;
	List<MyJifenbaoModel> mlist;

	public MyAliAdapter(Context context, List<MyJifenbaoModel> mlist) {
		this.context = context;
		this.mlist = mlist;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public MyJifenbaoModel getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGrop) {
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_mytotal, null);
		}
		
		MyJifenbaoModel model = getItem(position);
		TextView time = (TextView) contentView.findViewById(R.id.mytotal_time);
		TextView number = (TextView) contentView.findViewById(R.id.mytotal_number);
		TextView typeDetail = (TextView) contentView.findViewById(R.id.mytotal_type_detail);
		TextView remarkDetail = (TextView) contentView.findViewById(R.id.mytotal_remark_detail);
		time.setText(model.add_time);
		number.setText(model.jifenbao);
		typeDetail.setText(model.type);
		remarkDetail.setText(model.desc);
		
		return contentView;

	}
	
	public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
 
        int totalHeight = 0;
        // Asks the adapter for a fresh view per row, so every row is inflated once more just to be
        // measured; measure(0, 0) passes UNSPECIFIED specs, giving each row its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
 
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n rows add n - 1 divider heights: three rows of 100px
        // with a 2px divider give 300 + 4 = 304. The divider count uses this adapter's getCount,
        // which matches listAdapter only when listView is bound to this adapter.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
