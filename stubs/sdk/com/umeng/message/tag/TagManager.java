/** Stand-in for the Umeng push SDK's tag manager (not available here): keeps tags in memory. */
package com.umeng.message.tag;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
	private final Set<String> tags = new LinkedHashSet<String>();

	public synchronized Result add(String... newTags) throws Exception {
		tags.addAll(Arrays.asList(newTags));
		return new Result("add", tags.size());
	}

	public synchronized Result delete(String... oldTags) throws Exception {
		tags.removeAll(Arrays.asList(oldTags));
		return new Result("delete", tags.size());
	}

	/** A copy of the tags held now (for tests). */
	public synchronized Set<String> getTags() {
		return Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
	}

	/** Outcome of an add or delete. */
	public static class Result {
		public final String status = "ok";
		public final String action;
		public final int remain;

		Result(String action, int remain) {
			this.action = action;
			this.remain = remain;
		}

		@Override
		public String toString() {
			return "Result{status=" + status + ", action=" + action + ", remain=" + remain + "}";
		}
	}
}
