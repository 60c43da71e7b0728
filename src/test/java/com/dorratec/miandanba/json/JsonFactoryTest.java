package com.dorratec.miandanba.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorratec.miandanba.activity.BaseActivity;
import com.dorratec.miandanba.json.Request.LoginRequest;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * JsonFactory.getData against a small HTTP server of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonFactoryTest {

	private static HttpServer server;
	private static String lastBody;

	@BeforeClass
	public static void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		reply("/ok", 200, "{\"status\":1,\"data\":{\"userid\":7,\"session_token\":\"tk\",\"avatar\":\"a.png\",\"username\":\"小明\"}}");
		reply("/no", 200, "{\"status\":0,\"msg\":\"密码错误\"}");
		reply("/busy", 500, "oops");
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static void reply(String path, final int code, final String body) {
		server.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				int n;
				while ((n = in.read()) != -1) {
					bytes.write(n);
				}
				lastBody = java.net.URLDecoder.decode(bytes.toString("UTF-8"), "UTF-8");
				byte[] out = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(code, out.length);
				OutputStream os = exchange.getResponseBody();
				os.write(out);
				os.close();
			}
		});
	}

	private static String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void getDataParsesSuccessRefusalAndServerFailure() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		JsonFactory factory = activity.mJsonFactory;

		Object ok = factory.getData(url("/ok"), new LoginRequest("demo", "123456", "imei", "cid"), 6);
		assertTrue(ok instanceof LoginReponse);
		LoginReponse login = (LoginReponse) ok;
		assertEquals(7, login.userid);
		assertEquals("小明", login.username);
		assertTrue(lastBody, lastBody.contains("account=demo") && lastBody.contains("device=android"));

		BaseResponse refused = (BaseResponse) factory.getData(url("/no"), null, 6);
		assertEquals(0, refused.status);
		assertEquals("密码错误", refused.msg);

		BaseResponse busy = (BaseResponse) factory.getData(url("/busy"), null, 6);
		assertEquals(500, factory.getResponseCode());
		assertEquals("亲，系统这会有点忙，稍后重试哈", busy.msg);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("亲，系统这会有点忙，稍后重试哈", ShadowToast.getTextOfLatestToast());
	}
}
