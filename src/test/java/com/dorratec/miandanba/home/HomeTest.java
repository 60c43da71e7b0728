/*
 * Starts MainActivity under Robolectric and checks the home page, side menu, header buttons,
 * launch ad, renewal dialog, banners, pull-to-refresh, unread-message icon and the double back
 * press that exits, with the backend reset before each test. Every test calls start(), which
 * builds the activity and waits for the NoticeDialog; that dialog comes after the other start-up
 * answers, so the home list has been filled by then. Started screens are checked with
 * assertStarts, which pops the next intent and compares its class and category extra. The activity
 * field holds the latest start(), so calling start() again replaces it. HomeFragment's private
 * mList and soundPool are read by reflection.
 */
package com.dorratec.miandanba.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.BannerActivity;
import com.dorratec.miandanba.activity.BargainActivity;
import com.dorratec.miandanba.activity.BaseActivity;
import com.dorratec.miandanba.activity.CategoryActivity;
import com.dorratec.miandanba.activity.EnjoyActivity;
import com.dorratec.miandanba.activity.FeedbackActivity;
import com.dorratec.miandanba.activity.FreeApplyActivity;
import com.dorratec.miandanba.activity.GoodsDetailActivity;
import com.dorratec.miandanba.activity.InviteActivity;
import com.dorratec.miandanba.activity.LoginActivity;
import com.dorratec.miandanba.activity.MainActivity;
import com.dorratec.miandanba.activity.MyCenterActivity;
import com.dorratec.miandanba.activity.MyConvertActivity;
import com.dorratec.miandanba.activity.PunchCardActivity;
import com.dorratec.miandanba.activity.SearchActivity;
import com.dorratec.miandanba.activity.WebActivity;
import com.dorratec.miandanba.fragment.HomeFragment;
import com.dorratec.miandanba.json.model.HomeBannerModel;
import com.dorratec.miandanba.json.model.HomeCategoryModel;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.model.HomeTopicModel;
import com.dorratec.miandanba.json.response.HomeCategoryResponse;
import com.dorratec.miandanba.service.CheckMessageService;
import com.dorratec.miandanba.ui.dialog.AdDialog;
import com.dorratec.miandanba.ui.dialog.CustomProgressDialog;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The start and the home screen: MainActivity, its menu, home page and start-up calls against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The toast shown when a home answer lacks its goods list.
	 */
	private static final String BUSY = "亲，系统这会有点忙，稍后重试哈";

	/**
	 * Set by start(); assertStarts and showingAd read the activity built last.
	 */
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetBackend();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void startShowsTheHomePageWhoseGoodsOpenTheirDetail() throws Exception {
		start();
		ListView list = (ListView) activity.findViewById(R.id.fragment_conter_list);
		assertEquals(4 + 2, list.getCount()); // four categories between header and footer
		// The slideshow pager's adapter holds the three banners of the answer.
		assertEquals(3, banners().getAdapter().getCount());
		for (int id : new int[] { R.id.imgItem1, R.id.imgItem2, R.id.imgItem3, R.id.imgItem4, R.id.imgItem5 }) {
			ImageView topic = (ImageView) activity.findViewById(id);
			// Each of the five topic images must replace its loading placeholder, which shows that
			// the topic answer was bound.
			TestSupport.waitFor(() -> shadowOf(topic.getDrawable()).getCreatedFromResId() != R.drawable.loading);
		}
		View row = list.getChildAt(1);
		assertEquals("女装精选", text(row, R.id.txtCategory));
		assertEquals(2, ((ListView) row.findViewById(R.id.expandedListView)).getAdapter().getCount()); // 4 goods, 2 a row
		assertEquals("碎花连衣裙 夏季新款", text(row, R.id.item_home_info));
		assertEquals("¥19.90", text(row, R.id.item_home_price_now));
		row.findViewById(R.id.item_home1).performClick();
		// The goods cell starts the detail screen without a category extra.
		Intent detail = assertStarts(null, GoodsDetailActivity.class, null);
		assertEquals("碎花连衣裙 夏季新款", ((HomeModel) detail.getSerializableExtra("goodsDetail")).title);
		// each row's 更多 opens its own category's goods
		HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.center_frame);
		// mList is private in HomeFragment, so reflection reads the rows the home answer produced.
		Field rows = HomeFragment.class.getDeclaredField("mList");
		rows.setAccessible(true);
		// The category extras expected from the four rows' 更多 buttons, in row order; 4 is missing,
		// so the extra is not simply the row index plus one.
		String[] categories = { "1", "2", "3", "5" };
		for (int i = 0; i < categories.length; i++) {
			List<HomeModel> goods = ((List<HomeCategoryModel>) rows.get(home)).get(i).list;
			// getView(i + 1) builds a fresh row past the header, so rows below the screen can be
			// clicked too.
			list.getAdapter().getView(i + 1, null, list).findViewById(R.id.ivMore).performClick();
			EnjoyActivity enjoy = Robolectric.buildActivity(EnjoyActivity.class,
					assertStarts(null, EnjoyActivity.class, categories[i])).setup().get();
			TestSupport.waitFor(() -> !enjoy.mList.isEmpty());
			Set<String> ids = new HashSet<String>();
			for (HomeModel g : enjoy.mList) {
				// Every goods in the opened list must share the home row's category_id, and the
				// loop below requires every goods of the row to be in that list.
				assertEquals(goods.get(0).category_id, g.category_id);
				ids.add(g.num_iid);
			}
			for (HomeModel g : goods) {
				assertTrue(g.title, ids.contains(g.num_iid));
			}
		}
		// The bargain button opens the all-goods list, category "0".
		assertStarts(R.id.btnBargain, EnjoyActivity.class, "0");

		// a home answer missing a list keeps the page and says the system is busy
		home.onReceiveData(new HomeCategoryResponse());
		// The response passed to onReceiveData is built empty, bypassing the backend.
		assertEquals(BUSY, ShadowToast.getTextOfLatestToast());
		// Still 6: the rejected answer leaves the old rows in place.
		assertEquals(6, list.getCount());
		// an answer with fewer than five topics shows its goods
		HomeCategoryResponse few = new HomeCategoryResponse();
		// One topic, which is fewer than five, and one category row: 1 header + 1 row + 1 footer =
		// 3.
		few.banner = new ArrayList<HomeBannerModel>();
		few.topic = Arrays.asList(new HomeTopicModel());
		few.list = Arrays.asList(((List<HomeCategoryModel>) rows.get(home)).get(0));
		home.onReceiveData(few);
		assertEquals(3, list.getCount());
	}

	@Test
	public void progressDialogWithoutThemeShowsItsTextAndCloses() throws Exception {
		// Built with the one-argument constructor, on a plain BaseActivity.
		CustomProgressDialog pd = new CustomProgressDialog(Robolectric.buildActivity(BaseActivity.class).setup().get());
		pd.show();
		assertEquals("正在加载中...", text(pd.getWindow().getDecorView(), R.id.tipTextView));
		// cancel closes the dialog.
		pd.cancel();
		assertFalse(pd.isShowing());
	}

	@Test
	public void launchAdIsForLoggedOutUsersItsImageOpensItsCategory() throws Exception {
		start();
		AdDialog ad = showingAd();
		// Closing with imgDelete starts nothing.
		ad.findViewById(R.id.imgDelete).performClick();
		assertFalse(ad.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A fresh MainActivity shows the ad again, so it appears at each start while logged out.
		start();
		ad = showingAd();
		// imgIcon closes the ad and opens its category's goods list.
		ad.findViewById(R.id.imgIcon).performClick();
		assertFalse(ad.isShowing());
		assertStarts(null, EnjoyActivity.class, "1"); // category_id 10001

		TestSupport.loginDemo(); // the stand-in's ad has dis_user_type 1
		start();
		// After loginDemo no ad is showing, which matches the ad's user type.
		assertNull(showingAd());
	}

	@Test
	public void renewalDialogAtEveryStartDownloadsTheStandInsFile() throws Exception {
		start();
		NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertTrue(text(notice.getWindow().getDecorView(), R.id.dialog_text).startsWith("版本已到期，请续费！"));
		// dialog_cancel is GONE, so OK is the only button.
		assertEquals(View.GONE, notice.findViewById(R.id.dialog_cancel).getVisibility());
		notice.findViewById(R.id.dialog_ok).performClick();
		assertFalse(notice.isShowing());
		// OK opens the download AlertDialog titled 软件版本更新.
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(download).getTitle());
		// The title changing to 下载完成 is the sign that the download finished; the dialog is then
		// dismissed.
		TestSupport.waitFor(() -> "下载完成".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		assertFalse(download.isShowing());
		// The downloaded file, update.apk in the cache directory, must hold the content the
		// backend serves.
		assertTrue(new String(Files.readAllBytes(new File(activity.getCacheDir(), "update.apk").toPath()), "UTF-8")
				.contains("licence stand-in"));
		assertEquals(6, ((ListView) activity.findViewById(R.id.fragment_conter_list)).getCount()); // the app goes on
	}

	@Test
	public void pullingTheHomeListDownReloadsWithSoundAndTime() throws Exception {
		start();
		ViewGroup pull = (ViewGroup) activity.findViewById(R.id.fragment_conter_la);
		// The drag goes to the layout that wraps the list, then waits for the delayed refresh.
		pullDown(pull);
		Dialog loading = ShadowDialog.getLatestDialog();
		TestSupport.waitFor(() -> !loading.isShowing()); // 31 answered
		int calls = 0;
		// The tag includes a trailing space; each message is the interface number of one call.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("interfaceNo ")) {
			calls += "31".equals(item.msg) ? 1 : 0;
		}
		assertEquals(2, calls); // the start, then the pull
		Field sound = HomeFragment.class.getDeclaredField("soundPool");
		sound.setAccessible(true);
		HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.center_frame);
		// soundPool is private; the shadow records which raw resource was played.
		assertTrue(shadowOf((SoundPool) sound.get(home)).wasResourcePlayed(R.raw.pull_newdate));
		// The header text holds the last refresh time as HH:mm:ss after 今天 and two spaces.
		assertTrue(((TextView) pull.getChildAt(0)).getText().toString()
				.matches("下拉刷新\n最近更新：今天  \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void sideMenuOpensClosesAndItsItemsOpenTheirScreens() throws Exception {
		start();
		View menu = activity.findViewById(R.id.left_frame);
		activity.findViewById(R.id.btn_menu).performClick();
		// btn_menu shows the left menu; item_menu_home hides it again with INVISIBLE.
		assertEquals(View.VISIBLE, menu.getVisibility());
		activity.findViewById(R.id.item_menu_home).performClick();
		assertEquals(View.INVISIBLE, menu.getVisibility());
		int[] items = { R.id.item_menu_category_all, R.id.item_menu_category_nvzhuang, R.id.item_menu_category_nanzhuang,
				R.id.item_menu_category_xiebao, R.id.item_menu_category_muying, R.id.item_menu_category_baihuo,
				R.id.item_menu_category_meishi, R.id.item_menu_category_peishi, R.id.item_menu_category_meizhuang,
				R.id.item_menu_category_shuma, R.id.item_menu_category_neiyi, R.id.item_menu_category_jiadian,
				R.id.item_menu_category_qita };
		// The 13 items send categories 0 to 12 in the order of the array, so that order must
		// follow the category numbering.
		for (int i = 0; i < items.length; i++) {
			assertStarts(items[i], EnjoyActivity.class, String.valueOf(i));
		}
		assertStarts(R.id.item_menu_user, MyCenterActivity.class, null);
		// Feedback needs login; after loginDemo the same item opens FeedbackActivity.
		assertStarts(R.id.item_menu_feedback, LoginActivity.class, null);
		TestSupport.loginDemo();
		assertStarts(R.id.item_menu_feedback, FeedbackActivity.class, null);
	}

	@Test
	public void headerTopicsAndButtonsOpenTheirScreens() throws Exception {
		start();
		assertStarts(R.id.center_title_item1, LoginActivity.class, null);
		// Check-in and invite go to LoginActivity while logged out; after loginDemo they open
		// PunchCardActivity and InviteActivity.
		assertStarts(R.id.imgItem5, LoginActivity.class, null);
		Intent topUp = assertStarts(R.id.center_title_item2, WebActivity.class, null);
		assertEquals("手机充值", topUp.getStringExtra("title"));
		assertTrue(topUp.getStringExtra("taoUrl").startsWith("https://h5.m.taobao.com/app/cz/cost.html"));
		assertStarts(R.id.center_title_item3, FreeApplyActivity.class, null);
		assertStarts(R.id.center_title_item4, MyCenterActivity.class, null);
		assertStarts(R.id.imgItem1, BargainActivity.class, null);
		assertStarts(R.id.imgItem2, EnjoyActivity.class, "0");
		assertStarts(R.id.imgItem3, CategoryActivity.class, null);
		assertStarts(R.id.imgItem4, MyConvertActivity.class, null);
		assertStarts(R.id.search_title_info_home, SearchActivity.class, null);
		assertStarts(R.id.imgToCenter, MyCenterActivity.class, null);
		activity.findViewById(R.id.imgToCart).performClick();
		// The cart opens through TradeService without a login.
		assertTrue(TradeService.getLastPage() instanceof MyCartsPage);
		TestSupport.loginDemo();
		assertStarts(R.id.center_title_item1, PunchCardActivity.class, null);
		assertStarts(R.id.imgItem5, InviteActivity.class, null);

		ListView list = (ListView) activity.findViewById(R.id.fragment_conter_list);
		list.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		// idle() runs the layout, so the first visible position moves past 0 before conter_to_top
		// scrolls back.
		assertTrue(list.getFirstVisiblePosition() > 0);
		activity.findViewById(R.id.conter_to_top).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFirstVisiblePosition());
	}

	@Test
	public void bannerOpensItsTopicPageWhichPagesAndRefreshes() throws Exception {
		start();
		ViewPager pager = banners();
		pager.getChildAt(0).performClick();
		Intent topicIntent = assertStarts(null, BannerActivity.class, null);
		// The first banner opens BannerActivity with topic_id 1.
		assertEquals(1, topicIntent.getIntExtra("topic_id", 0));
		// false turns off the smooth scroll; idle() lays out the pages around item 2.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		boolean link = false;
		// The pager's children are not in item order and only nearby pages exist, so every child
		// is clicked; one of them must carry the link banner's taoUrl.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			link |= "https://tejia.taobao.com/".equals(intent.getStringExtra("taoUrl"));
		}
		assertTrue(link);

		BannerActivity topic = Robolectric.buildActivity(BannerActivity.class, topicIntent).setup().get();
		TestSupport.waitFor(() -> topic.mList.size() > 0);
		assertEquals("夏日女装专场", text(topic.getWindow().getDecorView(), R.id.title_text));
		assertEquals(6, topic.mList.size()); // the topic's category 10001
		ImageView banner = (ImageView) topic.findViewById(R.id.topic_banner_image);
		// Waits for the topic's banner image to replace the home_banner_zhanwei placeholder.
		TestSupport.waitFor(() -> shadowOf(banner.getDrawable()).getCreatedFromResId() != R.drawable.home_banner_zhanwei);
		ListView list = (ListView) topic.findViewById(R.id.topic_product_list);
		list.setSelection(3); // the end of the list asks for the next page: empty
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		// Asking for the empty next page still advances page beyond 1.
		assertTrue(topic.page > 1);
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pullDown((ViewGroup) topic.findViewById(R.id.nine_la));
		// All three must hold together: back on page 1, the six goods reloaded, and the loading
		// dialog closed.
		TestSupport.waitFor(() -> topic.page == 1 && topic.mList.size() == 6 && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unreadReplyTurnsTheMessageIconWhichOpensFeedback() throws Exception {
		TestSupport.loginDemo(); // demo has one unread reply
		start();
		// Start-up starts CheckMessageService for a logged-in user, but Robolectric only records
		// that start.
		assertEquals(CheckMessageService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		ImageView message = (ImageView) activity.findViewById(R.id.btn_message);
		assertEquals(R.drawable.btn_message, shadowOf(message.getBackground()).getCreatedFromResId());
		// So the service is created by hand, and its check is what turns the icon to
		// btn_message_h.
		ServiceController<CheckMessageService> service = Robolectric.buildService(CheckMessageService.class).create();
		TestSupport.waitFor(() -> shadowOf(message.getBackground()).getCreatedFromResId() == R.drawable.btn_message_h);
		assertStarts(R.id.btn_message, FeedbackActivity.class, null);
		// Opening feedback sets the icon back to btn_message.
		assertEquals(R.drawable.btn_message, shadowOf(message.getBackground()).getCreatedFromResId());
		// Destroying the service stops it before the next test.
		service.destroy();
	}

	@Test
	public void backTwiceWithinOneAndAHalfSecondsClosesTheOpenScreens() throws Exception {
		start();
		BaseActivity other = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The first press only toasts.
		activity.onBackPressed();
		// 1600 ms is past the 1.5-second window, so the next press counts as a first press again
		// and toasts a second time; the third press falls inside the window and exits.
		Thread.sleep(1600); // MainActivity reads the wall clock
		activity.onBackPressed();
		activity.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		TestSupport.waitFor(other::isFinishing); // ExitApp
	}

	/** Starts the app; the start-up calls answer one after another (56, 31, 3): the renewal dialog comes last. */
	private void start() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits on the renewal NoticeDialog, which comes last, so the other start-up answers have
		// been handled.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
	}

	/** Clicks the view (if any) and checks the screen started, with its "category" extra. */
	private Intent assertStarts(Integer id, Class<?> screen, String category) {
		// A null id checks a start that an earlier click already caused.
		if (id != null) {
			activity.findViewById(id).performClick();
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// A null category means the intent must carry no category extra.
		assertEquals(category, intent.getStringExtra("category"));
		return intent;
	}

	private AdDialog showingAd() {
		// getShownDialogs also lists dialogs already dismissed, so isShowing picks the ad that is
		// still open; null means none is.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AdDialog && dialog.isShowing()) {
				return (AdDialog) dialog;
			}
		}
		return null;
	}

	private ViewPager banners() {
		// The slideshow view's first child is its ViewPager.
		return (ViewPager) ((ViewGroup) activity.findViewById(R.id.slideshowView)).getChildAt(0);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Drags the list down past the header and lets go; the refresh starts a second later. */
	private static void pullDown(ViewGroup layout) {
		long t = SystemClock.uptimeMillis();
		// y goes from 10 down to 400, a 390-pixel drag, with a second move at the same spot before
		// the finger lifts.
		int[][] events = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 400 },
				{ MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } };
		for (int[] e : events) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
