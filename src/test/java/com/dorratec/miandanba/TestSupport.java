package com.dorratec.miandanba;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.util.UserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/**
 * Shared test helpers: the backend stand-in (stubs/server/backend), a bounded wait on the main looper, a logged-in
 * demo user.
 */
public class TestSupport {

	public static final String LOGIN_URL = "http://www.shop-server.example/plugin.php?mod=mobile_app&act=api&m=Passport&a=loginNormal";

	/**
	 * Starts the stand-in (once per JVM) and puts its state back to the seed through its /reset path, so that it
	 * reaches the stand-in whichever class loader started it.
	 */
	public static void resetBackend() throws Exception {
		backend.Backend.start();
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/reset").openConnection();
		assertTrue(c.getResponseCode() == 200);
		c.disconnect();
	}

	/** Idles the main looper until the condition holds, for at most about 10 s. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		assertTrue("condition not met within 10 s", condition.getAsBoolean());
	}

	/** Logs the demo user (demo / 123456) in through the real login call (6) and saves it as LoginActivity does. */
	public static LoginReponse loginDemo() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(LOGIN_URL).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write("account=demo&password=123456".getBytes("UTF-8"));
		out.close();
		LoginReponse user = new Gson().fromJson(JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8"))
				.getAsJsonObject().get("data"), LoginReponse.class);
		UserInfoUtil.saveUser(user.userid, user.session_token, user.avatar, user.username);
		return user;
	}
}
