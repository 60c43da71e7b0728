package com.dorratec.miandanba.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.GoodsDetailActivity;
import com.dorratec.miandanba.activity.LoginActivity;
import com.dorratec.miandanba.activity.SearchActivity;
import com.dorratec.miandanba.activity.SearchResultActivity;
import com.dorratec.miandanba.activity.SearchTaoBaoResultActivity;
import com.dorratec.miandanba.activity.TaoSearchResultActivity;
import com.dorratec.miandanba.activity.WebActivity;
import com.dorratec.miandanba.json.model.HomeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The search screen and its three result screens against the stand-in. Results are read as the first two
 * characters of each shown title; "男" finds 透气(运动鞋) 直筒(牛仔裤) 商务(衬衫) 休闲(夹克) 格子(衬衫), " " finds all 25 (the stand-in trims it).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.resetBackend();
	}

	/** Logged out, both buttons and Enter open login; logged in, bad keywords are refused; the clear icon. */
	@Test
	public void searchScreenAsksLoginRefusesKeywordsAndClears() throws Exception {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText box = a.findViewById(R.id.search_title_info);
		View del = a.findViewById(R.id.search_title_del);
		assertEquals(View.GONE, del.getVisibility());
		box.setText("男");
		assertEquals(View.VISIBLE, del.getVisibility());
		a.findViewById(R.id.bt_all_search).performClick();
		next(a, LoginActivity.class);
		a.findViewById(R.id.bt_bargain_search).performClick();
		next(a, LoginActivity.class);
		enter(box);
		next(a, LoginActivity.class);
		assertNull(shadowOf(a).getNextStartedActivity()); // 一次回车只开一次登录
		del.performClick();
		assertEquals("", box.getText().toString());
		assertEquals(View.GONE, del.getVisibility());

		TestSupport.loginDemo();
		shadowOf(a).clearNextStartedActivities();
		for (String keyword : new String[] { "", "http://item.taobao.com/1" }) {
			box.setText(keyword);
			for (int button : new int[] { R.id.bt_all_search, R.id.bt_bargain_search }) {
				ShadowToast.reset();
				a.findViewById(button).performClick();
				assertEquals("请输入宝贝标题或关键字", ShadowToast.getTextOfLatestToast());
				assertNull(shadowOf(a).getNextStartedActivity());
			}
		}
	}

	/** The sort sent for each tab and its second tap (and the arrows), Enter, the box, nothing found, paging. */
	@Test
	public void allTaobaoSearchSortsSearchesAgainPagesAndOpensGoods() throws Exception {
		TestSupport.loginDemo();
		SearchTaoBaoResultActivity a = start(R.id.bt_all_search, "男", SearchTaoBaoResultActivity.class);
		GridView grid = a.findViewById(R.id.nine_grid);
		waitShown(grid, "透气直筒商务休闲格子");
		// tab, order shown, arrows of 销量 人气 信用 (- off, v down, ^ up)
		Object[][] steps = { { R.id.layXiaoliang, "透气直筒商务休闲格子", "v--" },
				{ R.id.layXiaoliang, "格子休闲商务直筒透气", "^--" }, { R.id.layRenqi, "格子直筒商务透气休闲", "-v-" },
				{ R.id.layRenqi, "休闲透气商务直筒格子", "-^-" }, { R.id.layXinyong, "透气商务休闲直筒格子", "--v" },
				{ R.id.layXinyong, "格子直筒休闲商务透气", "--^" }, { R.id.layDefault, "透气直筒商务休闲格子", "---" } };
		for (Object[] step : steps) {
			a.findViewById((Integer) step[0]).performClick();
			waitShown(grid, (String) step[1]);
			assertEquals(step[2], arrow(a, R.id.imgXiaoliang) + arrow(a, R.id.imgRenqi) + arrow(a, R.id.imgXinyong));
		}
		EditText box = a.findViewById(R.id.search_result_title_info);
		enter(box);
		waitShown(grid, "休闲透气直筒商务格子"); // commissionNum_desc

		a.findViewById(R.id.layXinyong).performClick();
		waitShown(grid, "透气商务休闲直筒格子");
		box.setText("裙");
		a.findViewById(R.id.bt_result_fanlib_search).performClick();
		waitShown(grid, "雪纺碎花高腰百褶");
		assertEquals("---", arrow(a, R.id.imgXiaoliang) + arrow(a, R.id.imgRenqi) + arrow(a, R.id.imgXinyong));
		box.setText("没有这种宝贝");
		a.findViewById(R.id.bt_result_fanlib_search).performClick();
		waitShown(grid, "");
		assertEquals("您的搜索暂无内容", ((TextView) a.findViewById(R.id.result_list_state)).getText().toString());

		box.setText(" ");
		a.findViewById(R.id.bt_result_fanlib_search).performClick();
		pageAndRefresh(grid, a.findViewById(R.id.nine_la), a.findViewById(R.id.nine_to_top));
		openGoods(a, grid);

		// 不带关键字打开，点选项卡，结果回来照常显示
		SearchTaoBaoResultActivity none = Robolectric.buildActivity(SearchTaoBaoResultActivity.class).setup().get();
		none.findViewById(R.id.layDefault).performClick();
		waitCount(none.findViewById(R.id.nine_grid), 10);
	}

	/** The bargain button → TaoSearchResultActivity: results in the stand-in's order, paging, refresh, to-top. */
	@Test
	public void bargainSearchPagesRefreshesAndOpensGoods() throws Exception {
		TestSupport.loginDemo();
		TaoSearchResultActivity a = start(R.id.bt_bargain_search, "男", TaoSearchResultActivity.class);
		GridView grid = a.findViewById(R.id.result_grid);
		waitShown(grid, "商务休闲直筒格子透气");
		EditText box = a.findViewById(R.id.search_result_title_info);
		box.setText(" ");
		a.findViewById(R.id.bt_result_fanlib_search).performClick();
		pageAndRefresh(grid, a.findViewById(R.id.result_la), a.findViewById(R.id.result_to_top));
		openGoods(a, grid);
	}

	/** Enter → SearchResultActivity "key": sales, credit, price up then down; a result opens WebActivity. */
	@Test
	public void enterKeySearchSortsAndOpensWeb() throws Exception {
		TestSupport.loginDemo();
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText box = s.findViewById(R.id.search_title_info);
		box.setText("男");
		enter(box);
		Intent intent = next(s, SearchResultActivity.class);
		assertEquals("男", intent.getStringExtra("key"));
		SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
		GridView grid = a.findViewById(R.id.result_grid);
		waitShown(grid, "透气直筒商务休闲格子");
		// tab, order shown, price arrow
		Object[][] steps = { { R.id.result_title2, "透气商务休闲直筒格子", "-" },
				{ R.id.result_title_lin, "格子商务直筒透气休闲", "^" }, { R.id.result_title_lin, "休闲透气直筒商务格子", "v" },
				{ R.id.result_title1, "透气直筒商务休闲格子", "-" } };
		for (Object[] step : steps) {
			a.findViewById((Integer) step[0]).performClick();
			waitShown(grid, (String) step[1]);
			assertEquals(step[2], arrow(a, R.id.result_sign));
		}
		grid.performItemClick(null, 3, 3); // 休闲夹克
		assertEquals("5200000008", next(a, WebActivity.class).getStringExtra("numIid"));
		// 清除，再空着点搜索：进度框都收起
		a.findViewById(R.id.search_result_title_del).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		a.findViewById(R.id.bt_result_fanlib_search).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Opens the search screen, types the keyword, taps the button and builds the screen it starts. */
	private static <T extends Activity> T start(int button, String keyword, Class<T> screen) {
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((EditText) s.findViewById(R.id.search_title_info)).setText(keyword);
		s.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, next(s, screen)).setup().get();
	}

	/** The intent the screen started last, checked to be for the given screen. */
	private static Intent next(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** One press of Enter: key down and key up. */
	private static void enter(View box) {
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	/** The first two characters of each shown title. */
	private static String shown(GridView grid) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < grid.getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			sb.append(((TextView) cell.findViewById(R.id.txtTitle)).getText().subSequence(0, 2));
		}
		return sb.toString();
	}

	private static void waitShown(GridView grid, String expected) throws InterruptedException {
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && expected.equals(shown(grid)));
	}

	private static void waitCount(GridView grid, int count) throws InterruptedException {
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && grid.getCount() == count);
	}

	private static String arrow(Activity a, int id) {
		int res = shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
		return res == R.drawable.btn_price_down ? "v" : res == R.drawable.btn_price_up ? "^" : "-";
	}

	/**
	 * 25 goods: reaching the end loads pages 2 and 3, to-top shows and scrolls up, the end again fetches no page
	 * twice, a pull reloads page 1.
	 */
	private static void pageAndRefresh(GridView grid, View pull, View top) throws InterruptedException {
		waitCount(grid, 10);
		scrollToEnd(grid);
		waitCount(grid, 20);
		scrollToEnd(grid);
		waitCount(grid, 25);
		scrollToEnd(grid);
		assertEquals(View.VISIBLE, top.getVisibility());
		top.performClick();
		// 平滑滚动一帧接一帧地排着，一次只跑一帧
		for (int i = 0; i < 2000 && grid.getFirstVisiblePosition() > 0; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertTrue(grid.getFirstVisiblePosition() < 4);
		// 回到顶部不动页数：再滑到底只取下一页（没有了），不再接上第2页
		grid.setSelection(0); // 停下平滑滚动
		waitLoaded(grid);
		scrollToEnd(grid);
		waitLoaded(grid);
		assertEquals(25, grid.getCount());
		grid.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();

		long t = SystemClock.uptimeMillis();
		int[][] moves = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 210 },
				{ MotionEvent.ACTION_MOVE, 410 }, { MotionEvent.ACTION_UP, 410 } };
		for (int[] m : moves) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 50, m[1], 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitCount(grid, 10);
	}

	/** Waits until the screen's next-page request has answered (is_load set again). */
	private static void waitLoaded(GridView grid) throws InterruptedException {
		TestSupport.waitFor(() -> ReflectionHelpers.<Boolean>getField(grid.getContext(), "is_load"));
	}

	/** Scrolls to the last cell and stops there, as the end of a fling does. */
	private static void scrollToEnd(GridView grid) {
		grid.setSelection(grid.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static void openGoods(Activity a, GridView grid) {
		String title = ((HomeModel) grid.getAdapter().getItem(1)).title;
		grid.performItemClick(null, 1, 1);
		assertEquals(title, ((HomeModel) next(a, GoodsDetailActivity.class).getSerializableExtra("goodsDetail")).title);
	}
}
