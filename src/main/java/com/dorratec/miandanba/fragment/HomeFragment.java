/*
 * Home screen fragment that shows a pull-to-refresh list, with a header (banner slideshow,
 * shortcut tiles, topic images) and a footer button, and loads its content from three server
 * interfaces. accessServer hands an interface number and this fragment to a LoadDataTask.
 * getResponse turns the number into a URL and request: 56 is ad info, 31 is the home list and 3 is
 * the upgrade check. onReceiveData handles each result by its type. A started message service
 * sends broadcasts that switch the message icon. onDestroy stops that service, unregisters the
 * receiver and releases the sound pool set up in onActivityCreated.
 */
package com.dorratec.miandanba.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.activity.BargainActivity;
import com.dorratec.miandanba.activity.BaseActivity;
import com.dorratec.miandanba.activity.CategoryActivity;
import com.dorratec.miandanba.activity.EnjoyActivity;
import com.dorratec.miandanba.activity.FeedbackActivity;
import com.dorratec.miandanba.activity.FreeApplyActivity;
import com.dorratec.miandanba.activity.InviteActivity;
import com.dorratec.miandanba.activity.LoginActivity;
import com.dorratec.miandanba.activity.MainActivity;
import com.dorratec.miandanba.activity.MyCenterActivity;
import com.dorratec.miandanba.activity.MyConvertActivity;
import com.dorratec.miandanba.activity.PunchCardActivity;
import com.dorratec.miandanba.activity.SearchActivity;
import com.dorratec.miandanba.activity.WebActivity;
import com.dorratec.miandanba.adapter.HomeCategoryAdapter;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.impl.AccessServerInterface;
import com.dorratec.miandanba.json.JsonFactory;
import com.dorratec.miandanba.json.Request.BaseRequest;
import com.dorratec.miandanba.json.Request.HomeRequest;
import com.dorratec.miandanba.json.Request.IsUpdateRequest;
import com.dorratec.miandanba.json.model.HomeBannerModel;
import com.dorratec.miandanba.json.model.HomeCategoryModel;
import com.dorratec.miandanba.json.model.HomeTopicModel;
import com.dorratec.miandanba.json.response.AdInfoResponse;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.HomeCategoryResponse;
import com.dorratec.miandanba.json.response.IsUpdateResponse;
import com.dorratec.miandanba.service.CheckMessageService;
import com.dorratec.miandanba.task.LoadDataTask;
import com.dorratec.miandanba.ui.dialog.AdDialog;
import com.dorratec.miandanba.ui.dialog.CustomProgressDialog;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.ui.view.PullToViewNoFooter;
import com.dorratec.miandanba.ui.view.SlideShowView;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.ToastUtil;
import com.dorratec.miandanba.util.UpdateManager;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener,
		PullToViewNoFooter.OnHeaderRefreshListener, AccessServerInterface {

	/**
	 * Host activity, cast to BaseActivity in onActivityCreated; it stays null until then, so
	 * clicks, server calls and dialogs all depend on that callback having run.
	 */
	private BaseActivity context;

	/**
	 * Header and footer are inflated in onCreateView and handed to the adapter, which places them
	 * around the list rows.
	 */
	private View view, headerView, footerView;

	private PullToViewNoFooter pullToView;

	private HomeCategoryAdapter adapter;

	private ListView mListView;

	private JsonFactory mJsonFactory;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private SlideShowView mSlideShowView;

	private List<HomeBannerModel> mBannerList;

	private List<HomeTopicModel> mTopicList;

	/**
	 * Backing list shared with the adapter; onReceiveData clears and refills this same instance,
	 * so the adapter sees new rows after notifyDataSetChanged.
	 */
	private List<HomeCategoryModel> mList;

	/**
	 * Set from the upgrade response and read later, when the user confirms the update dialog.
	 */
	private String downloadUrl;

	private CustomProgressDialog progressDialog;

	private ImageView top, imgMessage;

	private UpdateManager updateManager;

	/**
	 * Sent as the filter fields of the home list request (interface 31).
	 */
	private int big_category, category, order_type, network;

	private SoundPool soundPool;

	/**
	 * Sample id returned by soundPool.load, played when a pull refresh completes.
	 */
	private int music;

	/**
	 * Last value received from the message broadcast; the message click uses it to reset the icon.
	 */
	private boolean hasMessage = false;

	/**
	 * Reads the boolean extra "hasMessage" from each broadcast and picks the highlighted or normal
	 * message icon.
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			hasMessage = bundle.getBoolean("hasMessage");

			if (hasMessage)
				imgMessage.setBackgroundResource(R.drawable.btn_message_h);
			else
				imgMessage.setBackgroundResource(R.drawable.btn_message);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.home_frame, null);

		pullToView = (PullToViewNoFooter) view
				.findViewById(R.id.fragment_conter_la);
		pullToView.setOnHeaderRefreshListener(this);

		mListView = (ListView) view.findViewById(R.id.fragment_conter_list);
		top = (ImageView) view.findViewById(R.id.conter_to_top);
		// Alpha 200 of 255 leaves the back-to-top button slightly transparent.
		top.setAlpha(200);
		top.setOnClickListener(this);
		ImageView imgToCenter = (ImageView) view.findViewById(R.id.imgToCenter);
		imgToCenter.setOnClickListener(this);
		ImageView imgToCart = (ImageView) view.findViewById(R.id.imgToCart);
		imgToCart.setOnClickListener(this);

		// Inflated before initViews, which wires click listeners on views inside both of them.
		headerView = inflater.inflate(R.layout.layout_home_header, null);
		footerView = inflater.inflate(R.layout.layout_home_footer, null);

		initViews();

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.context = (BaseActivity) getActivity();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		mJsonFactory = context.mJsonFactory;

		mList = new ArrayList<HomeCategoryModel>();

		// The adapter starts with the empty mList and fills as onReceiveData adds rows.
		adapter = new HomeCategoryAdapter(context, mList, bottomTopListener,
				headerView, footerView, mListView);
		mListView.setAdapter(adapter);

		// One progress dialog covers all three requests started here; each response dismisses it.
		progressDialog = new CustomProgressDialog(context, R.style.MyDialog);
		progressDialog.show("加载中...");
		accessServer(56);
		accessServer(31);
		accessServer(3);

		// At most 10 simultaneous streams on the system audio stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		music = soundPool.load(context, R.raw.pull_newdate, 1);

		// 启动服务
		Intent intent = new Intent(context, CheckMessageService.class);
		context.startService(intent);

		// Receives broadcasts with the service's action string; unregistered in onDestroy.
		IntentFilter filter = new IntentFilter(
				"com.dorratec.miandanba.service.CheckMessageService");
		context.registerReceiver(myReceiver, filter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_menu:// 侧边栏
			((MainActivity) context).showLeft();
			break;
		case R.id.btn_message:// 消息
			// Only the icon is reset; hasMessage itself stays true until the next broadcast.
			if (hasMessage)
				imgMessage.setBackgroundResource(R.drawable.btn_message);
			startActivity(new Intent(context, FeedbackActivity.class));
			break;
		case R.id.search_title_info_home:// 搜索
			startActivity(new Intent(context, SearchActivity.class));
			break;
		case R.id.imgToCenter:
		case R.id.center_title_item4:
			startActivity(new Intent(context, MyCenterActivity.class));
			break;
		case R.id.imgToCart:
			context.showMyCartsPage();
			break;
		// Jumps the list to row 0 and hides the button until the adapter reports it should show
		// again.
		case R.id.conter_to_top:// 返回顶部
			adapter.notifyDataSetChanged();
			mListView.setSelection(0);
			top.setVisibility(View.GONE);
			break;
		case R.id.btnBargain:
			Bundle bundle = new Bundle();
			bundle.putString("category", "0");
			Intent intent = new Intent(context, EnjoyActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.center_title_item1:// 签到
			// A user id of 0 sends the user to LoginActivity instead of the sign-in page.
			if (UserInfoUtil.getId() != 0)
				startActivity(new Intent(context, PunchCardActivity.class));
			else
				startActivity(new Intent(context, LoginActivity.class));
			break;
		case R.id.center_title_item2:// 手机充值
			intent = new Intent(context, WebActivity.class);
			bundle = new Bundle();
			bundle.putString("taoUrl",
					"https://h5.m.taobao.com/app/cz/cost.html?locate=icon-5&spm=a215s.7406091.1.icon-5&scm=2027.1.3.1003");
			bundle.putString("title", "手机充值");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.center_title_item3:// 免单
			startActivity(new Intent(context, FreeApplyActivity.class));
			break;
		case R.id.imgItem1:
			startActivity(new Intent(context, BargainActivity.class));
			break;
		case R.id.imgItem2:
			intent = new Intent(context, EnjoyActivity.class);
			bundle = new Bundle();
			bundle.putString("category", "0");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.imgItem3:
			startActivity(new Intent(context, CategoryActivity.class));
			break;
		case R.id.imgItem4:// 兑换
			startActivity(new Intent(context, MyConvertActivity.class));
			break;
		case R.id.imgItem5:// 邀请
			if (UserInfoUtil.getId() != 0)
				startActivity(new Intent(context, InviteActivity.class));
			else
				startActivity(new Intent(context, LoginActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Wires toolbar buttons on the main view and the four header shortcuts and footer button;
	 * needs view, headerView and footerView already inflated.
	 */
	private void initViews() {
		ImageView menu = (ImageView) view.findViewById(R.id.btn_menu);
		menu.setOnClickListener(this);
		TextView search = (TextView) view
				.findViewById(R.id.search_title_info_home);
		search.setOnClickListener(this);
		imgMessage = (ImageView) view.findViewById(R.id.btn_message);
		imgMessage.setOnClickListener(this);

		// 签到、充值、免单、个人中心
		headerView.findViewById(R.id.center_title_item1).setOnClickListener(
				this);
		headerView.findViewById(R.id.center_title_item2).setOnClickListener(
				this);
		headerView.findViewById(R.id.center_title_item3).setOnClickListener(
				this);
		headerView.findViewById(R.id.center_title_item4).setOnClickListener(
				this);

		footerView.findViewById(R.id.btnBargain).setOnClickListener(this);
	}

	/**
	 * Collects one image URL per banner in list order, so URL i and banner i refer to the same
	 * entry when both go to the slideshow.
	 */
	private void initBannerView(List<HomeBannerModel> banners) {

		List<String> urlList = new ArrayList<String>();

		for (HomeBannerModel model : banners)
			urlList.add(model.image);

		mSlideShowView = (SlideShowView) headerView
				.findViewById(R.id.slideshowView);
		mSlideShowView.setImageUris(urlList, banners);
	}

	/**
	 * Reads topic indexes 0 to 4, so the list needs at least five entries; the caller checks
	 * size() > 4. imgItem3 shows topic 3 and imgItem4 shows topic 2.
	 */
	private void initTopicView(List<HomeTopicModel> topics) {
		ImageView imgItem1 = (ImageView) headerView.findViewById(R.id.imgItem1);
		imageLoader.displayImage(topics.get(0).image, imgItem1,
				MyApplication.options);
		imgItem1.setScaleType(ImageView.ScaleType.FIT_XY);
		imgItem1.setOnClickListener(this);

		ImageView imgItem2 = (ImageView) headerView.findViewById(R.id.imgItem2);
		imageLoader.displayImage(topics.get(1).image, imgItem2,
				MyApplication.options);
		imgItem2.setScaleType(ImageView.ScaleType.FIT_XY);
		imgItem2.setOnClickListener(this);

		ImageView imgItem3 = (ImageView) headerView.findViewById(R.id.imgItem3);
		imageLoader.displayImage(topics.get(3).image, imgItem3,
				MyApplication.options);
		imgItem3.setScaleType(ImageView.ScaleType.FIT_XY);
		imgItem3.setOnClickListener(this);

		// 兑换
		ImageView imgItem4 = (ImageView) headerView.findViewById(R.id.imgItem4);
		imageLoader.displayImage(topics.get(2).image, imgItem4,
				MyApplication.options);
		imgItem4.setScaleType(ImageView.ScaleType.FIT_XY);
		imgItem4.setOnClickListener(this);

		// 邀请
		ImageView imgItem5 = (ImageView) headerView.findViewById(R.id.imgItem5);
		imageLoader.displayImage(topics.get(4).image, imgItem5,
				MyApplication.options);
		imgItem5.setScaleType(ImageView.ScaleType.FIT_XY);
		imgItem5.setOnClickListener(this);
	}

	/**
	 * The adapter calls onVisity to show or hide the back-to-top button.
	 */
	HomeCategoryAdapter.OnBottomTopListener bottomTopListener = new HomeCategoryAdapter.OnBottomTopListener() {

		@Override
		public void onVisity(boolean isShow) {
			if (isShow)
				top.setVisibility(View.VISIBLE);
			else
				top.setVisibility(View.GONE);
		}
	};

	@Override
	public void accessServer(int interfaceNo) {
		// A new task is created for every call, so the three startup requests and each refresh run
		// separately.
		LoadDataTask task = new LoadDataTask();
		task.execute(interfaceNo, context, this);
	}

	@Override
	public Object getResponse(int interfaceNo) {
		String url = "";
		BaseRequest request = null;
		Object data = null;
		// An unknown interface number falls through and returns null data.
		switch (interfaceNo) {
		case 3:
			url = "http://www.upgrade-host.example/service/api.php?m=More&a=checkUpgrade";
			// Sends the installed app version so the server can decide whether an upgrade exists.
			request = new IsUpdateRequest(SystemUtil.getVersion(context));
			data = mJsonFactory.getData(url, request, 3);
			break;
		case 31:
			url = "http://www.app-host.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getHomeList";
			// Current filter fields plus a fixed final argument of 1.
			request = new HomeRequest(big_category, category, order_type,
					network, 1);
			data = mJsonFactory.getData(url, request, 31);
			break;
		case 56:
			url = "http://www.app-host.example/plugin.php?mod=mobile_app&act=api&m=More&a=getAdInfo";
			request = new BaseRequest();
			data = mJsonFactory.getData(url, request, 56);
			break;
		default:
			break;
		}
		return data;
	}

	@Override
	public void onReceiveData(Object obj) {
		// Dismissed on every response, so whichever request answers first closes the dialog shared
		// by all three.
		progressDialog.dismiss();
		if (obj instanceof AdInfoResponse) {// 广告页
			AdInfoResponse response = (AdInfoResponse) obj;
			// The ad shows only when is_use is 1 and either dis_user_type is 2 or dis_user_type is
			// 1 with no logged-in user (id 0). Example: is_use 1, dis_user_type 1, user id 42
			// fails the test, and the progress dialog is shown again.
			if (response.is_use == 1
					&& ((response.dis_user_type == 1 && UserInfoUtil.getId() == 0) || response.dis_user_type == 2)) {
				// Copied into finals so the dialog's anonymous callback can read them after this
				// method returns.
				final String category_id = response.category_id;
				final int dis_type = response.dis_type;
				final String adTitle = response.ad_title;
				final String adUrl = response.ad_url;
				adDialog = new AdDialog(context, R.style.MyDialog,
						response.image_url, new AdDialog.OnClickListener() {

							@Override
							public void callBack() {
								Intent intent;
								Bundle bundle = new Bundle();
								// dis_type 1 opens EnjoyActivity with a category index mapped from
								// the ad's category id, for example "10019" gives "5" and an
								// unmatched id gives "0"; an empty id adds no category extra. Any
								// other dis_type opens WebActivity with the ad URL and title.
								if (dis_type == 1) {
									intent = new Intent(context,
											EnjoyActivity.class);
									if (!StringUtil.isEmpty(category_id)) {
										if ("10001".equals(category_id))
											bundle.putString("category", "1");
										else if ("10002".equals(category_id))
											bundle.putString("category", "2");
										else if ("10003".equals(category_id))
											bundle.putString("category", "3");
										else if ("10019".equals(category_id))
											bundle.putString("category", "5");
										else if ("10005".equals(category_id))
											bundle.putString("category", "7");
										else if ("10007".equals(category_id))
											bundle.putString("category", "4");
										else if ("10024".equals(category_id))
											bundle.putString("category", "6");
										else if ("10008".equals(category_id))
											bundle.putString("category", "8");
										else if ("10020".equals(category_id))
											bundle.putString("category", "9");
										else if ("10006".equals(category_id))
											bundle.putString("category", "10");
										else if ("10021".equals(category_id))
											bundle.putString("category", "11");
										else if ("10023".equals(category_id))
											bundle.putString("category", "12");
										else
											bundle.putString("category", "0");
									}
								} else {
									intent = new Intent(context,
											WebActivity.class);
									bundle.putString("taoUrl", adUrl);
									bundle.putString("title", adTitle);
								}
								intent.putExtras(bundle);
								startActivity(intent);
							}
						});
				adDialog.showDialog();
			} else
				progressDialog.show("加载中...");
		}
		// A plain if rather than else-if, so it is tested even after the ad branch above.
		if (obj instanceof HomeCategoryResponse) {// 主页
			HomeCategoryResponse response = (HomeCategoryResponse) obj;
			// If any of the three lists is missing the page is left unchanged and a busy message
			// is shown.
			if (response.list == null || response.banner == null
					|| response.topic == null)
				ToastUtil.show(getActivity(), "亲，系统这会有点忙，稍后重试哈");
			else {
				mList.clear();
				mBannerList = response.banner;
				mTopicList = response.topic;
				// Empty banner lists skip the slideshow, and topic lists of five or fewer entries
				// skip the topic tiles.
				if (mBannerList.size() > 0)
					initBannerView(mBannerList);
				if (mTopicList.size() > 4)
					initTopicView(mTopicList);
				mList.addAll(response.list);

				adapter.notifyDataSetChanged();

				// The footer button becomes visible only after a complete home list has arrived.
				footerView.findViewById(R.id.btnBargain).setVisibility(
						View.VISIBLE);
			}
		} else if (obj instanceof IsUpdateResponse) {
			IsUpdateResponse isUpdateResponse = (IsUpdateResponse) obj;
			downloadUrl = isUpdateResponse.download;
			// A version of "expired" gives the type 3 notice dialog. Otherwise a non-empty
			// download URL with the stored update flag 0 gives the type 1 update prompt.
			if ("expired".equals(isUpdateResponse.version)) {
				String msg = "版本已到期，请续费！\n推荐给您安装示例商城APP,更快捷,更方便！网购省钱没得比！";
				getUpdateDialog(msg, 3);
			} else if (StringUtil.isNotEmpty(downloadUrl)
					&& UserInfoUtil.getUpdate() == 0) {// 更新版本
				String msg = "发现新版，是否更新到新版本?";
				getUpdateDialog(msg, 1);
			}
		} else if (obj instanceof BaseResponse) {
			BaseResponse baseResponse = (BaseResponse) obj;
			if (StringUtil.isNotEmpty(baseResponse.msg))
				ToastUtil.show(getActivity(), baseResponse.msg);
		}
	}

	@Override
	public void overTime() {
		// On timeout only the dialog is closed; no retry is made, and a pull refresh reloads only
		// the home list.
		progressDialog.dismiss();
	}

	private AdDialog adDialog;

	@Override
	public void onDestroy() {
		super.onDestroy();
		Intent intent = new Intent(context, CheckMessageService.class);
		context.stopService(intent);
		context.unregisterReceiver(myReceiver);
		soundPool.release();
	}

	/**
	 * 检查更新对话框
	 * 
	 * @param msg
	 * @param type
	 */
	public void getUpdateDialog(String msg, int type) {
		// Confirming builds an UpdateManager from downloadUrl as it is at click time and shows its
		// download dialog; declining stores 0 through UserInfoUtil.saveUpdate.
		NoticeDialog.OnNoticeListener mListener = new NoticeDialog.OnNoticeListener() {

			@Override
			public void back(boolean isOk) {
				if (isOk) {
					updateManager = new UpdateManager(context, downloadUrl);
					updateManager.showDownloadDialog();
				} else {
					UserInfoUtil.saveUpdate(0);
				}
			}
		};
		NoticeDialog dialog = new NoticeDialog(context, R.style.MyDialog, "提示",
				msg, mListener, type);
		dialog.show();
	}

	/**
	 * Only state 0 has an effect. It plays the refresh sound when the music flag is 1, then labels
	 * the header with the last 8 characters of the time string, e.g. a string ending "14:05:09"
	 * becomes "今天  14:05:09". A string shorter than 8 characters would make substring throw.
	 */
	private void SetState(int state) {
		if (state == 0) {
			if (UserInfoUtil.getMusicFlag() == 1)
				soundPool.play(music, 1.0f, 1.0f, 0, 0, 1.0f);
			String nowTime = SystemUtil.getSystermTime().toString();
			pullToView.onHeaderRefreshComplete("今天  "
					+ nowTime.substring(nowTime.length() - 8, nowTime.length()));
		}
	}

	@Override
	public void onHeaderRefresh(PullToViewNoFooter view) {
		// After a 1000 ms delay the header is closed and only the home list (interface 31) is
		// fetched again; the ad and upgrade checks are not repeated.
		pullToView.postDelayed(new Runnable() {

			@Override
			public void run() {
				SetState(0);
				progressDialog.show("加载中...");
				accessServer(31);
			}
		}, 1000);
	}

}
