/*
 * Drives one JsonFactory, taken from a live BaseActivity, through a chain of getData calls. Each
 * call passes a URL, a request object or null, and an int code, and the test casts the result to
 * the response class it expects for that code. An unknown action checks the HTTP code and the busy
 * message, both in the returned object and in a toast bound to the live screen. Then come a
 * refused and an accepted login, and, once that user is saved, a home list over http and an
 * exchange list over https. The calls share the factory and the saved login, so their order
 * matters.
 */
package com.dorratec.miandanba.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.BaseActivity;
import com.dorratec.miandanba.json.Request.HomeRequest;
import com.dorratec.miandanba.json.Request.LoginRequest;
import com.dorratec.miandanba.json.Request.MyExchangeRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.HomeCategoryResponse;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.json.response.MyExchangeResponse;
import com.dorratec.miandanba.util.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * JsonFactory.getData on the app's own URLs, answered by the backend stand-in through the hosts file, ports 80/443
 * and the stand-in's https key.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonFactoryTest {

	@Before
	public void setUp() throws Exception {
		// Resets backend data so every test starts from the same accounts and records.
		TestSupport.resetBackend();
	}

	@Test
	public void appUrlsReachTheStandInOverHttpAndHttps() {
		// Building and destroying one activity first lets the toast check below tell the live
		// screen's context apart from a closed one's.
		Robolectric.buildActivity(BaseActivity.class).setup().destroy(); // a screen that has closed
		BaseActivity shown = Robolectric.buildActivity(BaseActivity.class).setup().get();
		JsonFactory factory = shown.mJsonFactory;
		// The unknown action answers 404, which getResponseCode reports for the last call, while
		// the returned object still carries the busy text in msg.
		BaseResponse busy = (BaseResponse) factory.getData(
				"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=noSuchCall", null, 6);
		assertEquals(404, factory.getResponseCode());
		assertEquals("亲，系统这会有点忙，稍后重试哈", busy.msg);
		// The toast is posted through the main looper, so it only appears after idling it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("亲，系统这会有点忙，稍后重试哈", ShadowToast.getTextOfLatestToast());
		assertSame(shown, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));

		// A wrong password comes back as a normal response with status 0 and an error msg rather
		// than as an exception.
		BaseResponse refused = (BaseResponse) factory.getData(TestSupport.LOGIN_URL, new LoginRequest("demo", "654321", null, null), 6);
		assertEquals(0, refused.status);
		assertEquals("账号或密码错误", refused.msg);

		LoginReponse login = (LoginReponse) factory.getData(TestSupport.LOGIN_URL, new LoginRequest("demo", "123456", null, null), 6);
		assertEquals(1, login.userid);
		assertEquals("免单达人", login.username);
		// Checking the earlier object again after a later call would catch a factory that reuses
		// one response instance.
		assertEquals(0, refused.status); // a failure kept by its caller stays its own
		assertEquals("账号或密码错误", refused.msg);
		// Scans every captured log line for the token from the successful login.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.contains(login.session_token));
		}
		// Later calls on this factory run with this saved user's session.
		UserInfoUtil.saveUser(login.userid, login.session_token, login.avatar, login.username);

		HomeCategoryResponse home = (HomeCategoryResponse) factory.getData(
				"http://www.app-host.example/plugin.php?mod=mobile_app&act=api&m=Tao&a=getHomeList", new HomeRequest(0, 0, 0, 0, 1), 31);
		assertEquals(5, home.topic.size());
		assertEquals("女装精选", home.list.get(0).categoryName);
		assertEquals("19.90", home.list.get(0).list.get(0).now_price);

		// Same factory on another host over https, showing both schemes reach the backend.
		MyExchangeResponse done = (MyExchangeResponse) factory.getData(
				"https://www.api-host.example/plugin.php?mod=mobile_app&act=api&m=User&a=getExchangeList", new MyExchangeRequest(1, 2), 17);
		assertEquals(1, done.list.size());
		assertEquals("5元话费", done.list.get(0).gift_name);
	}
}
