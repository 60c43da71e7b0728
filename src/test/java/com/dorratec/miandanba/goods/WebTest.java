/*
 * Checks how WebActivity picks what to load from its starting extras (goods id, mall link, search
 * link or none), how its bottom bar drives the WebView, and how a search page hands promotion
 * links to WebJumpActivity. ShadowWebView records the last URL passed to loadUrl and counts back,
 * forward and reload calls, so the assertions read those records and nothing is actually fetched.
 */
package com.dorratec.miandanba.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.WebActivity;
import com.dorratec.miandanba.activity.WebJumpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** 网页界面：要加载什么由打开它的参数决定；底栏操作网页；搜索结果里的推广链接交给中转界面。 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

	@Before
	public void setUp() throws Exception {
		// Resets the backend, so converted links and browse logs come from a fresh state in each
		// test.
		TestSupport.resetBackend();
	}

	@Test
	public void goodsIdLoadsTheConvertedLinkAndNothingGivenCloses() throws Exception {
		// A goods id makes WebActivity ask the backend for a converted link before it loads
		// anything, so the test waits for a loaded URL. That URL carries the id, tc=207 and uid=0,
		// the last because no one is logged in.
		WebActivity a = web(new Intent().putExtra("numIid", "5200000009").putExtra("tcFrom", "207"));
		ShadowWebView page = shadowOf((WebView) a.findViewById(R.id.web_news));
		TestSupport.waitFor(() -> page.getLastLoadedUrl() != null);
		assertEquals("https://item.taobao.com/item.htm?id=5200000009&tc=207&uid=0", page.getLastLoadedUrl());
		assertEquals("商品详情", GoodsTest.text(a, R.id.title_text));

		// With no recognised extra the activity toasts and finishes during setup().
		WebActivity none = web(new Intent());
		assertEquals("请求参数不完整", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}

	@Test
	public void mallUrlLoadsUnderItsTitleAndTheBarWorksTheWebView() {
		WebActivity a = web(new Intent().putExtra("mallUrl", "https://www.tmall.hk/").putExtra("title", "天猫国际"));
		ShadowWebView page = shadowOf((WebView) a.findViewById(R.id.web_news));
		assertEquals("https://www.tmall.hk/", page.getLastLoadedUrl());
		assertEquals("天猫国际", GoodsTest.text(a, R.id.title_text));
		// Two history entries give goBack and goForward something to act on; each button must call
		// its WebView method once.
		page.pushEntryToHistory("https://www.tmall.hk/");
		page.pushEntryToHistory("https://www.tmall.hk/list");
		a.findViewById(R.id.back_web).performClick();
		a.findViewById(R.id.forward_web).performClick();
		a.findViewById(R.id.refresh_web).performClick();
		assertEquals(1, page.getGoBackInvocations());
		assertEquals(1, page.getGoForwardInvocations());
		assertEquals(1, page.getReloadInvocations());
	}

	@Test
	public void searchClickLinkGoesToJumpWhichLogsTheBrowsedGoods() throws Exception {
		WebActivity a = web(new Intent().putExtra("taoUrl", "http://ai.m.taobao.com/search.html?q=jeans")
				.putExtra("search_keyword", "牛仔裤"));
		// A taoUrl with a search keyword gets the title 搜索结果.
		assertEquals("搜索结果", GoodsTest.text(a, R.id.title_text));
		// 页面里点推广链接，网页界面不自己加载，交给中转界面
		WebView view = a.findViewById(R.id.web_news);
		String click = "http://s.click.taobao.com/t?e=stand-in";
		// Calls the page client's hook directly, as the WebView would on a link tap; the link must
		// go to WebJumpActivity under jumpTaoClientUrl.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, click);
		Intent jump = GoodsTest.next(a, WebJumpActivity.class);
		assertEquals(click, jump.getStringExtra("jumpTaoClientUrl"));
		WebJumpActivity j = Robolectric.buildActivity(WebJumpActivity.class, jump).setup().get();
		WebView jumpView = j.findViewById(R.id.web_news);
		// The jump screen loads the link it received itself.
		assertEquals(click, shadowOf(jumpView).getLastLoadedUrl());
		// 推广链接跳转到带商品号的地址：记下浏览（50），接着加载
		String redirect = "http://s.click.taobao.com/t_js?tu=http%3A%2F%2Fh5.m.taobao.com%2Fawp%2Fcore%2Fdetail.htm%3Fid%3D5200000003%26spm%3D0";
		ShadowLog.clear();
		// The goods id 5200000003 sits URL-encoded inside the tu parameter; the jump client has to
		// find it to log the browse, and still loads the redirect in its WebView.
		shadowOf(jumpView).getWebViewClient().shouldOverrideUrlLoading(jumpView, redirect);
		assertEquals(redirect, shadowOf(jumpView).getLastLoadedUrl());
		TestSupport.waitFor(() -> GoodsTest.browseLogged("5200000003"));
		// 百川开着，再点不带商品号的链接：照常加载它，不再打开上一件商品
		j.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("baichuan_flag", true).commit();
		String later = "http://h5.m.taobao.com/awp/base/cart.htm";
		// No goods id in this link, so the jump client loads it normally even with baichuan_flag
		// on.
		shadowOf(jumpView).getWebViewClient().shouldOverrideUrlLoading(jumpView, later);
		assertEquals(later, shadowOf(jumpView).getLastLoadedUrl());
	}

	static WebActivity web(Intent intent) {
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}
}
