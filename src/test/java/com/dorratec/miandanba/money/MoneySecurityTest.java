/*
 * Walks the money and security screens reached from MyCenterActivity by clicking real views,
 * following each started intent into a freshly built activity, and reading labels and adapter
 * rows. Several helpers carry the flow. open clicks and waits for the next started activity. pull
 * fakes a drag and idles the looper through the refresh delay. type, text, count and row write or
 * read views by id. TestSupport.waitFor polls until background loads land. Changes made on one
 * screen, such as a withdrawal or a binding, are checked by reopening another screen, so steps
 * within a test must keep their order.
 */
package com.dorratec.miandanba.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.BindAliActivity;
import com.dorratec.miandanba.activity.BindEmailActivity;
import com.dorratec.miandanba.activity.BindPhoneActivity;
import com.dorratec.miandanba.activity.MyAliActivity;
import com.dorratec.miandanba.activity.MyCenterActivity;
import com.dorratec.miandanba.activity.MySettingActivity;
import com.dorratec.miandanba.activity.UseSuccessActivity;
import com.dorratec.miandanba.json.JsonFactory;
import com.dorratec.miandanba.json.Request.LoginRequest;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.json.response.MyJifenbaoResponse;
import com.dorratec.miandanba.util.UserInfoUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的中心里的钱和安全：免单币与提现、返利、提现记录、兑换记录、安全设置与手机/邮箱/支付宝绑定
 */
@RunWith(RobolectricTestRunner.class)
public class MoneySecurityTest {

	/**
	 * JUnit builds a new instance per test, so this holds only the current test's center screen.
	 */
	private Activity center;

	@Before
	public void setUp() throws Exception {
		// Per-test backend reset keeps balances and bindings changed by one test out of the next.
		TestSupport.resetBackend();
	}

	/** 登录演示用户后打开我的中心 */
	private void demoCenter() throws Exception {
		// Logging in before building the center makes that screen's loads run as the demo user.
		TestSupport.loginDemo();
		center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
	}

