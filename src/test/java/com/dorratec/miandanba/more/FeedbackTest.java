/*
 * Checks the feedback screen and the unread-reply poll. CheckMessageService broadcasts its result
 * under its TAG action with a hasMessage extra, and hasMessage reads the newest such broadcast.
 * The first test expects true, opens FeedbackActivity to read the list, clears recorded broadcasts
 * and restarts the service, expecting false. The second test checks the empty-send toast and that
 * a sent message becomes the third row after the two earlier ones.
 */
package com.dorratec.miandanba.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.FeedbackActivity;
import com.dorratec.miandanba.service.CheckMessageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 意见反馈（菜单与首页消息图标进入）与未读回复的轮询
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.resetBackend();
		// Every test here runs as the demo user, logged in after the backend reset.
		TestSupport.loginDemo();
	}

	/** 轮询服务广播的最后一个结果 */
	private Boolean hasMessage() {
		// Walks broadcasts newest first so the latest result wins; null means the service has not
		// answered yet.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (CheckMessageService.TAG.equals(sent.get(i).getAction())) {
				return sent.get(i).getBooleanExtra("hasMessage", false);
			}
		}
		return null;
	}

	@Test
	public void unreadReplyCountedUntilListRead() throws Exception {
		ServiceController<CheckMessageService> service = Robolectric.buildService(CheckMessageService.class).create();
		TestSupport.waitFor(() -> hasMessage() != null);
		assertEquals(true, hasMessage());
		// Destroying the first service keeps its broadcasts from mixing with the second run.
		service.destroy();

		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
		TestSupport.waitFor(() -> feedback.mList.size() == 2);
		// Clearing recorded broadcasts stops the earlier true result from satisfying the next
		// wait.
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		service = Robolectric.buildService(CheckMessageService.class).create();
		TestSupport.waitFor(() -> hasMessage() != null);
		assertEquals(false, hasMessage());
		service.destroy();
	}

	@Test
	public void emptyRefusedSentTextListedBesideEarlierReply() throws Exception {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
		ListView list = (ListView) feedback.findViewById(R.id.chat_list);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		// Sending with empty content is refused with a toast and the list stays at 2.
		feedback.findViewById(R.id.btn_send).performClick();
		assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

		((EditText) feedback.findViewById(R.id.feedback_content)).setText("希望多上些母婴用品");
		((EditText) feedback.findViewById(R.id.feedback_connect)).setText("QQ 10001");
		feedback.findViewById(R.id.btn_send).performClick();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		// Lays out the list's children so getChildAt returns row views.
		shadowOf(list).populateItems();
		String[] shown = new String[3];
		for (int i = 0; i < 3; i++) {
			shown[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tv_chatcontent)).getText().toString();
		}
		assertEquals("我的免单申请什么时候审核？", shown[0]);
		assertEquals("您好，您的免单申请已审核通过，免单币已发放，请查收。", shown[1]);
		// 内容与联系方式各归其位：列表里是内容，不是联系方式
		assertEquals("希望多上些母婴用品", shown[2]);
	}
}
