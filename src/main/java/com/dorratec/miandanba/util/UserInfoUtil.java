/*
 * Keeps the signed-in user and a few app switches in one private SharedPreferences file, which
 * sp() reopens on every call rather than caching. The saveUser overloads, updateUser and cleanUser
 * each write a different subset of the four user keys (userid, session_token, avatar, username).
 * They use apply(), so a call returns before the data reaches disk, but a later read in the same
 * process already sees the new values. After cleanUser, every user getter falls back to its
 * default, so getId gives 0.
 */
package com.dorratec.miandanba.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorratec.miandanba.app.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 保存在SharedPreferences中的用户信息和设置
 */
public class UserInfoUtil {

	private static final String NAME = "user_info";

	/**
	 * Every accessor goes through this method, so all reads and writes share the same named file
	 * in private mode.
	 */
	private static SharedPreferences sp() {
		return MyApplication.applicationContext.getSharedPreferences(NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * 用户id，0表示未登录
	 */
	public static int getId() {
		return sp().getInt("userid", 0);
	}

	public static String getToken() {
		return sp().getString("session_token", "");
	}

	public static String getImg() {
		return sp().getString("avatar", "");
	}

	public static String getAccount() {
		return sp().getString("username", "");
	}

	/**
	 * 登录成功后保存用户
	 */
	public static void saveUser(int userid, String token, String avatar, String username) {
		// This is the only writer of userid, so getId changes only after a full login save or a
		// cleanUser.
		sp().edit().putInt("userid", userid).putString("session_token", token)
				.putString("avatar", avatar).putString("username", username).apply();
	}

	/**
	 * 会话更新后保存新的令牌和头像
	 */
	public static void saveUser(String token, String avatar) {
		// Leaves userid and username as they are; only the session token and avatar change.
		sp().edit().putString("session_token", token).putString("avatar", avatar).apply();
	}

	public static void updateUser(String photo, String username) {
		sp().edit().putString("avatar", photo).putString("username", username).apply();
	}

	public static void cleanUser() {
		// The keys are removed rather than overwritten, so each getter returns its own default
		// value afterwards.
		sp().edit().remove("userid").remove("session_token").remove("avatar")
				.remove("username").apply();
	}

	/**
	 * 屏幕宽度(px)
	 */
	public static int getWidth() {
		// Comes from the display metrics, not from the preferences file.
		return MyApplication.applicationContext.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 声音开关 1-开，2-关
	 */
	public static int getMusicFlag() {
		return sp().getInt("music_flag", 1);
	}

	public static void saveMusicFlag(int flag) {
		sp().edit().putInt("music_flag", flag).apply();
	}

	/**
	 * 开抢提醒开关 1-开，2-关
	 */
	public static int getNotifyFlag() {
		return sp().getInt("notify_flag", 1);
	}

	public static void saveNotifyFlag(int flag) {
		sp().edit().putInt("notify_flag", flag).apply();
	}

	/**
	 * 0-提示新版本
	 */
	public static int getUpdate() {
		return sp().getInt("update", 0);
	}

	public static void saveUpdate(int update) {
		sp().edit().putInt("update", update).apply();
	}

	/**
	 * 推送的设备id
	 */
	public static String getClientid() {
		return sp().getString("client_id", "");
	}

	/**
	 * 是否通过百川打开商品
	 */
	public static boolean getBaichuanFlag() {
		return sp().getBoolean("baichuan_flag", false);
	}

	/**
	 * 保存的字符串列表，没有时为空列表
	 */
	public static List<String> getSharedPreferenceArray(String key) {
		// The stored set is copied into a new list because the set returned by getStringSet must
		// not be modified. The list order follows HashSet iteration order, so callers should not
		// rely on it.
		return new ArrayList<String>(sp().getStringSet(key, new HashSet<String>()));
	}
}
