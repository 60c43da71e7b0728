package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.ToDoubleFunction;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend: its maker's server (plugin.php?mod=mobile_app&act=api&m=..&a=.. on the *.example
 * hosts of stubs/server/hosts, over http and, for the hosts in the build's keystore, https), which can't be had. It also stands in for the image
 * host (one placeholder PNG for every image address), the Taobao/QQ/Sina sign-in page and the mail/SMS inbox where
 * codes arrive. The licence server is Licence.java. State lives in memory, seeded from stubs/server/seed.json; GET
 * /reset puts it back to the seed, with the goods' sale times moved to lie around today. Codes sent by phone or email
 * are printed here (System.out) and shown on /inbox?to=<mobile|email>.
 *
 * Every answer is HTTP 200 {"status":1,"data":{...}} or {"status":0,"msg":"..."}; an unknown m/a is a 404.
 * "user": needs userid + session_token of a log in (6, 25, 44), else "请先登录". Lists marked "paged" give 10 a page
 * (`page`, from 1), newest first. Coins (jifenbao) are Alipay jifenbao: 100 = 1 yuan.
 *
 * Interface no  m/a  (fields in -> data fields out)
 * Passport
 * 6  Passport/loginNormal  account (or bound mobile/email), password -> userid, session_token, avatar, username
 * 25 Passport/loginThirdCallback (https)  code, type -> as 6; the code comes from the page Passport/loginThird&type=..
 *    (HTML, https), whose link is ...a=loginThirdCallback&code=<code>&type=<type>; the first sign-in of a type makes
 *    its user
 * 30 Passport/checkSessionExpired (https)  user -> update_session (1 when the token is from an earlier day: a new
 *    session_token), session_token, avatar
 * 7  Passport/sendEmailCode  email, type (1 forgot password: a user's email; 2 bind: user, not another's) ->
 *    email_goto_url (the stand-in inbox)
 * 8  Passport/sendMobileCode  mobile, type (as 7) -> status 1, msg
 * 41 Passport/checkMobileCode  mobile, code -> {}        42 Passport/checkEmailCode  email, code -> {}
 * 19 Passport/modifyPassword (https)  type (1 email, 2 mobile), email|mobile, code, password, re_password -> {}
 * 20 Passport/sendMobileAuthCode  user -> {} (a code to the user's mobile)
 * 54 Passport/checkAccount  account, qq -> message (refused when the account is taken)
 * 44 Passport/register  account, qq, password (6+), referral (inviter's userid, may be empty) -> as 6 (logged in)
 * User (all "user" unless said)
 * 5  User/getBaseInfo (https) -> username, photo, money (float), jifenbao, mdquan, withdrawFlag, exchangeFlag (1 = one
 *    pending)
 * 14 User/getJfbList  page -> jifenbao, frozen_jifenbao, list[jifenbao, desc, type, add_time, status] paged
 * 13 User/getMoneyList  page -> money, frozen_money (float), list[money, desc, type, add_time, status] paged
 * 18 User/getSecurityInfo -> mobile, email, alipay{card_id, real_name} ("" when unbound), is_validate_account
 *    (Alipay bound), is_validate_mobile, is_validate_email, alipay_need_code (1 when an Alipay is on record)
 * 24 User/subWithdrawJifenbao  jifenbao -> {} (Alipay bound, 0 < n <= balance; a withdrawal of type 2)
 * 23 User/subWithdrawMoney  money -> {} (Alipay bound, 0 < money <= balance; a withdrawal of type 1)
 * 16 User/getWithdrawList (https)  type (1 money, 2 jifenbao), page -> list[add_time, money, jifenbao, status,
 *    alipay, status_flag (0 审核中, 1 已到账)] paged
 * 45 User/getGiftList (no user)  page -> list[title, image, num_iid, jifenbao (its price), jifen (how many are left)]
 * 47 User/subExchange  num_iid, number, name, phone, email, alipay, qq, address, memo -> message (checks stock and
 *    coins, lowers both)
 * 17 User/getExchangeList (https)  page, status (0 待处理, 2 已兑换, 3 已拒绝) -> list[gift_name, add_time, pay, status,
 *    status_flag, type] paged
 * 11 User/getInviteInfo -> num, show_hidden     12 User/getInviteList (https) -> list[username, reg_time, total_award]
 * 39 User/bindEmail  email, code -> {}     21 User/bindAlipay (https)  alipay_account, code (not checked: the app sends ""),
 *    alipay_realname -> alipay_account     22 User/bindMobile  mobile -> {}
 * 46 User/getUserInfo -> name, nickName, email, qq, phone, alipay     51 User/updateUserInfo  nickName, qq -> message
 * 50 User/addBrowseLog (user optional)  num_iid -> {}
 * 52 User/getShareInfo (user optional)  num_iid, title, image, price, now_price -> url, rule
 * 4  User/addFeedback  content, connect -> {}
 * 40 User/getFeedbackList -> list[message, datetime, type (1 the user's, 2 a reply)], oldest first; marks replies read
 * 53 User/checkMessage -> message (unread replies)
 * 9  User/getSignInfo -> jifenbao (what signing in today gives; 0 when already signed in today)
 * 10 User/signIn -> jifenbao (added; a second time a day refused)
 * 48 User/applyFree  order (Taobao order no, once), number (免单券 to use, 1+), type -> message (lowers mdquan)
 * Tao / Search / Mall / More / ConvertTaobao (no user)
 * 31 Tao/getHomeList  HomeRequest -> banner[id, image, title, url, dis_type (1 topic: BannerActivity with topic_id = id,
 *    2 link: WebActivity with url)], topic[image, title, dis_type] (5), list[categoryName, list[HomeModel] (4)], rows in
 *    the order of the app's 更多 arrows (HomeCategoryAdapter: 10001, 10002, 10003, 10019)
 * 1  Tao/getGoodsList  category (0 all, 1..12 as EnjoyKindDialog), order_type (as 28), page -> list[HomeModel] paged
 * 49 Tao/getBargainList  type (0 all, 1 <= 9.9, 2 <= 19.9, 3 <= 29.9 yuan now), page -> list[HomeModel] paged
 * 43 Tao/getBannerList  topic_id (a dis_type 1 banner), page -> title, banner (image), list[HomeModel] paged
 * 57 Tao/getBigCategoryList -> list[id, name]    58 Tao/getSmallCategoryList  id -> list[id, name]
 * 37 Tao/searchTaoByKeyword  keyword, page -> list[HomeModel] paged
 * 28 Search/searchByKeyword  keyword, order_type (0 sales, 1 credit, 2 price up, 3 price down), page -> keyword,
 *    search_url, list[image, num_iid, title, price (float)] paged
 * 55 Search/tbList  keyword, sort (total_sales|tk_rate|tk_total_sales|commissionNum + _des|_asc), page -> list paged
 * 2  Mall/getList  cid (0 all, 10, 12), page -> list[slogo, mall_name, show_commission_rate, jump_url] paged
 * 56 More/getAdInfo -> is_use, dis_user_type (1 logged-out users only, 2 all), image_url, dis_type (1 goods of
 *    category_id, else ad_url), category_id, ad_url, ad_title
 * 38 More/filterOrderNotify (user optional)  status -> {}
 * 26 ConvertTaobao/danpin  num_iid, tc -> url
 */
public class Backend implements HttpHandler {

	static final String JSON = "application/json; charset=utf-8";
	private static final String SEED = "stubs/server/seed.json";
	private static final int PAGE_SIZE = 10;
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final String[] HOME = { "title", "image", "price", "now_price", "num_iid", "begin_date",
			"end_date", "is_new", "category_id", "robbed_date", "leave_time", "is_baoyou", "status", "is_paigai",
			"is_miaosha", "sales_volume", "coupon_url" };
	private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklE"
			+ "QVR42mP4H8BAEmIY1TCqYfhqAAAYLk8Q5vURhQAAAABJRU5ErkJggg==");
	private static final Object LOCK = new Object();
	private static final Random RANDOM = new Random();
	private static boolean started;
	private static JsonObject db;
	/** session_token -> {userid, day issued} */
	private static final Map<String, String[]> sessions = new HashMap<String, String[]>();
	/** mobile or email -> code sent to it */
	private static final Map<String, String> codes = new HashMap<String, String>();
	/** code of the third-party sign-in page -> its type */
	private static final Map<String, String> thirdCodes = new HashMap<String, String>();

	/**
	 * Serves 127.0.0.1:80 and, with the keystore named by javax.net.ssl.trustStore, 127.0.0.1:443. Harmless twice: when
	 * port 80 is already taken by a running stand-in (another class loader's), it returns.
	 */
	public static synchronized void start() {
		if (started) {
			return;
		}
		try {
			HttpServer http;
			try {
				http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (BindException e) {
				started = true;
				return;
			}
			reset();
			serve(http);
			String store = System.getProperty("javax.net.ssl.trustStore");
			if (store != null) {
				char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
				KeyStore keys = KeyStore.getInstance("PKCS12");
				InputStream in = new FileInputStream(store);
				keys.load(in, pass);
				in.close();
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keys, pass);
				SSLContext ssl = SSLContext.getInstance("TLS");
				ssl.init(kmf.getKeyManagers(), null, null);
				HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
				https.setHttpsConfigurator(new HttpsConfigurator(ssl));
				serve(https);
			}
			started = true;
		} catch (Exception e) {
			throw new IllegalStateException("backend stand-in did not start", e);
		}
	}

	private static void serve(HttpServer server) {
		server.createContext("/", new Backend());
		server.createContext("/service/", new Licence());
		server.createContext("/download/", new Licence());
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	private static void reset() throws IOException {
		synchronized (LOCK) {
			Reader in = new InputStreamReader(new FileInputStream(SEED), "UTF-8");
			db = JsonParser.parseReader(in).getAsJsonObject();
			in.close();
			JsonArray users = new JsonArray();
			for (JsonObject seed : rows(db.getAsJsonArray("users"))) {
				JsonObject u = db.getAsJsonObject("new_user").deepCopy();
				for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
					u.add(e.getKey(), e.getValue());
				}
				users.add(u);
			}
			db.add("users", users);
			// the goods' sale times stand as on the seed's date: move them by the whole days from it to today
			long days = ChronoUnit.DAYS.between(LocalDate.parse(str(db, "date")), LocalDate.now());
			for (JsonObject g : rows(db.getAsJsonArray("goods"))) {
				for (String k : new String[] { "begin_date", "end_date", "robbed_date" }) {
					if (!str(g, k).isEmpty()) {
						g.addProperty(k, LocalDateTime.parse(str(g, k), TIME).plusDays(days).format(TIME));
					}
				}
			}
			sessions.clear();
			codes.clear();
			thirdCodes.clear();
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
		Map<String, String> p = new HashMap<String, String>(q);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		p.putAll(parse(body.toString("UTF-8")));
		String host = (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host");
		String a = s(q, "a");
		try {
			if (path.equals("/reset")) {
				reset();
				send(ex, 200, "text/plain", "reset");
			} else if (path.equals("/inbox")) {
				String code;
				synchronized (LOCK) {
					code = codes.get(s(p, "to"));
				}
				send(ex, 200, "text/html; charset=utf-8", "<html><body><p>" + (code == null ? "暂无验证码"
						: "发往 " + s(p, "to") + " 的验证码：" + code) + "</p></body></html>");
			} else if (path.equals("/plugin.php") && a.equals("loginThird")) {
				String code = UUID.randomUUID().toString().replace("-", "");
				synchronized (LOCK) {
					thirdCodes.put(code, s(p, "type"));
				}
				send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"></head><body><p>免单吧 请求使用您的"
						+ s(p, "type") + "账号登录</p><p><a href=\"" + host + "/plugin.php?mod=mobile_app&act=api&m=Passport"
						+ "&a=loginThirdCallback&code=" + code + "&type=" + enc(s(p, "type")) + "\">授权并登录</a></p></body></html>");
			} else if (path.equals("/plugin.php") && a.equals("loginThirdCallback") && ex.getRequestMethod().equals("GET")) {
				send(ex, 200, "text/html; charset=utf-8", "<html><body><p>授权完成，正在登录…</p></body></html>");
			} else if (path.equals("/plugin.php")) {
				JsonObject out = new JsonObject();
				try {
					JsonObject data;
					synchronized (LOCK) {
						data = api(s(q, "m") + "/" + a, p);
					}
					if (data == null) {
						send(ex, 404, "text/plain", "no such interface");
						return;
					}
					out.addProperty("status", 1);
					out.add("data", data);
				} catch (Refused r) {
					out.addProperty("status", 0);
					out.addProperty("msg", r.getMessage());
				}
				send(ex, 200, JSON, out.toString());
			} else if (path.toLowerCase().matches(".*\\.(png|jpe?g|gif)")) {
				send(ex, 200, "image/png", PNG);
			} else {
				send(ex, 404, "text/plain", "not found");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	private static JsonObject api(String name, Map<String, String> p) {
		JsonObject u;
		List<JsonObject> list = new ArrayList<JsonObject>();
		switch (name) {
		case "Passport/loginNormal":
			String account = s(p, "account");
			u = findUser("account", account);
			u = u != null ? u : findUser("mobile", account);
			u = u != null ? u : findUser("email", account);
			if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(s(p, "password"))) {
				throw new Refused("账号或密码错误");
			}
			return login(u);
		case "Passport/loginThirdCallback":
			String type = thirdCodes.remove(s(p, "code"));
			if (type == null || !type.equals(s(p, "type"))) {
				throw new Refused("授权已失效，请重新登录");
			}
			u = findUser("third", type);
			if (u == null) {
				u = newUser("", "", "");
				u.addProperty("account", type + "_" + str(u, "id"));
				u.addProperty("third", type);
				u.addProperty("nickName", ("taobao".equals(type) ? "淘宝" : "qq".equals(type) ? "QQ" : "新浪") + "用户");
			}
			return login(u);
		case "Passport/checkSessionExpired":
			u = user(p);
			String token = s(p, "session_token");
			if (!sessions.get(token)[1].equals(today())) {
				sessions.remove(token);
				return obj("update_session", 1, "session_token", login(u).get("session_token"), "avatar", str(u, "avatar"));
			}
			return obj("update_session", 0, "session_token", token, "avatar", str(u, "avatar"));
		case "Passport/sendEmailCode":
			code(p, "email");
			return obj("email_goto_url", "http://www.shop.example/inbox?to=" + enc(s(p, "email")));
		case "Passport/sendMobileCode":
			code(p, "mobile");
			return obj("status", 1, "msg", "验证码已发送至" + s(p, "mobile"));
		case "Passport/checkMobileCode":
			checkCode(s(p, "mobile"), s(p, "code"));
			return new JsonObject();
		case "Passport/checkEmailCode":
			checkCode(s(p, "email"), s(p, "code"));
			return new JsonObject();
		case "Passport/modifyPassword":
			String field = "1".equals(s(p, "type")) ? "email" : "mobile";
			checkCode(s(p, field), s(p, "code"));
			u = findUser(field, s(p, field));
			if (u == null) {
				throw new Refused("账号不存在");
			}
			password(p);
			u.addProperty("password", s(p, "password"));
			codes.remove(s(p, field));
			return new JsonObject();
		case "Passport/sendMobileAuthCode":
			u = user(p);
			if (str(u, "mobile").isEmpty()) {
				throw new Refused("请先绑定手机");
			}
			sendCode(str(u, "mobile"));
			return new JsonObject();
		case "Passport/checkAccount":
			freeAccount(s(p, "account"));
			return obj("message", "该账号可以注册");
		case "Passport/register":
			freeAccount(s(p, "account"));
			password(p);
			u = newUser(s(p, "account"), s(p, "password"), s(p, "qq"));
			JsonObject inviter = findUser("id", s(p, "referral"));
			if (inviter != null) {
				u.add("referral", inviter.get("id"));
			}
			return login(u);

		case "User/getBaseInfo":
			u = user(p);
			return obj("username", name(u), "photo", str(u, "avatar"), "money", u.get("money").getAsFloat(), "jifenbao",
					num(u, "jifenbao"), "mdquan", num(u, "mdquan"), "withdrawFlag", pending(u, "withdrawals"),
					"exchangeFlag", pending(u, "exchanges"));
		case "User/getJfbList":
			u = user(p);
			return obj("jifenbao", num(u, "jifenbao"), "frozen_jifenbao", num(u, "frozen_jifenbao"), "list",
					page(rows(u.getAsJsonArray("jfb_log")), p, "jifenbao", "desc", "type", "add_time", "status"));
		case "User/getMoneyList":
			u = user(p);
			return obj("money", u.get("money").getAsFloat(), "frozen_money", u.get("frozen_money").getAsFloat(),
					"list", page(rows(u.getAsJsonArray("money_log")), p, "money", "desc", "type", "add_time", "status"));
		case "User/getSecurityInfo":
			u = user(p);
			return obj("mobile", str(u, "mobile"), "email", str(u, "email"), "alipay", obj("card_id", str(u, "alipay"),
					"real_name", str(u, "real_name")), "is_validate_account", str(u, "alipay").isEmpty() ? 0 : 1,
					"is_validate_mobile", str(u, "mobile").isEmpty() ? 0 : 1, "is_validate_email",
					str(u, "email").isEmpty() ? 0 : 1, "alipay_need_code", str(u, "alipay").isEmpty() ? 0 : 1);
		case "User/subWithdrawJifenbao":
			u = user(p);
			int coins = (int) withdraw(u, "jifenbao", "免单币", p);
			u.addProperty("jifenbao", num(u, "jifenbao") - coins);
			record(u, "withdrawals", "add_time", now(), "money", yuan(coins / 100.0), "jifenbao", String.valueOf(coins),
					"status", "审核中", "alipay", str(u, "alipay"), "status_flag", 0, "type", 2);
			record(u, "jfb_log", "jifenbao", "-" + coins, "desc", "提现到支付宝", "type", "提现", "add_time", now(), "status", "审核中");
			return new JsonObject();
		case "User/subWithdrawMoney":
			u = user(p);
			double money = withdraw(u, "money", "余额", p);
			u.addProperty("money", Math.round((u.get("money").getAsDouble() - money) * 100) / 100.0);
			record(u, "withdrawals", "add_time", now(), "money", yuan(money), "jifenbao", "0", "status", "审核中",
					"alipay", str(u, "alipay"), "status_flag", 0, "type", 1);
			record(u, "money_log", "money", "-" + yuan(money), "desc", "提现到支付宝", "type", "提现", "add_time", now(), "status", "审核中");
			return new JsonObject();
		case "User/getWithdrawList":
			u = user(p);
			for (JsonObject w : rows(u.getAsJsonArray("withdrawals"))) {
				if (num(w, "type") == i(p, "type")) {
					list.add(w);
				}
			}
			return obj("list", page(list, p, "add_time", "money", "jifenbao", "status", "alipay", "status_flag"));
		case "User/getGiftList":
			return obj("list", page(rows(db.getAsJsonArray("gifts")), p, "title", "image", "num_iid", "jifenbao", "jifen"));
		case "User/subExchange":
			u = user(p);
			JsonObject gift = find(db.getAsJsonArray("gifts"), "num_iid", s(p, "num_iid"));
			if (gift == null) {
				throw new Refused("礼品不存在");
			}
			int number = i(p, "number");
			int cost = number * num(gift, "jifenbao");
			if (number < 1) {
				throw new Refused("请输入兑换数量");
			} else if (number > num(gift, "jifen")) {
				throw new Refused("库存不足");
			} else if (cost > num(u, "jifenbao")) {
				throw new Refused("免单币不足");
			}
			gift.addProperty("jifen", String.valueOf(num(gift, "jifen") - number));
			u.addProperty("jifenbao", num(u, "jifenbao") - cost);
			record(u, "exchanges", "gift_name", str(gift, "title"), "add_time", now(), "pay", String.valueOf(cost),
					"status", "待处理", "status_flag", 0, "type", str(gift, "type"), "number", number, "name", s(p, "name"),
					"phone", s(p, "phone"), "email", s(p, "email"), "alipay", s(p, "alipay"), "qq", s(p, "qq"),
					"address", s(p, "address"), "memo", s(p, "memo"));
			record(u, "jfb_log", "jifenbao", "-" + cost, "desc", "兑换：" + str(gift, "title"), "type", "兑换", "add_time", now(),
					"status", "待处理");
			return obj("message", "兑换成功，请等待处理");
		case "User/getExchangeList":
			u = user(p);
			for (JsonObject e : rows(u.getAsJsonArray("exchanges"))) {
				if (num(e, "status_flag") == i(p, "status")) {
					list.add(e);
				}
			}
			return obj("list", page(list, p, "gift_name", "add_time", "pay", "status", "status_flag", "type"));
		case "User/getInviteInfo":
			return obj("num", invitees(user(p)).size(), "show_hidden", 0);
		case "User/getInviteList":
			JsonArray invited = new JsonArray();
			for (JsonObject x : invitees(user(p))) {
				invited.add(obj("username", name(x), "reg_time", str(x, "reg_time"), "total_award", str(x, "total_award")));
			}
			return obj("list", invited);
		case "User/bindEmail":
			u = user(p);
			checkCode(s(p, "email"), s(p, "code"));
			bind(u, "email", s(p, "email"));
			codes.remove(s(p, "email"));
			return new JsonObject();
		case "User/bindAlipay":
			u = user(p);
			if (s(p, "alipay_account").isEmpty() || s(p, "alipay_realname").isEmpty()) {
				throw new Refused("请填写支付宝账号和真实姓名");
			}
			u.addProperty("alipay", s(p, "alipay_account"));
			u.addProperty("real_name", s(p, "alipay_realname"));
			return obj("alipay_account", s(p, "alipay_account"));
		case "User/bindMobile":
			bind(user(p), "mobile", s(p, "mobile"));
			return new JsonObject();
		case "User/getUserInfo":
			u = user(p);
			return obj("name", str(u, "account"), "nickName", str(u, "nickName"), "email", str(u, "email"), "qq",
					str(u, "qq"), "phone", str(u, "mobile"), "alipay", str(u, "alipay"));
		case "User/updateUserInfo":
			u = user(p);
			u.addProperty("nickName", s(p, "nickName"));
			u.addProperty("qq", s(p, "qq"));
			return obj("message", "资料修改成功");
		case "User/addBrowseLog":
			u = session(p);
			if (u != null) {
				record(u, "browse", "num_iid", s(p, "num_iid"), "add_time", now());
			}
			return new JsonObject();
		case "User/getShareInfo":
			u = session(p);
			return obj("url", "http://www.shop.example/plugin.php?mod=mobile_app&act=share&num_iid=" + enc(s(p, "num_iid"))
					+ "&uid=" + (u == null ? 0 : num(u, "id")), "rule", "好友通过您分享的链接购买「" + s(p, "title") + "」，您可获得"
					+ Math.round(d(p, "now_price") * 10) + "个免单币奖励");
		case "User/addFeedback":
			u = user(p);
			if (s(p, "content").isEmpty()) {
				throw new Refused("请输入反馈内容");
			}
			u.getAsJsonArray("feedback").add(obj("message", s(p, "content"), "datetime", now(), "type", 1, "read", true,
					"connect", s(p, "connect")));
			return new JsonObject();
		case "User/getFeedbackList":
			u = user(p);
			JsonArray advise = new JsonArray();
			for (JsonObject f : rows(u.getAsJsonArray("feedback"))) {
				advise.add(pick(f, "message", "datetime", "type"));
				f.addProperty("read", true);
			}
			return obj("list", advise);
		case "User/checkMessage":
			int unread = 0;
			for (JsonObject f : rows(user(p).getAsJsonArray("feedback"))) {
				unread += f.get("read").getAsBoolean() ? 0 : 1;
			}
			return obj("message", unread);
		case "User/getSignInfo":
			u = user(p);
			return obj("jifenbao", today().equals(str(u, "sign_date")) ? 0 : num(db, "sign_award"));
		case "User/signIn":
			u = user(p);
			if (today().equals(str(u, "sign_date"))) {
				throw new Refused("今天已经签到过了");
			}
			int award = num(db, "sign_award");
			u.addProperty("sign_date", today());
			u.addProperty("jifenbao", num(u, "jifenbao") + award);
			record(u, "jfb_log", "jifenbao", "+" + award, "desc", "每日签到", "type", "签到", "add_time", now(), "status", "已完成");
			return obj("jifenbao", award);
		case "User/applyFree":
			u = user(p);
			if (s(p, "order").isEmpty()) {
				throw new Refused("请输入订单号");
			}
			for (JsonObject x : users()) {
				if (find(x.getAsJsonArray("free_apply"), "order", s(p, "order")) != null) {
					throw new Refused("该订单已申请过免单");
				}
			}
			int tickets = i(p, "number");
			if (tickets < 1 || tickets > num(u, "mdquan")) {
				throw new Refused("免单券不足");
			}
			u.addProperty("mdquan", num(u, "mdquan") - tickets);
			record(u, "free_apply", "order", s(p, "order"), "number", tickets, "type", s(p, "type"), "add_time", now(),
					"status", "审核中");
			return obj("message", "免单申请已提交，请等待审核");

		case "Tao/getHomeList":
			JsonArray rowsOut = new JsonArray();
			for (JsonObject row : rows(db.getAsJsonArray("home_rows"))) {
				JsonArray goods = new JsonArray();
				for (JsonObject g : goods("")) {
					if (goods.size() < 4 && str(g, "category_id").equals(str(row, "category_id"))) {
						goods.add(pick(g, HOME));
					}
				}
				rowsOut.add(obj("categoryName", str(row, "categoryName"), "list", goods));
			}
			JsonArray banners = new JsonArray();
			for (JsonObject b : rows(db.getAsJsonArray("banners"))) {
				banners.add(pick(b, "id", "image", "title", "url", "dis_type"));
			}
			return obj("banner", banners, "topic", db.get("topics").deepCopy(), "list", rowsOut);
		case "Tao/getGoodsList":
			JsonArray enjoy = db.getAsJsonArray("enjoy");
			int category = i(p, "category");
			String categoryId = category > 0 && category < enjoy.size() ? enjoy.get(category).getAsString() : "";
			for (JsonObject g : goods("")) {
				if (categoryId.isEmpty() || str(g, "category_id").equals(categoryId)) {
					list.add(g);
				}
			}
			return obj("list", page(order(list, i(p, "order_type")), p, HOME));
		case "Tao/getBargainList":
			double[] bands = { 0, 9.9, 19.9, 29.9 };
			int band = Math.min(Math.max(i(p, "type"), 0), 3);
			for (JsonObject g : goods("")) {
				double now = g.get("now_price").getAsDouble();
				if (band == 0 || now <= bands[band] && now > bands[band - 1]) {
					list.add(g);
				}
			}
			return obj("list", page(list, p, HOME));
		case "Tao/getBannerList":
			JsonObject banner = find(db.getAsJsonArray("banners"), "id", s(p, "topic_id"));
			if (banner == null || num(banner, "dis_type") != 1) {
				throw new Refused("专题不存在");
			}
			for (JsonObject g : goods("")) {
				if (str(g, "category_id").equals(str(banner, "category_id"))) {
					list.add(g);
				}
			}
			return obj("title", str(banner, "title"), "banner", str(banner, "image"), "list", page(list, p, HOME));
		case "Tao/getBigCategoryList":
			JsonArray big = new JsonArray();
			for (JsonObject c : rows(db.getAsJsonArray("big_categories"))) {
				big.add(pick(c, "id", "name"));
			}
			return obj("list", big);
		case "Tao/getSmallCategoryList":
			JsonObject bigCategory = find(db.getAsJsonArray("big_categories"), "id", s(p, "id"));
			return obj("list", bigCategory == null ? new JsonArray() : bigCategory.get("small").deepCopy());
		case "Tao/searchTaoByKeyword":
			return obj("list", page(goods(s(p, "keyword")), p, HOME));
		case "Search/searchByKeyword":
			JsonArray found = new JsonArray();
			for (JsonObject g : page(order(goods(s(p, "keyword")), i(p, "order_type")), p)) {
				found.add(obj("image", str(g, "image"), "num_iid", str(g, "num_iid"), "title", str(g, "title"), "price",
						g.get("now_price").getAsFloat()));
			}
			return obj("keyword", s(p, "keyword"), "search_url", "https://s.m.taobao.com/h5?q=" + enc(s(p, "keyword")),
					"list", found);
		case "Search/tbList":
			String sort = s(p, "sort");
			int cut = Math.max(sort.lastIndexOf('_'), 0);
			return obj("list", page(sorted(goods(s(p, "keyword")), sort.substring(0, cut), !sort.endsWith("_asc")), p, HOME));
		case "Mall/getList":
			for (JsonObject m : rows(db.getAsJsonArray("malls"))) {
				if (i(p, "cid") == 0 || num(m, "cid") == i(p, "cid")) {
					list.add(m);
				}
			}
			return obj("list", page(list, p, "slogo", "mall_name", "show_commission_rate", "jump_url"));
		case "More/getAdInfo":
			return db.getAsJsonObject("ad").deepCopy();
		case "More/filterOrderNotify":
			u = session(p);
			if (u != null) {
				u.addProperty("notify", i(p, "status"));
			}
			return new JsonObject();
		case "ConvertTaobao/danpin":
			u = session(p);
			return obj("url", "https://item.taobao.com/item.htm?id=" + enc(s(p, "num_iid")) + "&tc=" + enc(s(p, "tc"))
					+ "&uid=" + (u == null ? 0 : num(u, "id")));
		default:
			return null;
		}
	}

	// ---- users, sessions and codes

	private static List<JsonObject> users() {
		return rows(db.getAsJsonArray("users"));
	}

	private static JsonObject findUser(String field, String value) {
		return find(db.getAsJsonArray("users"), field, value);
	}

	private static JsonObject newUser(String account, String password, String qq) {
		int id = 0;
		for (JsonObject x : users()) {
			id = Math.max(id, num(x, "id"));
		}
		JsonObject u = db.getAsJsonObject("new_user").deepCopy();
		u.addProperty("id", id + 1);
		u.addProperty("account", account);
		u.addProperty("password", password);
		u.addProperty("qq", qq);
		u.addProperty("reg_time", now());
		db.getAsJsonArray("users").add(u);
		return u;
	}

	private static String name(JsonObject u) {
		return str(u, "nickName").isEmpty() ? str(u, "account") : str(u, "nickName");
	}

	private static JsonObject login(JsonObject u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, new String[] { str(u, "id"), today() });
		return obj("userid", num(u, "id"), "session_token", token, "avatar", str(u, "avatar"), "username", name(u));
	}

	/** The logged-in user of the request, or null. */
	private static JsonObject session(Map<String, String> p) {
		String[] session = sessions.get(s(p, "session_token"));
		return session != null && session[0].equals(s(p, "userid")) ? findUser("id", session[0]) : null;
	}

	private static JsonObject user(Map<String, String> p) {
		JsonObject u = session(p);
		if (u == null) {
			throw new Refused("请先登录");
		}
		return u;
	}

	private static List<JsonObject> invitees(JsonObject u) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject x : users()) {
			if (num(x, "referral") == num(u, "id")) {
				list.add(x);
			}
		}
		return list;
	}

	private static int pending(JsonObject u, String records) {
		return find(u.getAsJsonArray(records), "status_flag", "0") == null ? 0 : 1;
	}

	private static void freeAccount(String account) {
		if (account.isEmpty()) {
			throw new Refused("请输入账号");
		} else if (findUser("account", account) != null) {
			throw new Refused("该账号已被注册");
		}
	}

	private static void password(Map<String, String> p) {
		if (s(p, "password").length() < 6) {
			throw new Refused("密码至少6位");
		} else if (p.containsKey("re_password") && !s(p, "password").equals(s(p, "re_password"))) {
			throw new Refused("两次输入的密码不一致");
		}
	}

	/** Sets a user's mobile or email, refusing one bound to another user. */
	private static void bind(JsonObject u, String field, String value) {
		JsonObject other = findUser(field, value);
		if (value.isEmpty() || other != null && other != u) {
			throw new Refused(value.isEmpty() ? "请输入" + label(field) : "该" + label(field) + "已被其他账号绑定");
		}
		u.addProperty(field, value);
	}

	private static String label(String field) {
		return field.equals("mobile") ? "手机号" : "邮箱";
	}

	/** Codes for 7 and 8: type 1 (forgot password) to a user's mobile/email, type 2 (bind) to one no other user has. */
	private static void code(Map<String, String> p, String field) {
		String to = s(p, field);
		if (i(p, "type") == 1 && findUser(field, to) == null) {
			throw new Refused("该" + label(field) + "未绑定任何账号");
		} else if (i(p, "type") != 1) {
			JsonObject other = findUser(field, to);
			if (to.isEmpty() || other != null && other != session(p)) {
				throw new Refused(to.isEmpty() ? "请输入" + label(field) : "该" + label(field) + "已被其他账号绑定");
			}
		}
		sendCode(to);
	}

	private static void sendCode(String to) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		codes.put(to, code);
		System.out.println("[backend stand-in] 验证码 " + code + " 发往 " + to);
	}

	private static void checkCode(String to, String code) {
		if (to.isEmpty() || !code.equals(codes.get(to))) {
			throw new Refused("验证码错误");
		}
	}

	/** The amount of a withdrawal to Alipay, checked against the balance in `field`. */
	private static double withdraw(JsonObject u, String field, String what, Map<String, String> p) {
		double amount = d(p, field);
		if (str(u, "alipay").isEmpty()) {
			throw new Refused("请先绑定支付宝");
		} else if (amount <= 0) {
			throw new Refused("请输入提现数量");
		} else if (amount > u.get(field).getAsDouble()) {
			throw new Refused(what + "不足");
		}
		return amount;
	}

	/** Puts a record first in one of the user's lists. */
	private static void record(JsonObject u, String records, Object... kv) {
		if (!u.has(records)) {
			u.add(records, new JsonArray());
		}
		u.getAsJsonArray(records).asList().add(0, obj(kv));
	}

	// ---- goods

	/** Goods whose title holds the keyword, in seed order. */
	private static List<JsonObject> goods(String keyword) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject g : rows(db.getAsJsonArray("goods"))) {
			if (str(g, "title").toLowerCase().contains(keyword.toLowerCase())) {
				list.add(g);
			}
		}
		return list;
	}

	/** order_type: 0 sales, 1 credit, 2 price up, 3 price down. */
	private static List<JsonObject> order(List<JsonObject> list, int orderType) {
		String[] keys = { "total_sales", "tk_total_sales", "price", "price" };
		return sorted(list, keys[Math.min(Math.max(orderType, 0), 3)], orderType != 2);
	}

	private static List<JsonObject> sorted(List<JsonObject> list, String key, boolean desc) {
		ToDoubleFunction<JsonObject> f;
		if (key.equals("price")) {
			f = g -> g.get("now_price").getAsDouble();
		} else if (key.equals("tk_rate")) {
			f = g -> g.get("tk_rate").getAsDouble();
		} else if (key.equals("tk_total_sales")) {
			f = g -> g.get("credit").getAsDouble();
		} else if (key.equals("commissionNum")) {
			f = g -> g.get("now_price").getAsDouble() * g.get("tk_rate").getAsDouble();
		} else {
			f = g -> g.get("sales_volume").getAsDouble();
		}
		Comparator<JsonObject> c = Comparator.comparingDouble(f);
		List<JsonObject> out = new ArrayList<JsonObject>(list);
		out.sort(desc ? c.reversed() : c);
		return out;
	}

	// ---- JSON and HTTP helpers

	private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
		int from = (Math.max(i(p, "page"), 1) - 1) * PAGE_SIZE;
		return all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()));
	}

	private static JsonArray page(List<JsonObject> all, Map<String, String> p, String... fields) {
		JsonArray out = new JsonArray();
		for (JsonObject o : page(all, p)) {
			out.add(pick(o, fields));
		}
		return out;
	}

	private static JsonObject pick(JsonObject o, String... fields) {
		JsonObject out = new JsonObject();
		for (String f : fields) {
			out.add(f, o.get(f).deepCopy());
		}
		return out;
	}

	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int k = 0; k < kv.length; k += 2) {
			Object v = kv[k + 1];
			o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
					? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
					: new JsonPrimitive(String.valueOf(v)));
		}
		return o;
	}

	private static List<JsonObject> rows(JsonArray array) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : array) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static JsonObject find(JsonArray array, String field, String value) {
		for (JsonObject o : rows(array)) {
			if (!value.isEmpty() && value.equals(str(o, field))) {
				return o;
			}
		}
		return null;
	}

	private static String str(JsonObject o, String k) {
		return o.has(k) ? o.get(k).getAsString() : "";
	}

	private static int num(JsonObject o, String k) {
		return o.get(k).getAsInt();
	}

	private static String s(Map<String, String> p, String k) {
		return p.containsKey(k) ? p.get(k).trim() : "";
	}

	private static double d(Map<String, String> p, String k) {
		try {
			return Double.parseDouble(s(p, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static int i(Map<String, String> p, String k) {
		return (int) d(p, k);
	}

	private static String yuan(double amount) {
		return String.format("%.2f", amount);
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	private static String today() {
		return now().substring(0, 10);
	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static Map<String, String> parse(String form) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type.startsWith("text/plain") ? "text/plain; charset=utf-8" : type, body.getBytes("UTF-8"));
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A refusal: answered as {"status":0,"msg":...}. */
	static class Refused extends RuntimeException {
		Refused(String msg) {
			super(msg);
		}
	}
}
