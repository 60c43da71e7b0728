/*
 * Drives the goods screens under Robolectric: the category goods list, the big and small category
 * browser, the bargain grid, the goods detail page with its buy, coupon and share actions, and the
 * mall grid. Before each test the backend is reset with TestSupport.resetBackend, so page counts
 * start over. Each test builds an activity with setup(), then polls with TestSupport.waitFor until
 * the asynchronous answer has filled an adapter or a view. The static helpers advance the paused
 * main looper by fixed amounts (frame, scroll, pull) so layouts, smooth scrolls and the refresh
 * delay run; they also pop the next started intent (next) and read TextViews (text). Login is
 * switched on mid-test with TestSupport.loginDemo, so any check that expects LoginActivity must
 * run before that call.
 */
package com.dorratec.miandanba.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.BargainActivity;
import com.dorratec.miandanba.activity.CategoryActivity;
import com.dorratec.miandanba.activity.EnjoyActivity;
import com.dorratec.miandanba.activity.GoodsDetailActivity;
import com.dorratec.miandanba.activity.LoginActivity;
import com.dorratec.miandanba.activity.MallActivity;
import com.dorratec.miandanba.activity.SearchTaoBaoResultActivity;
import com.dorratec.miandanba.activity.WebActivity;
import com.dorratec.miandanba.adapter.MallAdapter;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.db.model.CategoryModel;
import com.dorratec.miandanba.json.model.HomeModel;
import com.dorratec.miandanba.json.response.SmallCategoryResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** 商品的几项工作：分类商品、分类浏览、一元起包邮、商品详情（购买、优惠券、分享）、商城，对着后台替身。 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

	/**
	 * Non-empty coupon_url handed to goods(). With it the detail page shows imgCoupon and asks
	 * about the coupon before buying, and the same string must come back as the WebActivity's
	 * taoUrl extra.
	 */
	static final String COUPON = "https://uland.taobao.com/coupon/edetail?e=stand-in-9";

	@Before
	public void setUp() throws Exception {
		// Clears what earlier tests changed in the backend, so counts such as 6 rows or 10 grid
		// items always describe page 1 of the reset data.
		TestSupport.resetBackend();
		// 手指操作的手机处在触摸模式，列表不留选中项
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	@Test
	public void enjoyShowsCategoryGoodsPagesRefreshesSwitchesAndOpensDetail() throws Exception {
		// Category "0" is the all-goods list whose title reads 全部; the extra must be a String,
		// because the activity reads it as a String.
		EnjoyActivity a = Robolectric.buildActivity(EnjoyActivity.class, new Intent().putExtra("category", "0")).setup().get();
		ListView list = a.findViewById(R.id.topic_product_list);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 6); // 表头 + 10件商品两件一行
		assertEquals("全部 ▼", text(a, R.id.title_text));
		// 显示到最后几行时加载第2页
		list.setSelection(5);
		// setSelection only takes effect on the next layout; frame() runs that layout so the list
		// reports the last rows as visible, which is what asks for page 2.
		frame();
		// Page 2 adds ten more goods at two per row: 1 header + 20 / 2 = 11 adapter entries.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 11);
		// 回到顶上下拉刷新，回到第1页
		list.setSelection(0);
		frame();
		// The drag goes to the pull layout wrapping the list, not to the ListView. The count then
		// falls back to 6, which proves the refresh replaced the 20 goods with page 1 instead of
		// appending to them.
		pull(a.findViewById(R.id.nine_la));
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 6);
		// 标题打开分类选择，当前分类标出，选女装
		a.findViewById(R.id.title_text).performClick();
		Dialog kinds = ShadowDialog.getLatestDialog();
		// The dialog marks the current category by giving its row a bg_color ColorDrawable
		// background, while the other rows have none; category "0" is therefore the marked one.
		assertEquals(a.getResources().getColor(R.color.bg_color),
				((ColorDrawable) kinds.findViewById(R.id.dialog_kind_enjoy_all).getBackground()).getColor());
		assertNull(kinds.findViewById(R.id.dialog_kind_enjoy_girl).getBackground());
		kinds.findViewById(R.id.dialog_kind_enjoy_girl).performClick();
		// 4 entries are 1 header plus 3 rows, so the women's category holds five or six goods at
		// two per row.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("女装 ▼", text(a, R.id.title_text));
		frame();
		// getChildAt counts visible children; after the pull the list is at its top, so child 0 is
		// the header and child 1 is the first goods row, whose left cell is item_home1.
		View row = list.getChildAt(1);
		assertEquals("纯棉T恤女 宽松短袖", text(row, R.id.item_home_info));
		row.findViewById(R.id.item_home1).performClick();
		Intent detail = next(a, GoodsDetailActivity.class);
		// The whole HomeModel travels as a Serializable extra under goodsDetail, so checking
		// num_iid shows that the clicked cell's model was passed.
		assertEquals("5200000002", ((HomeModel) detail.getSerializableExtra("goodsDetail")).num_iid);
	}

	@Test
	public void categoryShowsBigAndSmallAndSearchesTaobaoOnceLoggedIn() throws Exception {
		CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ListView big = a.findViewById(R.id.lvBigCategory);
		GridView small = a.findViewById(R.id.gvSmallCategory);
		// Both lists fill from separate answers; waiting on both counts together keeps the next
		// assertions from reading a grid that is still empty.
		TestSupport.waitFor(() -> big.getCount() == 6 && small.getCount() == 3);
		frame();
		assertEquals("女装", text(big.getChildAt(0), R.id.txtName));
		assertEquals("连衣裙", text(small.getChildAt(0), R.id.txtName));
		// 选男装：标出这一行，右边换成男装的小分类
		big.performItemClick(big.getChildAt(1), 1, 1);
		// The wait is on the first model's name, not on the count, because the men's small
		// categories can have the same count as the women's; a count check could pass before the
		// swap.
		TestSupport.waitFor(() -> "衬衫".equals(((CategoryModel) small.getItemAtPosition(0)).name));
		frame();
		assertEquals("衬衫", text(small.getChildAt(0), R.id.txtName));
		// The big category rows are plain TextViews, so the selected row's text color is read
		// directly from the child view.
		assertEquals(a.getResources().getColor(R.color.main_color), ((TextView) big.getChildAt(1)).getCurrentTextColor());
		// 未登录点小分类先登录，登录后按名字搜淘宝
		small.performItemClick(small.getChildAt(2), 2, 2);
		// Logged out, the click on a small category starts only LoginActivity, and next consumes
		// that intent.
		next(a, LoginActivity.class);
		TestSupport.loginDemo();
		small.performItemClick(small.getChildAt(2), 2, 2);
		// Position 2 of the men's grid is 牛仔裤; after loginDemo the same click sends that name as
		// the keyword extra.
		assertEquals("牛仔裤", next(a, SearchTaoBaoResultActivity.class).getStringExtra("keyword"));
		// 没有小分类时只提示
		a.onReceiveData(new SmallCategoryResponse());
		// The empty SmallCategoryResponse is passed to onReceiveData directly, without the
		// backend, to reach the branch for an answer with no small categories.
		assertEquals("没有小分类数据！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bargainTabsSendTypePageRefreshAndGoTop() throws Exception {
		BargainActivity a = Robolectric.buildActivity(BargainActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.nine_grid);
		// The first tab is the selected one at start and shows one page of 10 goods.
		TestSupport.waitFor(() -> grid.getCount() == 10);
		int main = a.getResources().getColor(R.color.main_color);
		assertEquals(main, ((TextView) a.findViewById(R.id.nine_title1)).getCurrentTextColor());
		// 9.9元：type 1，只有现价不过9.9的，游标移过去
		a.findViewById(R.id.nine_title2).performClick();
		// 4 is the number of reset-data goods priced no higher than 9.9.
		TestSupport.waitFor(() -> grid.getCount() == 4);
		assertEquals(main, ((TextView) a.findViewById(R.id.nine_title2)).getCurrentTextColor());
		// The tab switch starts a TranslateAnimation on the nine_tab indicator; only its type is
		// checked, not where it ends.
		assertTrue(a.findViewById(R.id.nine_tab).getAnimation() instanceof TranslateAnimation);
		frame();
		assertEquals("\u00A59.90", text(grid.getChildAt(0), R.id.txtPrice));
		// 全部：滑到底加载下一页，滑回顶上下拉刷新回到第1页
		a.findViewById(R.id.nine_title1).performClick();
		// Going back to the first tab reloads page 1, so the grid returns to 10 and not to the 4
		// from the other tab.
		TestSupport.waitFor(() -> grid.getCount() == 10);
		// 断网时下一页没取到；连上后再滑到底，取的还是第2页
		ConnectivityManager cm = (ConnectivityManager) MyApplication.applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager net = shadowOf(cm);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network the load attempt only toasts. The network info is saved first so
		// it can be put back.
		net.setActiveNetworkInfo(null);
		scroll(grid, 5000);
		TestSupport.waitFor(() -> "未连接网络，请检查网络设置，连接网络！".equals(ShadowToast.getTextOfLatestToast()));
		net.setActiveNetworkInfo(online);
		// Scrolling up a little first lets the following 5000-pixel scroll reach the end again, so
		// the grid asks for the next page once more.
		scroll(grid, -300);
		scroll(grid, 5000);
		// 20 = 10 + 10, so page 2 was fetched. If the failed attempt had advanced the page, page 3
		// with its 5 goods would give 15.
		TestSupport.waitFor(() -> grid.getCount() == 20);
		scroll(grid, -5000);
		// The grid must be back at its top (the -5000 scroll) before the pull can start a refresh.
		pull(a.findViewById(R.id.nine_la));
		TestSupport.waitFor(() -> grid.getCount() == 10);
		// 一页页滑到没有数据，回到顶部按钮出现，点它滚回顶上
		scroll(grid, 5000);
		TestSupport.waitFor(() -> grid.getCount() == 20);
		scroll(grid, 5000);
		// Pages 2 and 3 bring 10 and 5 goods (20, then 25); the next scroll asks for page 4, which
		// has none and only toasts.
		TestSupport.waitFor(() -> grid.getCount() == 25);
		scroll(grid, 5000);
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		View top = a.findViewById(R.id.nine_to_top);
		// The to-top button is only visible once the grid has been scrolled away from its top.
		assertEquals(View.VISIBLE, top.getVisibility());
		top.performClick();
		// 滚动一帧接一帧地排着，一次只跑一帧
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// Below 4 rather than 0: 60 single tasks may not finish the smooth scroll, but they show
		// that it moved back near the start.
		assertTrue(grid.getFirstVisiblePosition() < 4);
		// 回到顶部不动页数：再滑到底只取下一页（没有了），不再接上第2页
		grid.setSelection(0); // 停下回到顶部的平滑滚动
		// Resets the toasts so the 没有数据了 shown earlier cannot satisfy the wait below.
		ShadowToast.reset();
		for (int i = 0; i < 4; i++) {
			scroll(grid, 5000);
		}
		// Waits for either outcome, so a wrongly appended page ends the wait at once and fails the
		// next assertion instead of timing out.
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()) || grid.getCount() != 25);
		// Still 25: none of the four scrolls appended anything.
		assertEquals(25, grid.getCount());
	}

	@Test
	public void detailShowsGoodsAndRuleBuysAfterLoginAndLooksMore() throws Exception {
		// 替身男装里的直筒牛仔裤：倒计时是离它的结束时间还剩的天、时、分、秒
		EnjoyActivity enjoy = Robolectric.buildActivity(EnjoyActivity.class, new Intent().putExtra("category", "2")).setup().get();
		TestSupport.waitFor(() -> !enjoy.mList.isEmpty());
		// The model comes from the loaded list, so end_date is the backend's own value; the
		// countdown check below parses it.
		HomeModel g = enjoy.mList.stream().filter(m -> "5200000009".equals(m.num_iid)).findFirst().get();
		GoodsDetailActivity a = detail(g);
		assertEquals("直筒牛仔裤 男", text(a, R.id.txtTitle));
		assertEquals("\u00a559.00", text(a, R.id.txtPrice));
		assertEquals("\u00a5129.00", text(a, R.id.txtOldPrice));
		assertEquals("已售1750件", text(a, R.id.txSales));
		String left = text(a, R.id.tvLeftTime);
		// Parsed with the same pattern, in the default time zone, so the expected end instant
		// matches the one the activity computes.
		long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(g.end_date).getTime();
		// The text after the prefix is d:h:m:s; for example 1:02:03:04 gives ((1 * 24 + 2) * 60 +
		// 3) * 60 + 4 = 93784 seconds.
		String[] shown = left.substring("特卖结束倒计时 ".length()).split(":");
		long seconds = ((Long.parseLong(shown[0]) * 24 + Long.parseLong(shown[1])) * 60 + Long.parseLong(shown[2])) * 60
				+ Long.parseLong(shown[3]);
		// More than one day must remain, and the shown seconds may differ from the real remaining
		// time by at most 2, to allow for the time spent loading.
		assertTrue(left, seconds > 86400 && Math.abs((end - System.currentTimeMillis()) / 1000 - seconds) <= 2);
		// One second of looper time fires the next countdown tick, so the text must change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotEquals(left, text(a, R.id.tvLeftTime));
		// 离开详情页，倒计时停下
		GoodsDetailActivity gone = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goodsDetail", g))
				.setup().destroy().get();
		left = text(gone, R.id.tvLeftTime);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(left, text(gone, R.id.tvLeftTime));
		// 590 is ten times the now_price of 59.00; the title is quoted in 「」.
		assertEquals("好友通过您分享的链接购买「直筒牛仔裤 男」，您可获得590个免单币奖励", text(a, R.id.shareRule));
		// INVISIBLE rather than GONE, because the goods has no coupon_url; buying therefore goes
		// straight on, without the coupon question.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.imgCoupon).getVisibility());
		// 未登录购买先登录；看更多同类打开男装
		a.findViewById(R.id.tvDetail).performClick();
		next(a, LoginActivity.class);
		a.findViewById(R.id.layLook).performClick();
		// layLook sends the goods' own category, "2", which is the list this test opened.
		assertEquals("2", next(a, EnjoyActivity.class).getStringExtra("category"));
		// 登录后购买：网页转链，来源207
		TestSupport.loginDemo();
		a.findViewById(R.id.imgIcon).performClick();
		Intent web = next(a, WebActivity.class);
		assertEquals("5200000009", web.getStringExtra("numIid"));
		// The WebActivity gets only the goods id and tcFrom; the link itself is fetched by
		// WebActivity (see WebTest).
		assertEquals("207", web.getStringExtra("tcFrom"));
		// 百川开着：交易替身打开商品页，记下浏览（50）
		a.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("baichuan_flag", true).commit();
		// Clearing the log makes browseLogged match only the request caused by the next click.
		ShadowLog.clear();
		a.findViewById(R.id.tvDetail).performClick();
		// With baichuan_flag true the buy click goes through the trade SDK's TradeService, whose
		// last page is an ItemDetailPage for this item, instead of starting WebActivity.
		assertEquals("5200000009", ((ItemDetailPage) TradeService.getLastPage()).getItemId());
		TestSupport.waitFor(() -> browseLogged("5200000009"));
	}

	@Test
	public void couponGoodsAsksWhetherTheCouponIsTaken() throws Exception {
		GoodsDetailActivity a = detail(goods(COUPON));
		assertEquals(View.VISIBLE, a.findViewById(R.id.imgCoupon).getVisibility());
		// Buying goods with a coupon first shows the question dialog; its cancel button, 未领取,
		// opens the coupon page.
		a.findViewById(R.id.tvDetail).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("请确认已领取优惠券！", text(ask, R.id.dialog_text));
		assertEquals("未领取", text(ask, R.id.dialog_cancel));
		ask.findViewById(R.id.dialog_cancel).performClick();
		Intent web = next(a, WebActivity.class);
		assertEquals(COUPON, web.getStringExtra("taoUrl"));
		// The coupon link is loaded as taoUrl under the title 领取优惠券, not converted like a goods
		// id.
		assertEquals("领取优惠券", web.getStringExtra("title"));
		// 已领取：照常去买（未登录先登录）
		a.findViewById(R.id.imgIcon).performClick();
		// dialog_ok goes on with the purchase, which for a logged-out user means LoginActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		next(a, LoginActivity.class);
	}

	@Test
	public void shareHandsEachTargetItsParams() throws Exception {
		// Logged in as demo, the share text and link carry uid 1; logged out they would carry
		// another uid.
		TestSupport.loginDemo();
		// An empty coupon_url means the detail page shows no coupon button.
		GoodsDetailActivity a = detail(goods(""));
		String url = "http://www.shop.example/plugin.php?mod=mobile_app&act=share&num_iid=5200000009&uid=1";
		int[] ids = { R.id.dialog_share_weixin, R.id.dialog_share_friend, R.id.dialog_share_contect, R.id.dialog_share_qzone,
				R.id.dialog_share_qq };
		// ids and names are parallel arrays: the i-th share button must fill ShareSDK's params for
		// the i-th platform.
		String[] names = { Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME, QZone.NAME, QQ.NAME };
		for (int i = 0; i < ids.length; i++) {
			// The share dialog is opened again on each round, so getLatestDialog returns that
			// round's dialog.
			a.findViewById(R.id.imgShare).performClick();
			ShadowDialog.getLatestDialog().findViewById(ids[i]).performClick();
			Platform.ShareParams p = ShareSDK.getShared(names[i]);
			assertEquals("免单吧好友邀请", p.title);
			// The first three targets (Wechat, WechatMoments, WechatFavorite) carry the link in
			// url, while QZone and QQ carry it in titleUrl.
			assertEquals(url, i < 3 ? p.url : p.titleUrl);
			assertTrue(p.text, p.text.startsWith("这个宝贝才【59.00】元") && p.text.contains("推荐人填写：【1】"));
		}
		// Only QQ is checked for the link appended at the end of its text.
		assertTrue(ShareSDK.getShared(QQ.NAME).text.endsWith(url));
	}

	@Test
	public void mallTabsListMallsThatOpenOnceLoggedIn() throws Exception {
		MallActivity a = Robolectric.buildActivity(MallActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.mall_grid);
		TestSupport.waitFor(() -> grid.getCount() == 10);
		// The third mall tab lists 6 malls, against 10 on the first.
		a.findViewById(R.id.mall_title3).performClick();
		TestSupport.waitFor(() -> grid.getCount() == 6);
		frame();
		assertTrue(text(grid.getChildAt(0), R.id.item_mall_title).endsWith("返10%")); // 天猫国际
		// 没有标志的商城放进显示过别家标志的格子里，不再显示那个标志
		ImageView logo = grid.getChildAt(0).findViewById(R.id.item_mall_img);
		// Waits until the first cell shows a loaded logo and no longer the loading placeholder.
		TestSupport.waitFor(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.loading);
		((MallAdapter) grid.getAdapter()).mList.get(1).slogo = null;
		// getView with convertView set to child 0 imitates the grid recycling that cell for
		// position 1, whose slogo was just cleared.
		grid.getAdapter().getView(1, grid.getChildAt(0), grid);
		frame();
		// The loading drawable must be back in the reused ImageView.
		assertEquals(R.drawable.loading, shadowOf(logo.getDrawable()).getCreatedFromResId());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		next(a, LoginActivity.class);
		TestSupport.loginDemo();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Once logged in, the mall's link goes to WebActivity as mallUrl.
		assertEquals("https://www.tmall.hk/", next(a, WebActivity.class).getStringExtra("mallUrl"));
	}

	/** 自己的一件商品：男装，约1天2小时3分后结束 */
	static HomeModel goods(String coupon) {
		HomeModel g = new HomeModel();
		g.num_iid = "5200000009";
		g.title = "直筒牛仔裤 男";
		g.image = "http://img-host.example/images/goods/5200000009.jpg";
		g.price = "129.00";
		g.now_price = "59.00";
		g.sales_volume = 1750;
		// The men's category id, the same as the goods in the "2" list.
		g.category_id = "10002";
		g.coupon_url = coupon;
		g.end_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
				.format(new Date(System.currentTimeMillis() + ((26 * 60 + 3) * 60 + 30) * 1000L));
		return g;
	}

	/** 打开商品详情，等分享信息（52）回来 */
	static GoodsDetailActivity detail(HomeModel g) throws Exception {
		GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goodsDetail", g))
				.setup().get();
		// shareRule stays empty until the share information answer has arrived, so non-empty text
		// is the sign that the page has finished loading.
		TestSupport.waitFor(() -> text(a, R.id.shareRule).length() > 0);
		return a;
	}

	/** 这个界面打开的下一个界面 */
	static Intent next(Activity a, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so each call consumes one start.
		// When nothing was started it returns null and getComponent throws.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** 清过日志以后，浏览记录（50）带着这件商品发给了替身，替身作了回答 */
	static boolean browseLogged(String numIid) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Tag and message are joined per line, because the request and the answer may be
			// logged under different tags.
			log.append(item.tag).append(item.msg).append('\n');
		}
		// (?s) lets the dot match newlines. The addBrowseLog request with this num_iid must come
		// before a line holding -------->json.
		return log.toString().matches("(?s).*a=addBrowseLog.*num_iid=" + numIid + ".*-------->json.*");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Covers list rows and dialog decor views.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** 跑一帧，让列表按新位置重新布局 */
	static void frame() {
		// 100 ms of looper time runs one layout pass and anything posted for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** 等列表自己的滚动做完，再手指一划，等滚动停下 */
	static void scroll(AbsListView list, int dy) {
		// The first idle lets an earlier smooth scroll finish, so it cannot swallow this one; the
		// 300 ms scroll then ends well within the second idle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.smoothScrollBy(dy, 300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** 手指从顶上往下拉过头部高度再松开，等刷新的1秒延时 */
	static void pull(View v) {
		// All three events share one timestamp. The move from y 10 to y 300 is a 290-pixel drag,
		// past the header height, before the finger lifts.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
