/*
 * Shows the user's invite list in a single list with no paging. onCreate builds the adapter around
 * mList and starts request 12. getResponse posts an empty invite request to the invite-list
 * endpoint. onReceiveData appends the returned records to mList and refreshes the adapter.
 */
package com.dorratec.miandanba.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.MyInviteAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.InviteInfoRequest;
import com.dorratec.miandanba.json.model.InviteInfoModel;
import com.dorratec.miandanba.json.response.InviteInfoResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请
 * 
 */
public class MyInviteActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface {

	private ListView mListView;
	private MyInviteAdapter adapter;
	public List<InviteInfoModel> mList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_invite);
		setTitleAndBackListener("我的邀请", this);
		mListView = (ListView) findViewById(R.id.my_invite_list);
		// The adapter is given this list, so results are added to it in place.
		mList = new ArrayList<InviteInfoModel>();
		adapter = new MyInviteAdapter(this, mList);
		mListView.setAdapter(adapter);
		showPd();
		accessServer(12);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void accessServer(int requestCode) {
		LoadDataTask dataTask = new LoadDataTask();
		Object[] objects = new Object[] { requestCode, this, this };
		dataTask.execute(objects);

	}

	@Override
	public Object getResponse(int requestCode) {
		Object obj = null;
		// Any other code returns null, which onReceiveData ignores because null is not an
		// InviteInfoResponse.
		if (requestCode == 12) {
			InviteInfoRequest request = new InviteInfoRequest();
			obj = mJsonFactory.getData(
					"https://www.api-host.example/plugin.php?mod=mobile_app&act=api&m=User&a=getInviteList",
					request, 12);
		}
		return obj;
	}

	@Override
	public void onReceiveData(Object obj) {
		closePd();
		if (obj instanceof InviteInfoResponse) {
			InviteInfoResponse response = (InviteInfoResponse) obj;
			if (response.list != null) {
				// Records are appended without clearing, so each response adds to what is already
				// shown.
				mList.addAll(response.list);
				adapter.notifyDataSetChanged();
				// A toast appears when the server returns an empty list; a null list returns
				// without a toast.
				if (response.list == null || response.list.size() == 0) {
					ToastUtil.show(this, "没有数据了");
				}
			} else {
				return;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		default:
			break;

		}
	}

	@Override
	public void overTime() {
		closePd();
	}
}
