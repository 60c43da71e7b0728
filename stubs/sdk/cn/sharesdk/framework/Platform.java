/** Stand-in for a ShareSDK platform (ShareSDK is not available here): share() only records the params. */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Nothing is sent: the params are recorded (ShareSDK.getShared) and the listener, if any, hears completion at once. */
	public void share(ShareParams params) {
		ShareSDK.record(name, params);
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	/** What a share carries; each platform has its own subclass. */
	public static class ShareParams {
		public int shareType;
		public String url;
		public String text;
		public String title;
		public String imageUrl;
		public String titleUrl;
		public String site;
		public String siteUrl;
	}
}
