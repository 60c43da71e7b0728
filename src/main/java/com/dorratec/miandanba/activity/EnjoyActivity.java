/*
 * Shows a paged list of goods for one category and lets the user pick another category from a
 * dialog opened by tapping the title. accessServer passes a request code and this activity to
 * LoadDataTask. getResponse turns code 1 into a goods-list request for the current category and
 * page, and onReceiveData applies the parsed result. The fields category, page, is_load and mList
 * are shared by the category dialog, the pull-down refresh and the scroll-driven paging in
 * backBottom. Any path that sets page back to 1 makes the next response replace the list instead
 * of extending it.
 */
package com.dorratec.miandanba.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.adapter.HomeAdapter;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.Request.HomeRequest;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.HomeResponse;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.EnjoyKindDialog;
import com.dorratec.miandanba.ui.view.PullToRefreshView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类免单：某一分类的商品，标题点开分类选择
 */
public class EnjoyActivity extends BaseActivity implements View.OnClickListener,
		AccessServerInterface, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	/** 分类名，下标即分类编号 0-12 */
	private static final String[] KINDS = { "全部", "女装", "男装", "鞋包", "母婴", "百货", "美食", "配饰", "美妆",
			"数码", "内衣", "家电", "其他" };

	/**
	 * Holds every page loaded so far for the current category. It is cleared and refilled in
	 * place, and each change is followed by notifyDataSetChanged.
	 */
	public List<HomeModel> mList;
	private HomeAdapter adapter;
	private PullToRefreshView la;
	private ListView mListView;
	/** 分类 */
	public int category;
	/**
	 * Starts false and becomes true only when a HomeResponse arrives. backBottom needs it true and
	 * resets it to false, so at most one next-page request is in flight. An error response leaves
	 * it false, which stops paging until a later load succeeds.
	 */
	private boolean is_load;
	/** 停留在第几页 */
	public int page = 1;
	/** 刷新时的状态音 */
	private int music;
	/**
	 * Created again in each onStart. It must exist before onHeaderRefresh plays the refresh sound.
	 */
	private SoundPool soundPool;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enjoy);
		String kind = getIntent().getStringExtra("category");
		// A missing extra means category 0 (全部). A present extra must be a decimal string from 0
		// to 12, because the value indexes KINDS.
		category = kind == null ? 0 : Integer.parseInt(kind);
		setTitleAndBackListener(KINDS[category] + " ▼", this);
		titleTextView.setOnClickListener(this);
		initviews();
		showPd();
		accessServer(1);
	}

	private void initviews() {
		la = (PullToRefreshView) findViewById(R.id.nine_la);
		la.setOnHeaderRefreshListener(this);
		la.setOnFooterRefreshListener(this);
		mListView = (ListView) findViewById(R.id.topic_product_list);
		mList = new ArrayList<HomeModel>();
		// The adapter reports scroll position and item taps back through bottomTopListener, which
		// drives paging and opening the detail screen.
		adapter = new HomeAdapter(this, mList, bottomTopListener, new View(this), mListView);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			onBackPressed();
			break;
		case R.id.title_text:// 切换分类
			// The current category is passed in so the dialog knows which entry is selected. The
			// choice comes back through kindListener.back.
			new EnjoyKindDialog(this, R.style.MyDialog, kindListener, category).show();
			break;
		}
	}

	EnjoyKindDialog.OnDialogEnjoyListener kindListener = new EnjoyKindDialog.OnDialogEnjoyListener() {

		@Override
		public void back(int i) {
			category = i;
			titleTextView.setText(KINDS[category] + " ▼");
			// A new category starts again from page 1, so its first response replaces the goods of
			// the old category.
			page = 1;
			showPd();
			accessServer(1);
		}
	};

	@Override
	public void accessServer(int requestCode) {
		new LoadDataTask().execute(requestCode, this, this);
	}

	@Override
	public Object getResponse(int requestCode) {
		Object responseData = null;
		switch (requestCode) {
		case 1:
			// Category and page are read when getResponse runs, so they must be set before
			// accessServer is called.
			HomeRequest request = new HomeRequest(0, category, 0, 1, page);
			responseData = mJsonFactory.getData("http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getGoodsList", request, 1);
			break;
		}
		return responseData;
	}

	@Override
	public void onReceiveData(Object data) {
		closePd();
		if (data instanceof HomeResponse) {
			HomeResponse response = (HomeResponse) data;
			if (page == 1) {// 刷新、换分类或者第一次加载
				mList.clear();
				// Scrolls back to the top so a replaced list does not stay at the old scroll
				// position.
				mListView.setSelection(0);
			}
			if (response.list != null) {
				mList.addAll(response.list);
			}
			adapter.notifyDataSetChanged();
			// The toast also appears when the first page is empty, not only when paging runs past
			// the end.
			if (response.list == null || response.list.size() == 0) {
				ToastUtil.show(this, "没有数据了");
			}
			is_load = true;
		} else if (data instanceof BaseResponse) {
			BaseResponse baseResponse = (BaseResponse) data;
			if (StringUtil.isNotEmpty(baseResponse.msg)) {
				ToastUtil.show(this, baseResponse.msg);
			}
		}
	}

	HomeAdapter.onBottomTopListener bottomTopListener = new HomeAdapter.onBottomTopListener() {

		// Asks for the next page once the reported index nears the end of the list. With 20 items,
		// index * 2 must exceed 17, so index 9 triggers it while index 8 does not. No request is
		// made with 3 items or fewer, or while is_load is false.
		@Override
		public void backBottom(int index) {
			// 显示到倒数几行时加载下一页，等上一页返回后才再请求
			if (mList.size() > 3 && index * 2 > mList.size() - 3 && is_load) {
				page = page + 1;
				is_load = false;
				accessServer(1);
			}
		}

		@Override
		public void onItemClick(int position) {
			// Positions at or past the list size are ignored so that mList.get cannot throw.
			if (position < mList.size()) {// 跳转详情界面
				Intent intent = new Intent(EnjoyActivity.this, GoodsDetailActivity.class);
				// Sent as an Intent extra, so HomeModel must be Serializable or Parcelable.
				intent.putExtra("goodsDetail", mList.get(position));
				startActivity(intent);
			}
		}

		@Override
		public void onVisity(boolean flag) {
		}
	};

	// 上拉加载：下一页由backBottom请求，这里只收起尾部
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		la.postDelayed(new Runnable() {
			@Override
			public void run() {
				la.onFooterRefreshComplete();
			}
		}, 1000);
	}

	// 下拉刷新
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		la.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The page is reset inside the delayed runnable, so the reload it starts replaces
				// the list.
				page = 1;
				// The sound plays only when the stored music flag equals 1.
				if (UserInfoUtil.getMusicFlag() == 1) {
					soundPool.play(music, 1, 1, 0, 0, 1);
				}
				// The last eight characters of the system time string are shown after "今天" as the
				// refresh time.
				String time = SystemUtil.getSystermTime().toString();
				la.onHeaderRefreshComplete("今天  " + time.substring(time.length() - 8, time.length()));
				showPd();
				accessServer(1);
			}
		}, 1000);
	}

	@Override
	protected void onStart() {
		super.onStart();
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = soundPool.load(this, R.raw.pull_newdate, 1);
	}

	/**
	 * Only hides the progress dialog. The list, page and is_load keep their values.
	 */
	@Override
	public void overTime() {
		closePd();
	}
}