	@Test
	public void myCoinsShowBalanceLedgerAndPages() throws Exception {
		demoCenter();
		// The coin list fills in the background, hence the wait for its 5 rows before reading
		// labels.
		Activity ali = open(center, R.id.lay_miandanbi);
		TestSupport.waitFor(() -> count(ali, R.id.lv_myjifenbao) == 5);
		assertEquals("1200个", text(ali, R.id.mytotal_number));
		assertEquals("300个", text(ali, R.id.my_waitpayprofit));
		assertEquals("免单返还：碎花连衣裙", row(ali, R.id.lv_myjifenbao, 0, R.id.mytotal_remark_detail));
		// A negative dy drags upward to ask for the next page; the backend has none, so only a
		// toast appears and the count stays 5.
		pull(ali, R.id.my_ali_la, -400);
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, count(ali, R.id.lv_myjifenbao));
	}

	@Test
	public void withdrawCoinsToBoundAlipay() throws Exception {
		demoCenter();
		Activity ali = open(center, R.id.lay_miandanbi);
		TestSupport.waitFor(() -> text(ali, R.id.mytotal_number).equals("1200个"));
		Activity use = open(ali, R.id.bt_mytotal);
		// An empty amount is rejected with a toast and no progress dialog left showing.
		use.findViewById(R.id.bt_applyfor).performClick();
		assertEquals("请输入您要提取的现金数量！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The 11-digit amount is rejected at once, with no wait, with the insufficient-coins
		// toast.
		type(use, R.id.tv_myrebatecash_amount, "12345678901");
		use.findViewById(R.id.bt_applyfor).performClick();
		assertEquals("免单币不足", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("13800138000", text(use, R.id.alipay_account));
		assertEquals("张三", text(use, R.id.payee_name));
		assertEquals("1200个", text(use, R.id.tv_myrebatecash_money));
		// 1500 exceeds the 1200 balance, but the same toast only arrives after waiting, as the
		// answer comes back asynchronously.
		type(use, R.id.tv_myrebatecash_amount, "1500");
		use.findViewById(R.id.bt_applyfor).performClick();
		TestSupport.waitFor(() -> "免单币不足".equals(ShadowToast.getTextOfLatestToast()));
		type(use, R.id.tv_myrebatecash_amount, "200");
		// 200 coins go through and open waits for the success screen.
		Activity done = open(use, R.id.bt_applyfor);
		assertEquals("您的提现申请已经成功提交", text(done, R.id.bind_success_info));
		assertEquals("返回我的账户", text(done, R.id.bind_success_back));
		// A downward pull on the still-built coins screen reloads it: 1200 - 200 = 1000, and the
		// newest ledger row shows -200.
		pull(ali, R.id.my_ali_la, 400);
		TestSupport.waitFor(() -> text(ali, R.id.mytotal_number).equals("1000个"));
		assertEquals("-200", row(ali, R.id.lv_myjifenbao, 0, R.id.mytotal_number));
		// History now holds 2 entries, newest first; the 200-coin request appears as 2.00元 and is
		// still under review.
		Activity history = open(center, R.id.my_center_tixianjilu);
		TestSupport.waitFor(() -> count(history, R.id.lv_history_myrebate) == 2);
		assertEquals("2.00元", row(history, R.id.lv_history_myrebate, 0, R.id.tv_rebate_money));
		assertEquals("审核中", row(history, R.id.lv_history_myrebate, 0, R.id.tv_rebate_state));
	}

	@Test
	public void myProfitLedgerAndWithdrawal() throws Exception {
		demoCenter();
		// The center's balance loads in the background, so wait for 35.5 before opening the profit
		// screen.
		TestSupport.waitFor(() -> text(center, R.id.my_center_jine).equals("35.5"));
		Activity profit = open(center, R.id.lay_jine);
		assertEquals("35.5元", text(profit, R.id.tv_myrebatecash_money));
		TestSupport.waitFor(() -> count(profit, R.id.lv_my_profit) == 3);
		assertEquals("12.0元", text(profit, R.id.waitpayprofit));
		assertEquals("返利：商务衬衫（待入账）", row(profit, R.id.lv_my_profit, 0, R.id.tv_remark));
		// 100 exceeds the 35.5 balance; the refusal toast arrives asynchronously.
		type(profit, R.id.tv_myrebatecash_amount, "100");
		profit.findViewById(R.id.bt_applyfor).performClick();
		TestSupport.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		// 5.5 succeeds, the amount field is cleared, and a pull-down refresh later shows 35.5 -
		// 5.5 = 30.0.
		type(profit, R.id.tv_myrebatecash_amount, "5.5");
		assertTrue(open(profit, R.id.bt_applyfor) instanceof UseSuccessActivity);
		assertEquals("", text(profit, R.id.tv_myrebatecash_amount));
		pull(profit, R.id.my_profit_la, 400);
		TestSupport.waitFor(() -> text(profit, R.id.tv_myrebatecash_money).equals("30.0元"));
	}

	@Test
	public void withdrawalHistoryByPages() throws Exception {
		demoCenter();
		Activity history = open(center, R.id.my_center_tixianjilu);
		// One record on the first page; pulling up asks for more, finds none, and the count stays
		// 1.
		TestSupport.waitFor(() -> count(history, R.id.lv_history_myrebate) == 1);
		assertEquals("10.00元", row(history, R.id.lv_history_myrebate, 0, R.id.tv_rebate_money));
		assertEquals("已到账", row(history, R.id.lv_history_myrebate, 0, R.id.tv_rebate_state));
		pull(history, R.id.my_history_rebate_la, -400);
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, count(history, R.id.lv_history_myrebate));
	}

	@Test
	public void exchangeHistoryTabsAndPages() throws Exception {
		demoCenter();
		Activity exchange = open(center, R.id.my_center_duihuanjilu);
		// The default tab has no records and shows the empty-state text; switching tabs loads that
		// tab's rows and clears the text.
		TestSupport.waitFor(() -> text(exchange, R.id.my_exchange_list_state).equals("您的兑换记录暂无数据"));
		exchange.findViewById(R.id.convertrecord_converted).performClick();
		TestSupport.waitFor(() -> count(exchange, R.id.lv_my_exchange) == 1);
		assertEquals("5元话费", row(exchange, R.id.lv_my_exchange, 0, R.id.tv_convertrecord_gift));
		assertEquals("", text(exchange, R.id.my_exchange_list_state));
		exchange.findViewById(R.id.convertrecord_reject).performClick();
		// Both tabs hold one row, so the wait also checks the gift name to know the rejected tab
		// has loaded.
		TestSupport.waitFor(() -> count(exchange, R.id.lv_my_exchange) == 1
				&& row(exchange, R.id.lv_my_exchange, 0, R.id.tv_convertrecord_gift).equals("品牌雨伞"));
		assertEquals("已拒绝：收货地址不全", row(exchange, R.id.lv_my_exchange, 0, R.id.tv_convertrecord_states));
		pull(exchange, R.id.my_exchange_la, -400);
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, count(exchange, R.id.lv_my_exchange));
	}

	@Test
	public void securitySettingsShowBindingsAndOpenThem() throws Exception {
		demoCenter();
		Activity setting = open(center, R.id.my_center_setting);
		// Setting labels fill after a load: phone and alipay show bound values, email shows
		// unbound.
		TestSupport.waitFor(() -> text(setting, R.id.my_setting_phone).equals("手机绑定：13800138000"));
		assertEquals("邮箱绑定：未绑定", text(setting, R.id.my_setting_email));
		assertEquals("收款支付宝：13800138000", text(setting, R.id.my_setting_ali));
		// Each row's click starts its own binding screen.
		assertTrue(open(setting, R.id.my_setting_phone) instanceof BindPhoneActivity);
		assertTrue(open(setting, R.id.my_setting_email) instanceof BindEmailActivity);
		assertTrue(open(setting, R.id.my_setting_ali) instanceof BindAliActivity);
	}

	@Test
	public void bindPhone() throws Exception {
		demoCenter();
		Activity phone = open(open(center, R.id.my_center_setting), R.id.my_setting_phone);
		// A 10-digit number gets the confirm toast straight away; the 11-digit one submits.
		type(phone, R.id.bind_phone_num, "1390013900");
		phone.findViewById(R.id.bind_phone_commit).performClick();
		assertEquals("请确认您的手机号码", ShadowToast.getTextOfLatestToast());
		type(phone, R.id.bind_phone_num, "13900139000");
		Activity done = open(phone, R.id.bind_phone_commit);
		assertEquals("你已经绑定手机13900139000", text(done, R.id.bind_success_info));
		// Reopening settings from the center shows the new number, proving the binding was stored.
		Activity setting = open(center, R.id.my_center_setting);
		TestSupport.waitFor(() -> text(setting, R.id.my_setting_phone).equals("手机绑定：13900139000"));
	}

	@Test
	public void bindEmailWithTheCodeSentToIt() throws Exception {
		demoCenter();
		Activity email = open(open(center, R.id.my_center_setting), R.id.my_setting_email);
		// An address without a domain suffix is rejected before anything is sent.
		type(email, R.id.bind_email_num, "demo@mail");
		email.findViewById(R.id.bind_email_send).performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		type(email, R.id.bind_email_num, "demo@mail.example");
		email.findViewById(R.id.bind_email_send).performClick();
		// inbox polls the test mailbox until a code arrives; meanwhile the button shows a
		// 60-second countdown and stops taking clicks.
		TestSupport.waitFor(() -> inbox("demo@mail.example") != null);
		TestSupport.waitFor(() -> "等待获取（60秒）".equals(text(email, R.id.bind_email_send)));
		assertFalse(email.findViewById(R.id.bind_email_send).isClickable());
		// Advancing the main looper clock 60 seconds ends the countdown and restores the resend
		// label.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新获取验证码", text(email, R.id.bind_email_send));
		String code = inbox("demo@mail.example");
		// Swapping the first digit (1 becomes 2, anything else becomes 1) makes the code surely
		// wrong, e.g. 123456 becomes 223456 and 583920 becomes 183920.
		type(email, R.id.bind_email_code, (code.startsWith("1") ? "2" : "1") + code.substring(1));
		email.findViewById(R.id.bind_email_commit).performClick();
		TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(email, R.id.bind_email_code, code);
		Activity done = open(email, R.id.bind_email_commit);
		assertEquals("你已绑定收款邮箱：demo@mail.example", text(done, R.id.bind_success_info));
		Activity setting = open(center, R.id.my_center_setting);
		TestSupport.waitFor(() -> text(setting, R.id.my_setting_email).equals("邮箱绑定：demo@mail.example"));
	}

	@Test
	public void bindAlipay() throws Exception {
		demoCenter();
		Activity bind = open(open(center, R.id.my_center_setting), R.id.my_setting_ali);
		// One click with both fields empty raises two toasts, so showedToast checks all shown
		// toasts rather than only the latest.
		bind.findViewById(R.id.bind_ali_commit).performClick();
		assertTrue(ShadowToast.showedToast("请输入您的支付宝账号"));
		assertTrue(ShadowToast.showedToast("请输入收款人姓名"));
		type(bind, R.id.bind_ali_account, "lisi@pay.example");
		type(bind, R.id.bind_ali_name, "李四");
		Activity done = open(bind, R.id.bind_ali_commit);
		assertEquals("你已绑定收款支付宝：lisi@pay.example", text(done, R.id.bind_success_info));
		// Extra type=0 hides the payee-name row.
		Activity noName = Robolectric.buildActivity(BindAliActivity.class, new Intent().putExtra("type", 0)).setup().get();
		assertEquals(View.GONE, noName.findViewById(R.id.bind_ali_lin).getVisibility());
	}

	@Test
	public void userWithoutAlipayOrRecords() throws Exception {
		// A second account, with no alipay and no records, logs in directly through a new factory
		// instead of loginDemo.
		LoginReponse user = (LoginReponse) JsonFactory.getNewFactory(RuntimeEnvironment.getApplication())
				.getData(TestSupport.LOGIN_URL, new LoginRequest("xiaoming", "654321", null, null), 6);
		UserInfoUtil.saveUser(user.userid, user.session_token, user.avatar, user.username);
		center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		Activity ali = open(center, R.id.lay_miandanbi);
		TestSupport.waitFor(() -> text(ali, R.id.my_ali_list_state).equals("您的免单币暂无数据"));
		assertEquals("0个", text(ali, R.id.mytotal_number));
		((MyAliActivity) ali).onReceiveData(new Gson().fromJson("{\"jifenbao\":0}", MyJifenbaoResponse.class));
		assertEquals("您的免单币暂无数据", text(ali, R.id.my_ali_list_state));
		// With no alipay bound, the withdraw button leads to settings with a toast instead of the
		// withdraw screen.
		Activity setting = open(ali, R.id.bt_mytotal);
		assertTrue(setting instanceof MySettingActivity);
		assertEquals("亲，请您先设置收款支付宝后再提现！", ShadowToast.getTextOfLatestToast());
		TestSupport.waitFor(() -> text(setting, R.id.my_setting_ali).equals("收款支付宝：未绑定"));
		Activity history = open(center, R.id.my_center_tixianjilu);
		TestSupport.waitFor(() -> text(history, R.id.my_history_list_state).equals("您当前没有提现信息"));
	}

	/** 点击视图，等它启动的界面并按其intent建出来 */
	private static Activity open(Activity from, int id) throws Exception {
		// Clicks then polls, since some clicks only start an activity after a background response.
		from.findViewById(id).performClick();
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Builds the class named in the intent with that intent, so extras reach the new screen.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/** 在列表容器上拉（dy<0）或下拉后松开，走过刷新前的1秒 */
	private static void pull(Activity a, int id, int dy) {
		View view = a.findViewById(id);
		// Every event shares one down time; y goes 500, then 500 + dy/10, then 500 + dy for move
		// and up, e.g. dy -400 gives 500, 460, 100, 100.
		long t = SystemClock.uptimeMillis();
		int[][] moves = { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, dy / 10 },
				{ MotionEvent.ACTION_MOVE, dy }, { MotionEvent.ACTION_UP, dy } };
		for (int[] m : moves) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, 500 + m[1], 0));
		}
		// The refresh runs only after a one-second delay on the main looper, so idling that long
		// triggers it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int count(Activity a, int list) {
		// Counts adapter items, so rows never laid out are counted too.
		return ((ListView) a.findViewById(list)).getAdapter().getCount();
	}

	/** 列表第pos行里某个文字 */
	private static String row(Activity a, int list, int pos, int id) {
		ListView lv = (ListView) a.findViewById(list);
		// Builds the row view straight from the adapter, without needing the list laid out.
		return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
	}

	/** 测试收件箱里发往to的验证码，没有时为null */
	private static String inbox(String to) {
		try (InputStream in = new URL("http://www.shop.example/inbox?to=" + to).openStream()) {
			// The \A delimiter reads the whole body as one token; the first run of digits after
			// the code label is returned.
			Matcher m = Pattern.compile("验证码：(\\d+)").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			return m.find() ? m.group(1) : null;
		} catch (IOException e) {
			// I/O errors are rethrown unchecked so callers need not declare IOException.
			throw new UncheckedIOException(e);
		}
	}
}
