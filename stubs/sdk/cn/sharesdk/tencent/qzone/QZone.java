/** Stand-in for the ShareSDK QZone platform (ShareSDK is not available here). */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
	public static final String NAME = "QZone";

	public QZone() {
		super(NAME);
	}

	public static class ShareParams extends Platform.ShareParams {
	}
}
