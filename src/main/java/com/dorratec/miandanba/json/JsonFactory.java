/*
 * Sends a request to a server URL and turns the JSON answer into a typed response object chosen by
 * an integer interface number. getData builds a parameter map from device and session fields plus
 * the non-null fields of a request bean. It sends the map through NetWork and records the HTTP
 * code. A non-empty 200 body goes to analyzingJSON, which reads "status" and either maps "data"
 * onto a response class or returns a BaseResponse carrying the server's "msg". Failure paths
 * except the no-network case go through failHandle. One shared instance from getNewFactory holds
 * context, responseCode and the last baseResponse, so their getters reflect the most recent call
 * by any caller.
 */
package com.dorratec.miandanba.json;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.dorratec.miandanba.activity.BaseActivity;
import com.dorratec.miandanba.app.MyApplication;
import com.dorratec.miandanba.json.Request.BaseRequest;
import com.dorratec.miandanba.json.response.AdInfoResponse;
import com.dorratec.miandanba.json.response.AdviseListResponse;
import com.dorratec.miandanba.json.response.ApsResponse;
import com.dorratec.miandanba.json.response.BannerResponse;
import com.dorratec.miandanba.json.response.BaseResponse;
import com.dorratec.miandanba.json.response.BigCategoryResponse;
import com.dorratec.miandanba.json.response.ChaofanResponse;
import com.dorratec.miandanba.json.response.CheckAccountResponse;
import com.dorratec.miandanba.json.response.CheckMessageResponse;
import com.dorratec.miandanba.json.response.CommitAlipayResponse;
import com.dorratec.miandanba.json.response.CommitPhoneResponse;
import com.dorratec.miandanba.json.response.ConvertTaoResponse;
import com.dorratec.miandanba.json.response.EmailBindResponse;
import com.dorratec.miandanba.json.response.EmailCodeCheckResponse;
import com.dorratec.miandanba.json.response.EmaillCodeResponse;
import com.dorratec.miandanba.json.response.FeedbackResponse;
import com.dorratec.miandanba.json.response.FreeApplyResponse;
import com.dorratec.miandanba.json.response.FwdEamilResponse;
import com.dorratec.miandanba.json.response.FwdPhoneResponse;
import com.dorratec.miandanba.json.response.HomeCategoryResponse;
import com.dorratec.miandanba.json.response.HomeResponse;
import com.dorratec.miandanba.json.response.InviteInfoResponse;
import com.dorratec.miandanba.json.response.IsUpdateResponse;
import com.dorratec.miandanba.json.response.JifenbaoResponse;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.json.response.MallResponse;
import com.dorratec.miandanba.json.response.MobileCodeCheckResponse;
import com.dorratec.miandanba.json.response.MyCenterResponse;
import com.dorratec.miandanba.json.response.MyConvertResponse;
import com.dorratec.miandanba.json.response.MyExchangeResponse;
import com.dorratec.miandanba.json.response.MyHistoryResponse;
import com.dorratec.miandanba.json.response.MyInviteResponse;
import com.dorratec.miandanba.json.response.MyJifenbaoResponse;
import com.dorratec.miandanba.json.response.MyMoneyResponse;
import com.dorratec.miandanba.json.response.MyOrderResponse;
import com.dorratec.miandanba.json.response.MySettingResponse;
import com.dorratec.miandanba.json.response.NotifySwitchResponse;
import com.dorratec.miandanba.json.response.PhoneCodeResponse;
import com.dorratec.miandanba.json.response.PunchCardResponse;
import com.dorratec.miandanba.json.response.RabateCashResponse;
import com.dorratec.miandanba.json.response.RegisterResponse;
import com.dorratec.miandanba.json.response.SearchKeyResponse;
import com.dorratec.miandanba.json.response.SearchResponse;
import com.dorratec.miandanba.json.response.ShareInfoResponse;
import com.dorratec.miandanba.json.response.SmallCategoryResponse;
import com.dorratec.miandanba.json.response.SubConvertResponse;
import com.dorratec.miandanba.json.response.SurePunchCardResponse;
import com.dorratec.miandanba.json.response.ThirdLoginResponse;
import com.dorratec.miandanba.json.response.UpdateTokenResponse;
import com.dorratec.miandanba.json.response.UpdateUserInfoResponse;
import com.dorratec.miandanba.json.response.UserInfoResponse;
import com.dorratec.miandanba.util.MyLogger;
import com.dorratec.miandanba.util.NetworkUtil;
import com.dorratec.miandanba.util.StringUtil;
import com.dorratec.miandanba.util.SystemUtil;
import com.dorratec.miandanba.util.UserInfoUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Create it only through getNewFactory, since the constructor is private.
 */
