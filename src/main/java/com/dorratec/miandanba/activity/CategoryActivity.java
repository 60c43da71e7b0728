/*
 * Shows a two-level category browser: a list of big categories and a grid of small categories
 * under the selected one, both loaded from the server. Each load goes through accessServer, which
 * hands a numeric key to a LoadDataTask. getResponse turns key 57 into the big-category request
 * and key 58 into the small-category request, and onReceiveData sorts the result by its response
 * type. Picking a big category stores its id in selectedBigCategoryId and refetches key 58, which
 * reads that field when the request is built. Picking a small category searches for its name, or
 * sends a user whose id is 0 to login first.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.BigCategoryAdapter;
import com.dorratec.miandanba.adapter.SmallCategoryAdapter;
import com.dorratec.miandanba.db.model.CategoryModel;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.BigCategoryRequest;
import com.dorratec.miandanba.json.Request.SmallCategoryRequest;
import com.dorratec.miandanba.json.response.BigCategoryResponse;
import com.dorratec.miandanba.json.response.SmallCategoryResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CategoryActivity
 * @Description:大小分类Activity
 */
public class CategoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AccessServerInterface{

	// 大分类
	private ListView mLvBigCategory;
	// 大分类适配器
	private BigCategoryAdapter mBigCategoryAdapter;
	// 大分类列表数据
	private List<CategoryModel> mBigCategoryList;
	// 选中的大分类
	private int selectedBigCategoryId = 1;

	// 小分类
	private GridView mGvSmallCategory;
	// 小分类适配器
	private SmallCategoryAdapter mSmallCategoryAdapter;
	// 小分类列表数据
	private List<CategoryModel> mSmallCategoryList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		setTitleAndBackListener("掌上步行街", this);
		initView();
		showPd();
		// Both requests go out together and share one progress dialog, which closes on whichever
		// response arrives first. The small-category request uses the initial
		// selectedBigCategoryId of 1, not a user selection.
		accessServer(57);
		accessServer(58);
	}

	private void initView() {
		mLvBigCategory = (ListView)findViewById(R.id.lvBigCategory);
		mLvBigCategory.setOnItemClickListener(this);

		mGvSmallCategory = (GridView)findViewById(R.id.gvSmallCategory);
		mGvSmallCategory.setOnItemClickListener(this);
	}

	@Override
	public void accessServer(int key) {
		LoadDataTask loadDataTask = new LoadDataTask();
		loadDataTask.execute(key, this, this);
	}

	@Override
	public Object getResponse(int key) {
		// Stays null for any key other than 57 or 58.
		Object obj = null;
		switch (key) {
		case 57:
			BigCategoryRequest bigCategoryRequest = new BigCategoryRequest();
			obj = mJsonFactory.getData("http://www.app-host.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getBigCategoryList", bigCategoryRequest, key);
			break;
		case 58:
			// selectedBigCategoryId is read only here, when the request is built, so it must be
			// set before accessServer(58) is called, as onItemClick does.
			SmallCategoryRequest smallCategoryRequest = new SmallCategoryRequest(selectedBigCategoryId);
			obj = mJsonFactory.getData("http://www.app-host.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getSmallCategoryList", smallCategoryRequest, key);
			break;
		}
		return obj;
	}

	@Override
	public void onReceiveData(final Object data) {
		// The dialog closes on every response, including an empty one.
		closePd();

		if(data instanceof BigCategoryResponse){
			BigCategoryResponse bigCategoryResponse = (BigCategoryResponse) data;

			if (mBigCategoryList == null) {
				mBigCategoryList = new ArrayList<CategoryModel>();
			}
			// On a missing or empty list the toast shows and the method returns before clear(), so
			// any categories already shown stay on screen.
			if(bigCategoryResponse.list == null || bigCategoryResponse.list.size() == 0) {
				ToastUtil.show(this, "没有大分类数据！");
				return;
			}
			mBigCategoryList.clear();
			mBigCategoryList.addAll(bigCategoryResponse.list);
			// A fresh adapter replaces the previous one on every non-empty response.
			mBigCategoryAdapter = new BigCategoryAdapter(this, mBigCategoryList);
			mLvBigCategory.setAdapter(mBigCategoryAdapter);
			mBigCategoryAdapter.notifyDataSetChanged();
		}

		if(data instanceof SmallCategoryResponse){
			SmallCategoryResponse smallCategoryResponse = (SmallCategoryResponse) data;

			if (mSmallCategoryList == null) {
				mSmallCategoryList = new ArrayList<CategoryModel>();
			}
			// Same rule as the big list: if the chosen big category has no small categories, the
			// grid keeps the previous category's items.
			if(smallCategoryResponse.list == null || smallCategoryResponse.list.size() == 0) {
				ToastUtil.show(this, "没有小分类数据！");
				return;
			}
			mSmallCategoryList.clear();
			mSmallCategoryList.addAll(smallCategoryResponse.list);
			mSmallCategoryAdapter = new SmallCategoryAdapter(this, mSmallCategoryList);
			mGvSmallCategory.setAdapter(mSmallCategoryAdapter);
			mSmallCategoryAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void overTime() {
		closePd();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			// The dialog is closed before leaving so it does not outlive the screen.
			closePd();
			onBackPressed();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(parent.getId() == R.id.lvBigCategory){
			// Marks the tapped row in the adapter; notifyDataSetInvalidated makes the list redraw
			// its rows with the new selection.
			mBigCategoryAdapter.setSelectedPosition(position);
			mBigCategoryAdapter.notifyDataSetInvalidated();
			showPd();
			// With the id stored, key 58 fetches that category's small categories, and the dialog
			// shown above closes when they arrive or time out.
			selectedBigCategoryId = mBigCategoryList.get(position).id;
			accessServer(58);
		}else if(parent.getId() == R.id.gvSmallCategory){
			// An id of 0 from UserInfoUtil is treated as not logged in, so the login screen opens
			// instead of the search.
			if(UserInfoUtil.getId() == 0){
				startActivity(new Intent(this, LoginActivity.class));
			}else{
				// The small category's name becomes the search keyword on the result screen.
				String title = mSmallCategoryList.get(position).name;
				Intent intent = new Intent(this, SearchTaoBaoResultActivity.class);
				intent.putExtra("keyword", title);
				startActivity(intent);
			}
		}
	}

}
