/** Stand-in for the Umeng push SDK (not available here): one shared agent whose tags live in memory. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
	private static PushAgent instance;

	private final TagManager tagManager = new TagManager();

	private PushAgent() {
	}

	/** The one shared agent; the context is not needed by the stand-in. */
	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	/** No push channel here: nothing to switch on. */
	public void enable() {
	}

	/** No statistics here: nothing to report. */
	public void onAppStart() {
	}

	public TagManager getTagManager() {
		return tagManager;
	}
}