public class JsonFactory {

	private Context context;
	/**
	 * Fixed text returned by getMessage; the failure responses built below carry a different
	 * message string.
	 */
	private String message = "服务器忙，请稍后再试...";
	private MyLogger logger = MyLogger.getLogger("JsonFactory");
	/**
	 * responseCode lives on the single instance, so every call shares it and each call overwrites
	 * it. baseResponse is the last call's response; each call makes its own.
	 */
	private static JsonFactory factory;
	/**
	 * Set to -1 when getData finds no network, otherwise to the code NetWork reported for the
	 * latest request.
	 */
	private int responseCode;
	private BaseResponse baseResponse;

	private JsonFactory(Context context) {
		this.context = context;
		// Starts with an empty response so getBaseResponse returns a non-null object even before
		// any reply has been parsed.
		this.baseResponse = new BaseResponse();
	}

	/**
	 * 解析json串
	 */
	private Object analyzingJSON(String jsonString, int interfaceNo)
			throws Exception {
		// 日志中不输出应答内容（会话令牌、用户资料）
		Log.e("-------->json", "length:" + jsonString.length());
		// Wraps the raw body; the two reads below expect a "status" field and either "data" or
		// "msg", and whatever JsonUtil throws on bad input reaches getData's catch.
		JsonUtil jsonUtil = JsonUtil.newJsonUtil(jsonString);
		// Only status 1 parses "data" into a bean. Any other status returns this call's own
		// baseResponse carrying the server's "msg".
		int status = jsonUtil.getInt("status");
		// A new one for each call, so a caller still holding an earlier one keeps its values.
		BaseResponse baseResponse = new BaseResponse();
		// Also published on the instance, so getBaseResponse exposes the status even on status 1,
		// when the bean returned to the caller is a different object.
		this.baseResponse = baseResponse;
		baseResponse.setInterfaceNo(interfaceNo);
		baseResponse.setStatus(status);
		// Copies the code getData just recorded; analyzingJSON is only reached after a 200, so
		// this is 200 on every call from getData.
		baseResponse.setResponseCode(responseCode);

		// A fresh Gson per call; each case maps the "data" string onto one response class.
		Gson gson = new Gson();
		Object object = null;
		Log.e("errCode==", String.valueOf(status));
		if (status == 1) {
			// Several numbers share a class, for example 1, 37, 49, 55 and 59 all yield
			// HomeResponse. Numbers with no case, such as 32 through 35 and 50, reach default.
			switch (interfaceNo) {
			case 1:
				object = gson.fromJson(jsonUtil.getString("data"),
						HomeResponse.class);
				break;
			case 2:
				object = gson.fromJson(jsonUtil.getString("data"),
						MallResponse.class);
				break;
			case 3:
				object = gson.fromJson(jsonUtil.getString("data"),
						IsUpdateResponse.class);
				break;
			case 4:
				object = gson.fromJson(jsonUtil.getString("data"),
						FeedbackResponse.class);
				break;
			case 5:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyCenterResponse.class);
				break;
			case 6:
				object = gson.fromJson(jsonUtil.getString("data"),
						LoginReponse.class);
				break;
			case 7:
				object = gson.fromJson(jsonUtil.getString("data"),
						FwdEamilResponse.class);
				break;
			case 8:
				object = gson.fromJson(jsonUtil.getString("data"),
						FwdPhoneResponse.class);
				break;
			case 9:
				object = gson.fromJson(jsonUtil.getString("data"),
						PunchCardResponse.class);
				break;
			case 10:
				object = gson.fromJson(jsonUtil.getString("data"),
						SurePunchCardResponse.class);
				break;
			case 11:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyInviteResponse.class);
				break;
			case 12:
				object = gson.fromJson(jsonUtil.getString("data"),
						InviteInfoResponse.class);
				break;
			case 13:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyMoneyResponse.class);
				break;
			case 14:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyJifenbaoResponse.class);
				break;
			case 15:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyOrderResponse.class);
				break;
			case 16:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyHistoryResponse.class);
				break;
			case 17:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyExchangeResponse.class);
				break;
			case 18:
				object = gson.fromJson(jsonUtil.getString("data"),
						MySettingResponse.class);
				break;
			case 19:
				object = gson.fromJson(jsonUtil.getString("data"),
						EmaillCodeResponse.class);
				break;
			case 20:
				object = gson.fromJson(jsonUtil.getString("data"),
						PhoneCodeResponse.class);
				break;
			case 21:
				object = gson.fromJson(jsonUtil.getString("data"),
						CommitAlipayResponse.class);
				break;
			case 22:
				object = gson.fromJson(jsonUtil.getString("data"),
						CommitPhoneResponse.class);
				break;
			case 23:
				object = gson.fromJson(jsonUtil.getString("data"),
						RabateCashResponse.class);
				break;
			case 24:
				object = gson.fromJson(jsonUtil.getString("data"),
						JifenbaoResponse.class);
				break;
			case 25:
				object = gson.fromJson(jsonUtil.getString("data"),
						ThirdLoginResponse.class);
				break;
			case 26:
				object = gson.fromJson(jsonUtil.getString("data"),
						ConvertTaoResponse.class);
				break;

			case 27:
				object = gson.fromJson(jsonUtil.getString("data"),
						SearchKeyResponse.class);
				break;
			case 28:
				object = gson.fromJson(jsonUtil.getString("data"),
						SearchResponse.class);
				break;
			case 29:
				object = gson.fromJson(jsonUtil.getString("data"),
						ApsResponse.class);
				break;
			case 30:
				object = gson.fromJson(jsonUtil.getString("data"),
						UpdateTokenResponse.class);
				break;
			case 31:
				object = gson.fromJson(jsonUtil.getString("data"),
						HomeCategoryResponse.class);
				break;
			case 36:
				object = gson.fromJson(jsonUtil.getString("data"),
						ChaofanResponse.class);
				break;
			case 37:
				object = gson.fromJson(jsonUtil.getString("data"),
						HomeResponse.class);
				break;
			case 38:
				object = gson.fromJson(jsonUtil.getString("data"),
						NotifySwitchResponse.class);
				break;
			case 39:
				object = gson.fromJson(jsonUtil.getString("data"),
						EmailBindResponse.class);
				break;
			case 40:
				object = gson.fromJson(jsonUtil.getString("data"),
						AdviseListResponse.class);
				break;
			case 41:
				object = gson.fromJson(jsonUtil.getString("data"),
						MobileCodeCheckResponse.class);
				break;
			case 42:
				object = gson.fromJson(jsonUtil.getString("data"),
						EmailCodeCheckResponse.class);
				break;
			case 43:
				object = gson.fromJson(jsonUtil.getString("data"),
						BannerResponse.class);
				break;
			case 44:
				object = gson.fromJson(jsonUtil.getString("data"),
						RegisterResponse.class);
				break;
			case 45:
				object = gson.fromJson(jsonUtil.getString("data"),
						MyConvertResponse.class);
				break;
			case 46:
				object = gson.fromJson(jsonUtil.getString("data"),
						UserInfoResponse.class);
				break;
			case 47:
				object = gson.fromJson(jsonUtil.getString("data"),
						SubConvertResponse.class);
				break;
			case 48:
				object = gson.fromJson(jsonUtil.getString("data"),
						FreeApplyResponse.class);
				break;
			case 49:
				object = gson.fromJson(jsonUtil.getString("data"),
						HomeResponse.class);
				break;
			case 51:
				object = gson.fromJson(jsonUtil.getString("data"),
						UpdateUserInfoResponse.class);
				break;
			case 52:
				object = gson.fromJson(jsonUtil.getString("data"),
						ShareInfoResponse.class);
				break;
			case 53:
				object = gson.fromJson(jsonUtil.getString("data"),
						CheckMessageResponse.class);
				break;
			case 54:
				object = gson.fromJson(jsonUtil.getString("data"),
						CheckAccountResponse.class);
				break;
			case 55:
				object = gson.fromJson(jsonUtil.getString("data"),
						HomeResponse.class);
				break;
			case 56:
				object = gson.fromJson(jsonUtil.getString("data"),
						AdInfoResponse.class);
				break;
			case 57:
				object = gson.fromJson(jsonUtil.getString("data"),
						BigCategoryResponse.class);
				break;
			case 58:
				object = gson.fromJson(jsonUtil.getString("data"),
						SmallCategoryResponse.class);
				break;
			case 59:
				object = gson.fromJson(jsonUtil.getString("data"),
						HomeResponse.class);
				break;
			// With status 1 and no matching case, object stays null, so getData returns null for
			// that interface even though the server accepted the request.
			default:
				break;
			}

		} else {
			// For example, status 0 returns this same baseResponse with its msg set, so callers
			// can tell it apart from a data bean by its type.
			baseResponse.setMsg(jsonUtil.getString("msg"));
			object = baseResponse;
		}
		return object;
	}

	/**
	 * 复制bean中的非空值到params中
	 */
	private void copyParam(Object bean, Map<String, String> params) {
		// getDeclaredFields lists only the bean class's own fields, so fields inherited from a
		// superclass are never sent.
		Field[] fields = bean.getClass().getDeclaredFields();
		String name;
		Object value;
		for (int i = 0; i < fields.length; i++) {
			name = fields[i].getName();// 获取属性的名字
			try {
				// A field that reflection cannot read is skipped after its stack trace is printed,
				// and the loop continues with the next field.
				value = fields[i].get(bean);
				if (value != null) {
					// Values are sent as toString text, and because copyParam runs after the
					// common fields are added, a bean field named like one of them, such as
					// "userid", replaces that entry.
					params.put(name, value.toString());
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 得到请求的参数集合
	 */
	private String getMap(Map<String, String> params) {
		StringBuffer buffer = new StringBuffer();
		Object[] keys = null;
		if (params != null) {
			buffer = new StringBuffer();
			keys = params.keySet().toArray();
		}
		for (int i = 0; i < keys.length; i++) {
			Object key = keys[i];
			Object value = params.get(key);
			// Joins entries as key=value pairs separated by "&". The order follows the HashMap,
			// for example a=1 and b=2 give "a=1&b=2" or "b=2&a=1".
			buffer.append(key + "=" + value).append("&");
		}
		// Drops the trailing "&" left by the last entry.
		return buffer.toString().substring(0,
				buffer.toString().length() - 1);
	}

	/**
	 * new JSON工厂
	 */
	public static JsonFactory getNewFactory(Context context) {
		// Every call gets the same instance, and failure messages go to the latest call's context.
		if (factory == null) {
			// Only the first call constructs; the static field then keeps that instance for the
			// life of the process.
			factory = new JsonFactory(context);
		}
		factory.context = context;
		return factory;
	}

	public BaseResponse getBaseResponse() {
		return baseResponse;
	}

	/**
	 * 获取所需的JSON bean
	 */
	public Object getData(String url, Object bean, int interfaceNo) {
		// Stays null on the no-network path, which returns before failHandle, so no failure
		// message is posted in that case.
		Object result = null;
		Log.e("request server url ", "URL=" + url);

		// 判断网络
		if (NetworkUtil.getNetworkType() == -1) {
			// Recorded before returning so getResponseCode can tell this case apart from an HTTP
			// failure.
			responseCode = -1;
			return result;
		}

		// Fields every request carries. A zero user id is sent as the text "0", and the device
		// field joins model, SDK level and release with "|".
		Map<String, String> map = new HashMap<String, String>();
		map.put("device", "android");
		map.put("userid", String.valueOf(UserInfoUtil.getId()));
		map.put("session_token", UserInfoUtil.getToken());
		map.put("package_name", MyApplication.applicationContext.getPackageName());
		map.put("version", SystemUtil.getVersion(MyApplication.applicationContext));
		map.put("device_info", Build.MODEL + "|" + Build.VERSION.SDK_INT + "|"
				+ Build.VERSION.RELEASE);

		// Only its request type is read, below, to decide whether the reply is parsed as JSON.
		BaseRequest base = new BaseRequest();

		String json = "";
		
		// With a null bean only the common fields above are sent.
		if (bean != null) {
			copyParam(bean, map);
		}
		Log.e("interfaceNo ", String.valueOf(interfaceNo));
		// 日志中不输出会话令牌
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("session_token");
		Log.e("request param list ", getMap(logMap));
		// A new NetWork per call, built with the context from the latest getNewFactory call.
		NetWork network = new NetWork(context);

		// Interface numbers above 10000 pass mode 0 and all others mode 1. Such a number, for
		// example 10005, has no case in analyzingJSON, so a status 1 reply returns null.
		if (interfaceNo > 10000) {
			json = network.getString(network.requestHTTPClient(url, map, 0));
		} else {
			json = network.getString(network.requestHTTPClient(url, map, 1));
		}

		// Read before checking the body, so even an empty reply leaves the real HTTP code in
		// responseCode.
		responseCode = network.getResponseCode();
		// Each failure gets its own code for failHandle. An empty body gives 10004, a non-200 code
		// 10003, a request type other than REQUEST_JSON 10002, and an exception while parsing
		// 10001.
		if (StringUtil.isNotEmpty(json)) {
			if (responseCode == 200) {
				if (base.getRequestType() == BaseRequest.REQUEST_JSON) {
					// 解析json
					try {
						result = analyzingJSON(json, interfaceNo);
					} catch (Exception e) {
						// The full stack trace is captured into a string so it can be written
						// through MyLogger instead of standard error.
						StringWriter sw = new StringWriter();
						e.printStackTrace(new PrintWriter(sw, true));
						logger.e("---------> exception: " + sw.toString());
						
						result = failHandle(interfaceNo, 10001);
					}
				} else {
					result = failHandle(interfaceNo, 10002);
				}
			} else {
				result = failHandle(interfaceNo, 10003);
			}
		} else {
			result = failHandle(interfaceNo, 10004);
		}
		return result;
	}

	/**
	 * Builds a fresh response and leaves the instance's baseResponse alone, so after a failure
	 * getBaseResponse still returns the previous parsed reply.
	 */
	private Object failHandle(int interfaceNo, int what) {
		BaseResponse response = new BaseResponse();
		// Interface 3 gets a response with status and message left unset and posts nothing to the
		// activity; every other number gets status 0 and a message.
		if (interfaceNo != 3) {
			response.setStatus(0);
			response.setMsg("亲，系统这会有点忙，稍后重试哈");
			// Only a BaseActivity context receives the failure code and text; an application or
			// other context gets just the returned response.
			if (context instanceof BaseActivity) {
				((BaseActivity) context).sendBackMessage(what, "亲，系统这会有点忙，稍后重试哈");
			}
		}
		return response;
	}

	public String getMessage() {
		return this.message;
	}

	/**
	 * Shared by all callers, so it is only meaningful when read right after the caller's own
	 * getData.
	 */
	public int getResponseCode() {
		return this.responseCode;
	}
}
