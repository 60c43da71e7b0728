/*
 * Covers the More screen and the sale-reminder notification. Screens are reached by clicking, then
 * building the activity from the recorded started intent through next, which also asserts the
 * target class. Toggles are checked through UserInfoUtil flags and through the app's own request
 * log, which sent38 scans for a status parameter. The update check, cache cleaning, about page and
 * problem list are checked through dialogs and views. The last test sends two broadcasts and
 * expects a notification only for the notify action.
 */
package com.dorratec.miandanba.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.AboutUsActivity;
import com.dorratec.miandanba.activity.MainActivity;
import com.dorratec.miandanba.activity.MoreActivity;
import com.dorratec.miandanba.activity.MyCenterActivity;
import com.dorratec.miandanba.activity.ProblemActivity;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.util.UserInfoUtil;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * 更多：开关、检查更新（授权已到期）、清除缓存、关于我们、常见问题；开抢提醒通知
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.resetBackend();
	}

	private MoreActivity more() {
		return Robolectric.buildActivity(MoreActivity.class).setup().get();
	}

	/** 点击后启动的界面 */
	private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> cls) {
		// getNextStartedActivity consumes the recorded intent, so each call sees the next start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** 发往 38 的请求参数（应用自己的请求日志） */
	private boolean sent38(String status) {
		// Matches logged request parameters under this tag whose text holds status=0 or status=1.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("request param list ")) {
			if (item.msg.contains("status=" + status)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void togglesFromMyCentreStoreFlagsTagAndSend38() throws Exception {
		TestSupport.loginDemo();
		MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		center.findViewById(R.id.title_more).performClick();
		MoreActivity more = next(center, MoreActivity.class);

		more.findViewById(R.id.music_btn).performClick();
		// The first click sets the music flag to 2; the notify flag goes to 2 and back to 1 across
		// two clicks.
		assertEquals(2, UserInfoUtil.getMusicFlag());

		more.findViewById(R.id.notify_btn).performClick();
		assertEquals(2, UserInfoUtil.getNotifyFlag());
		// Turning notifications off sends status=0; turning them on sends status=1 and adds the
		// notify_on push tag.
		TestSupport.waitFor(() -> sent38("0"));
		more.findViewById(R.id.notify_btn).performClick();
		assertEquals(1, UserInfoUtil.getNotifyFlag());
		TestSupport.waitFor(() -> sent38("1") && PushAgent.getInstance(more).getTagManager().getTags().contains("notify_on"));
	}

	@Test
	public void updateCheckShowsRenewalAndOkOpensDownload() throws Exception {
		MoreActivity more = more();
		more.findViewById(R.id.more_update).performClick();
		// The update answer arrives asynchronously as a NoticeDialog with its cancel button hidden
		// and no toast.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) notice.findViewById(R.id.dialog_text)).getText().toString().startsWith("版本已到期，请续费！"));
		assertEquals(View.GONE, notice.findViewById(R.id.dialog_cancel).getVisibility());
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// OK opens the download dialog, whose title later changes once the download finishes.
		notice.findViewById(R.id.dialog_ok).performClick();
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(download).getTitle().toString());
		TestSupport.waitFor(() -> "下载完成".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
	}

	@Test
	public void cleanEmptiesCacheFolder() throws Exception {
		MoreActivity more = more();
		File dir = new File(more.getCacheDir(), "images");
		// A subfolder holding one file is created; cleaning must leave the cache folder with no
		// entries at all.
		assertTrue(dir.mkdirs() && new File(dir, "a.png").createNewFile());
		more.findViewById(R.id.more_clean).performClick();
		assertEquals(0, more.getCacheDir().list().length);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("缓存清理成功", ((TextView) notice.findViewById(R.id.dialog_text)).getText().toString());
	}

	@Test
	public void aboutShowsNameAndVersion() {
		MoreActivity more = more();
		more.findViewById(R.id.more_about).performClick();
		AboutUsActivity about = next(more, AboutUsActivity.class);
		assertEquals("免单吧：V1.0", ((TextView) about.findViewById(R.id.about_us_version)).getText().toString());
	}

	@Test
	public void feedbackRowListsQuestionsWithAnswers() {
		MoreActivity more = more();
		more.findViewById(R.id.more_feedback).performClick();
		ProblemActivity problem = next(more, ProblemActivity.class);
		String[] items = problem.getResources().getStringArray(R.array.problem);
		ListView list = (ListView) problem.findViewById(R.id.problem_list);
		// The problem array alternates question and answer, so the row count is half its length
		// and row 0 shows items 0 and 1.
		assertEquals(items.length / 2, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		View first = list.getChildAt(0);
		assertEquals(items[0], ((TextView) first.findViewById(R.id.item_problem_name)).getText().toString());
		assertEquals(items[1], ((TextView) first.findViewById(R.id.item_problem_info)).getText().toString());
	}

	@Test
	public void saleReminderBroadcastPostsNotificationOpeningMain() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// An unrelated action must post nothing; the looper is idled so any receiver has run
		// before checking.
		context.sendBroadcast(new Intent("com.dorratec.miandanba.otherAction"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(manager).size());

		context.sendBroadcast(new Intent("com.dorratec.miandanba.notifyAction"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The notification is posted with id 1, and its content intent opens MainActivity.
		Notification n = shadowOf(manager).getNotification(1);
		assertEquals("开抢提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
