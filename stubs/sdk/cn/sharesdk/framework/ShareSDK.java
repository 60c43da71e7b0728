/** Stand-in for ShareSDK (not available here): hands out platforms and remembers the last params shared to each. */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
	private static final Map<String, Platform.ShareParams> shared = new HashMap<String, Platform.ShareParams>();

	private ShareSDK() {
	}

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat();
		} else if (WechatMoments.NAME.equals(name)) {
			return new WechatMoments();
		} else if (WechatFavorite.NAME.equals(name)) {
			return new WechatFavorite();
		} else if (QZone.NAME.equals(name)) {
			return new QZone();
		} else if (QQ.NAME.equals(name)) {
			return new QQ();
		}
		return new Platform(name);
	}

	/** The last params shared to the named platform, or null (for tests). */
	public static synchronized Platform.ShareParams getShared(String name) {
		return shared.get(name);
	}

	static synchronized void record(String name, Platform.ShareParams params) {
		shared.put(name, params);
	}
}
