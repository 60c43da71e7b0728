/*
 * Binds a list of MallModel shops to item_mall rows, each showing a logo and a text built from
 * show_commission_rate. The list is public and shared with the caller, so getCount and getItem
 * reflect its contents whenever the view asks.
 */
package com.dorratec.miandanba.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.json.model.MallModel;
import com.dorratec.miandanba.util.ImageUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.List;

public class MallAdapter extends BaseAdapter {
	Context context;
	public List<MallModel> mList;

	public MallAdapter(Context context, List<MallModel> allList) {
		this.context = context;
		this.mList = allList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MallModel getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup viewGrop) {
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.item_mall, null);
		}
		// getItem reads the shared list directly, so position must be below mList.size().
		MallModel mallmodel = getItem(position);
		ImageView mallImg = (ImageView) contentView.findViewById(R.id.item_mall_img);
		TextView mallTitle = (TextView) contentView.findViewById(R.id.item_mall_title);
		mallTitle.setText("最高返"+mallmodel.show_commission_rate);
		
		ViewGroup.LayoutParams imgParams = mallImg.getLayoutParams();
		// Image and title get the same height, one sixth of the screen width less 30dp; with a
		// width of 1080 and dip2px returning 90, that is (1080 - 90) / 6 = 165.
		imgParams.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context,30)) / 6;
		mallImg.setLayoutParams(imgParams);
		
		ViewGroup.LayoutParams titleParams = mallTitle.getLayoutParams();
		titleParams.height = (UserInfoUtil.getWidth() - ImageUtil.dip2px(context,30)) / 6;
		mallTitle.setLayoutParams(titleParams);
		
		// Null or empty slogo shows the empty-address image, so a recycled view drops the logo it
		// showed before.
		if (mallmodel.slogo!=null&&!mallmodel.slogo.equals("")) {
			ImageLoader.getInstance().displayImage(mallmodel.slogo, mallImg, MyApplication.options);
		} else {
			ImageLoader.getInstance().displayImage(null, mallImg, MyApplication.options);
		}
		return contentView;
	}
}
