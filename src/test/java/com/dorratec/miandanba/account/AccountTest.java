/*
 * Drives the account screens end to end under Robolectric against the backend, which setUp resets
 * before each test so every test starts from the same seeded users. A test opens a screen with
 * start, follows the intent that screen fired with next, fills fields with type, and reads them
 * with text. submit clicks and then waits for a new toast, because server answers arrive off the
 * main thread. Some steps bypass the UI: inbox reads a sent verification code from the backend's
 * inbox page, and post calls the API directly to prepare state before the screen under test runs.
 */
package com.dorratec.miandanba.account;

import static com.dorratec.miandanba.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;
import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.EmailWebActivity;
import com.dorratec.miandanba.activity.FwdActivity;
import com.dorratec.miandanba.activity.FwdPhoneResultActivity;
import com.dorratec.miandanba.activity.LoginActivity;
import com.dorratec.miandanba.activity.MyCenterActivity;
import com.dorratec.miandanba.activity.RegisterStep1Activity;
import com.dorratec.miandanba.activity.SetPasswordActivity;
import com.dorratec.miandanba.activity.UpdateUserInfoActivity;
import com.dorratec.miandanba.activity.WebThirdLoginActivity;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.json.response.UpdateTokenResponse;
import com.dorratec.miandanba.util.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account jobs: log in, third-party log in, register, forgot password, my centre, profile, orders. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		// The reset is needed because tests register accounts, change passwords and bind an email,
		// and later tests expect the original logins to work.
		TestSupport.resetBackend();
	}

	@Test
	public void logInFromMyCentreRefusesEmptyAndWrongThenStoresTheUser() throws Exception {
		// With no stored user, the centre shows the account block and hides the info block.
		// Clicking an order row then opens LoginActivity instead of the orders.
		MyCenterActivity center = start(MyCenterActivity.class, null);
		assertEquals(View.VISIBLE, center.findViewById(R.id.my_center_account).getVisibility());
		assertEquals(View.GONE, center.findViewById(R.id.my_center_info).getVisibility());
		center.findViewById(R.id.my_center_all_list).performClick();
		LoginActivity login = next(center, LoginActivity.class);

		// Empty fields are refused locally: the toast is read at once, with no wait, so no request
		// went out.
		login.findViewById(R.id.login_commit).performClick();
		assertEquals("账号或密码为空！", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_account, "demo");
		// The delete button appears once the account field has text, and clearing the field hides
		// it again.
		assertEquals(View.VISIBLE, login.findViewById(R.id.tv_delete_content).getVisibility());
		login.findViewById(R.id.tv_delete_content).performClick();
		assertEquals("", text(login, R.id.login_account));
		assertEquals(View.GONE, login.findViewById(R.id.tv_delete_content).getVisibility());

		// A refused login leaves getId at its default of 0. The successful one stores userid 1 and
		// the display name, then finishes the screen.
		assertEquals("账号或密码错误", logIn(login, "demo", "000000"));
		assertEquals(0, UserInfoUtil.getId());
		assertEquals("登录成功", logIn(login, "demo", "123456"));
		assertEquals(1, UserInfoUtil.getId());
		assertEquals("免单达人", UserInfoUtil.getAccount());
		assertTrue(login.isFinishing());
	}

	@Test
	public void thirdPartyLogInFollowsTheSignInPageLink() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.login_qq).performClick();
		// The controller is kept so the lifecycle can be driven below. The activity is built from
		// the intent that LoginActivity fired.
		ActivityController<WebThirdLoginActivity> screen = Robolectric.buildActivity(WebThirdLoginActivity.class,
				shadowOf(login).getNextStartedActivity()).setup();
		WebThirdLoginActivity third = screen.get();
		assertEquals("QQ登录", text(third, R.id.title_text));
		WebView web = (WebView) third.findViewById(R.id.web_news);
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
		// Fetches the sign-in page over HTTP and takes its first href as the link a user would
		// follow.
		String page = get(shadowOf(web).getLastLoadedUrl());
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
		assertTrue(link.find());

		// 授权码后还跟着两个参数；离开再回来，页面不回到登录页
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1) + "&from=app");
		// Runs the same lifecycle steps Android uses when a user leaves a stopped screen and then
		// returns to it.
		screen.pause().stop().restart().start().resume();
		assertEquals(link.group(1) + "&from=app", shadowOf(web).getLastLoadedUrl());
		// The login finishes asynchronously after the link is handled, so the test waits for the
		// toast before checking the stored third-party account.
		waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("QQ用户", UserInfoUtil.getAccount());
		assertTrue(third.isFinishing());
	}

	@Test
	public void registerRefusesOnScreenAndTakenAccountThenLogsTheNewUserIn() throws Exception {
		MyCenterActivity center = start(MyCenterActivity.class, null);
		center.findViewById(R.id.my_center_account_register).performClick();
		RegisterStep1Activity register = next(center, RegisterStep1Activity.class);
		type(register, R.id.register_account, "demo");
		type(register, R.id.register_password, "abcdef");
		type(register, R.id.register_password2, "abcdeg");
		// The checks run in a fixed order: password mismatch first, then the agreement box, and
		// only then the request. That is why the server refuses the taken account only after both
		// local checks pass.
		register.findViewById(R.id.register_commit).performClick();
		assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
		type(register, R.id.register_password2, "abcdef");
		register.findViewById(R.id.register_commit).performClick();
		assertEquals("请先阅读并同意用户协议！", ShadowToast.getTextOfLatestToast());
		((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
		assertEquals("该账号已被注册", submit(register, R.id.register_commit));

		type(register, R.id.register_account, "newbie");
		// A successful registration stores the new user. Clearing the user and logging in again
		// proves the server kept the password.
		assertEquals("注册成功", submit(register, R.id.register_commit));
		assertEquals("newbie", UserInfoUtil.getAccount());
		UserInfoUtil.cleanUser();
		assertEquals("登录成功", logIn(start(LoginActivity.class, null), "newbie", "abcdef"));
	}

	@Test
	public void forgotPasswordByPhoneSetsANewPassword() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.login_fwd).performClick();
		FwdActivity fwd = next(login, FwdActivity.class);
		// A seven-digit number is refused locally before any request.
		type(fwd, R.id.fwd_phone, "1380013");
		fwd.findViewById(R.id.fwd_phone_commit).performClick();
		assertEquals("请确认您的手机号码", ShadowToast.getTextOfLatestToast());
		type(fwd, R.id.fwd_phone, "13800138000");
		fwd.findViewById(R.id.fwd_phone_commit).performClick();
		// The next screen starts only after the server answers the send request.
		waitFor(() -> shadowOf(fwd).peekNextStartedActivity() != null);
		FwdPhoneResultActivity result = next(fwd, FwdPhoneResultActivity.class);
		assertEquals("验证码已发送至：13800138000", text(result, R.id.phone_result_title));
		// After 30 s of simulated time the countdown is still running. After 31 s more (61 s in
		// total) it has ended and the button offers a resend, which is clicked below and answered
		// by a toast.
		shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
		assertTrue(text(result, R.id.phone_result_send).startsWith("等待获取（"));
		shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
		assertEquals("重新获取验证码", text(result, R.id.phone_result_send));
		assertEquals("验证码已发送至13800138000", submit(result, R.id.phone_result_send));

		// A three-digit code is refused locally, without a request.
		type(result, R.id.phone_result_code, "123");
		result.findViewById(R.id.phone_result_commit).performClick();
		assertEquals("你输入有误！", ShadowToast.getTextOfLatestToast());
		String code = inbox("13800138000");
		// Picks a six-digit code that is certain to differ from the one sent, so only the server
		// can refuse it.
		type(result, R.id.phone_result_code, code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", submit(result, R.id.phone_result_commit));
		type(result, R.id.phone_result_code, code);
		result.findViewById(R.id.phone_result_commit).performClick();
		waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
		SetPasswordActivity set = next(result, SetPasswordActivity.class);
		// The phone path opens SetPasswordActivity with type 2; the email path below opens it with
		// type 1.
		assertEquals(2, set.type);

		// A three-letter password is refused locally. The same toast covers both a mismatch and a
		// too-short length.
		type(set, R.id.set_password1, "abc");
		type(set, R.id.set_password2, "abc");
		set.findViewById(R.id.set_passwords_commit).performClick();
		assertEquals("请核实两次密码的是否一致或长度满足要求！", ShadowToast.getTextOfLatestToast());
		type(set, R.id.set_password1, "newpass1");
		type(set, R.id.set_password2, "newpass1");
		assertEquals("密码修改成功！", submit(set, R.id.set_passwords_commit));
		// The old password now fails and the new one works, which proves the change reached the
		// server.
		LoginActivity again = start(LoginActivity.class, null);
		assertEquals("账号或密码错误", logIn(again, "demo", "123456"));
		assertEquals("登录成功", logIn(again, "demo", "newpass1"));
	}

	@Test
	public void forgotPasswordByEmailOpensTheMailboxAndSetsANewPassword() throws Exception {
		// 先给 demo 绑定邮箱（发往未绑定邮箱的验证码只用于绑定）
		LoginReponse demo = TestSupport.loginDemo();
		// The email is bound through direct API calls that use the logged-in token: first a code
		// request with type=2, then bindEmail with the code from inbox. post asserts status 1 for
		// each call.
		String user = "userid=1&session_token=" + demo.session_token + "&email=demo@mail.example";
		post("sendEmailCode", user + "&type=2");
		post("bindEmail", user + "&code=" + inbox("demo@mail.example"));
		// The stored user is cleared so the forgot-password flow runs signed out.
		UserInfoUtil.cleanUser();

		FwdActivity fwd = start(FwdActivity.class, null);
		// An address without a full domain is refused by the local format check.
		type(fwd, R.id.fwd_eamil, "demo@mail");
		fwd.findViewById(R.id.fwd_email_commit).performClick();
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		type(fwd, R.id.fwd_eamil, "demo@mail.example");
		fwd.findViewById(R.id.fwd_email_commit).performClick();
		// The email result views belong to FwdActivity itself. They appear only after the server
		// answers, so the test waits until the view id can be found.
		waitFor(() -> fwd.findViewById(R.id.email_result_title) != null);
		assertEquals("验证码已发送至：demo@mail.example", text(fwd, R.id.email_result_title));
		fwd.findViewById(R.id.email_result_web).performClick();
		EmailWebActivity mail = next(fwd, EmailWebActivity.class);
		String url = shadowOf((WebView) mail.findViewById(R.id.web_email)).getLastLoadedUrl();
		// The inbox address is built with the @ percent-encoded as %40.
		assertEquals("http://www.shop.example/inbox?to=demo%40mail.example", url);

		type(fwd, R.id.email_result_code, inbox("demo@mail.example"));
		fwd.findViewById(R.id.email_result_commit).performClick();
		waitFor(() -> shadowOf(fwd).peekNextStartedActivity() != null);
		SetPasswordActivity set = next(fwd, SetPasswordActivity.class);
		assertEquals(1, set.type);
		type(set, R.id.set_password1, "mailpass");
		type(set, R.id.set_password2, "mailpass");
		assertEquals("密码修改成功！", submit(set, R.id.set_passwords_commit));
		// After the reset, the bound email works as the login account with the new password.
		assertEquals("登录成功", logIn(start(LoginActivity.class, null), "demo@mail.example", "mailpass"));
	}

	@Test
	public void myCentreShowsTheUserRefreshesTheSessionAndLogsOut() throws Exception {
		String token = TestSupport.loginDemo().session_token;
		MyCenterActivity center = start(MyCenterActivity.class, null);
		// The centre loads the user's figures asynchronously, so the test waits on the coin field
		// before checking the other fields.
		waitFor(() -> "1200".equals(text(center, R.id.my_center_miandanbi)));
		assertEquals(View.GONE, center.findViewById(R.id.my_center_account).getVisibility());
		assertEquals("用户名：免单达人", text(center, R.id.my_center_name));
		assertEquals("邀请码：1", text(center, R.id.my_center_code));
		assertEquals("35.5", text(center, R.id.my_center_jine));
		assertEquals("3", text(center, R.id.my_center_miandanjuan));
		assertNotNull(((ImageView) center.findViewById(R.id.my_center_photo)).getDrawable());

		// 30：当天的令牌不换；隔天的令牌换成新的
		UpdateTokenResponse check = (UpdateTokenResponse) center.getResponse(30);
		assertEquals(0, check.update_session);
		assertEquals(token, check.session_token);
		// The session-check answer is edited and fed back through onReceiveData, as if the server
		// had issued a fresh token. The new token must then be stored.
		check.update_session = 1;
		check.session_token = "next-day-token";
		center.onReceiveData(check);
		assertEquals("next-day-token", UserInfoUtil.getToken());

		// Exit only opens a confirmation dialog; the user is cleared and the screen finishes only
		// on its OK button.
		center.findViewById(R.id.my_center_exit).performClick();
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("现在退出", ((TextView) notice.findViewById(R.id.dialog_ok)).getText().toString());
		notice.findViewById(R.id.dialog_ok).performClick();
		assertEquals(0, UserInfoUtil.getId());
		assertTrue(center.isFinishing());
	}

	@Test
	public void profileFromTheAvatarLoadsAndSavesNickNameAndQq() throws Exception {
		TestSupport.loginDemo();
		MyCenterActivity center = start(MyCenterActivity.class, null);
		center.findViewById(R.id.my_center_photo).performClick();
		UpdateUserInfoActivity profile = next(center, UpdateUserInfoActivity.class);
		// The profile values arrive asynchronously, so the test waits on the QQ field before
		// reading the nickname.
		waitFor(() -> "10001".equals(text(profile, R.id.et_qq)));
		assertEquals("免单达人", text(profile, R.id.et_nickName));

		// The delete icon empties the nickname, so the commit is refused locally.
		profile.findViewById(R.id.iv_delete_nickName).performClick();
		profile.findViewById(R.id.tvCommit).performClick();
		assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
		type(profile, R.id.et_nickName, "小免");
		type(profile, R.id.et_qq, "20002");
		assertEquals("资料修改成功", submit(profile, R.id.tvCommit));
		assertTrue(profile.isFinishing());
		// A freshly opened profile screen reloads from the server, which proves the save.
		UpdateUserInfoActivity reopened = start(UpdateUserInfoActivity.class, null);
		waitFor(() -> "小免".equals(text(reopened, R.id.et_nickName)));
		assertEquals("20002", text(reopened, R.id.et_qq));
	}

	@Test
	public void ordersAndCartReachTheTradeServiceUnpaid() throws Exception {
		TestSupport.loginDemo();
		MyCenterActivity center = start(MyCenterActivity.class, null);
		int[] rows = { R.id.my_center_all_list, R.id.my_center_waitpay_list, R.id.my_center_waitsend_list,
				R.id.my_center_waitreceive_list };
		// The row index is the expected page type. For example, the wait-to-pay row is index 1, so
		// its MyOrdersPage type must be 1.
		for (int type = 0; type < rows.length; type++) {
			center.findViewById(rows[type]).performClick();
			assertEquals(type, ((MyOrdersPage) TradeService.getLastPage()).getType());
		}
		center.findViewById(R.id.my_center_gouwuche).performClick();
		assertTrue(TradeService.getLastPage() instanceof MyCartsPage);
		// Opening an item's detail must neither report a purchase nor start an activity.
		// String.valueOf turns a missing toast into the text "null", so contains cannot throw.
		center.showTaokeItemDetailByItemId("100001");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("购买成功"));
		assertEquals(null, shadowOf(center).getNextStartedActivity());
	}

	// ---- helpers

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() runs create, start and resume before the activity is returned. A null intent
		// gives the activity a default one.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Builds the screen the activity started last, from its intent. */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed only once. The class check makes a wrong screen fail before it is built.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks and waits for the toast the answer brings. */
	private static String submit(Activity a, int id) throws InterruptedException {
		// The toast count is taken before the click, so an older toast with the same text is not
		// mistaken for the server's answer.
		int shown = ShadowToast.shownToastCount();
		a.findViewById(id).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	private static String logIn(LoginActivity login, String account, String password) throws InterruptedException {
		type(login, R.id.login_account, account);
		type(login, R.id.login_password, password);
		return submit(login, R.id.login_commit);
	}

	/** The code the stand-in sent to a mobile or email, read from its inbox page. */
	private static String inbox(String to) throws Exception {
		// Takes the first six-digit code after the label on the inbox page.
		Matcher code = Pattern.compile("验证码：(\\d{6})").matcher(get("http://www.shop.example/inbox?to=" + to));
		assertTrue(code.find());
		return code.group(1);
	}

	private static String get(String url) throws Exception {
		return read((HttpURLConnection) new URL(url).openConnection());
	}

	private static void post(String a, String body) throws Exception {
		// The API module is chosen from the action name: names starting with "bind" go to User,
		// and all others go to Passport. For example, bindEmail goes to User and sendEmailCode
		// goes to Passport.
		HttpURLConnection c = (HttpURLConnection) new URL(
				"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=" + (a.startsWith("bind") ? "User" : "Passport")
						+ "&a=" + a).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.getBytes("UTF-8"));
		// Reading the response is what sends the request. The check then looks for the literal
		// status 1 in the JSON text.
		assertTrue(read(c).contains("\"status\":1"));
	}

	private static String read(HttpURLConnection c) throws Exception {
		InputStream in = c.getInputStream();
		// The \A delimiter makes the Scanner return the whole stream as one token. An empty body
		// has no token and yields "".
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String text = s.hasNext() ? s.next() : "";
		in.close();
		return text;
	}
}
