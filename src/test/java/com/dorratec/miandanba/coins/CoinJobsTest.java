/*
 * Exercises the coin and reward screens. Each screen is opened with the same explicit intent a
 * home-page button sends, after setUp has reset the backend and signed the seeded user in. Results
 * loaded asynchronously are awaited with TestSupport.waitFor. Server state is then checked by
 * calling the activity's mJsonFactory directly: baseInfo reads the coin and voucher counts.
 * exchange fills in and submits the gift form, and the exchange test uses it twice.
 */
package com.dorratec.miandanba.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorratec.miandanba.R;
import com.dorratec.miandanba.TestSupport;
import com.dorratec.miandanba.activity.BaseActivity;
import com.dorratec.miandanba.activity.FreeApplyActivity;
import com.dorratec.miandanba.activity.InviteActivity;
import com.dorratec.miandanba.activity.MyConvertActivity;
import com.dorratec.miandanba.activity.MyInviteActivity;
import com.dorratec.miandanba.activity.PunchCardActivity;
import com.dorratec.miandanba.activity.StudyActivity;
import com.dorratec.miandanba.activity.TaskActivity;
import com.dorratec.miandanba.activity.TaskRuleActivity;
import com.dorratec.miandanba.json.Request.LoginRequest;
import com.dorratec.miandanba.json.Request.MyExchangeRequest;
import com.dorratec.miandanba.json.response.LoginReponse;
import com.dorratec.miandanba.json.response.MyCenterResponse;
import com.dorratec.miandanba.json.response.MyExchangeResponse;
import com.dorratec.miandanba.ui.dialog.NoticeDialog;
import com.dorratec.miandanba.ui.dialog.ShareDialog;
import com.dorratec.miandanba.util.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * 免单币与奖励：签到、礼品兑换、免单申请、邀请好友、我的邀请、新手入门、任务返利，
 * 从首页头部/专题打开的界面起，对着后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class CoinJobsTest {

	@Before
	public void setUp() throws Exception {
		// The backend is reset before login so login finds the seeded user. The coin figures below
		// start from that seed: 1200 coins, because signing in brings them to 1210 and an 800-coin
		// exchange leaves 400.
		TestSupport.resetBackend();
		TestSupport.loginDemo();
	}

	/** 首页按钮发出的 Intent：new Intent(context, X.class) */
	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** 用户基本信息（5），读免单币和免单券 */
	private static MyCenterResponse baseInfo(BaseActivity a) {
		// Called on the test thread, and its result is used directly, so the answer is parsed
		// before the method returns. No request body is sent.
		return (MyCenterResponse) a.mJsonFactory.getData(
				"http://www.shop.example/plugin.php?mod=mobile_app&act=api&m=User&a=getBaseInfo", null, 5);
	}

	@Test
	public void signInAddsTheDayCoinsPlaysTheSoundAndASecondIsRefused() throws Exception {
		PunchCardActivity a = open(PunchCardActivity.class);
		// The test waits for the loaded prompt, clicks, then waits for the button label to change
		// before reading the result text.
		TestSupport.waitFor(() -> text(a, R.id.punch_card_text).equals("今日签到可获得10个免单币"));
		a.findViewById(R.id.punch_card_commit).performClick();
		TestSupport.waitFor(() -> text(a, R.id.punch_card_commit).equals("今日已签到"));
		assertEquals("签到成功，获得10个免单币", text(a, R.id.punch_card_text));
		// The private soundPool field is read by reflection so the shadow can report which
		// resource was played.
		SoundPool pool = ReflectionHelpers.getField(a, "soundPool");
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.daka_result));
		// 1200 + 10 = 1210 coins after the sign-in reward.
		assertEquals(1210, baseInfo(a).jifenbao);

		// A second click on the same day is refused by the server. A newly opened screen also
		// shows the already-signed text, so the state lives on the server, not in the activity.
		a.findViewById(R.id.punch_card_commit).performClick();
		TestSupport.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		PunchCardActivity again = open(PunchCardActivity.class);
		TestSupport.waitFor(() -> text(again, R.id.punch_card_text).equals("今天已经签到过了，明天再来吧"));
	}

	/** 点礼品，填写兑换表单并提交；返回表单 */
	private static Dialog exchange(MyConvertActivity a, int position, String number) {
		ListView list = (ListView) a.findViewById(R.id.lv_my_convert);
		// performItemClick needs a row view, so one is built from the adapter. The position is
		// also passed as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Dialog form = ShadowDialog.getLatestDialog();
		// The ids and values are paired by index, with the quantity first.
		int[] ids = { R.id.et_convert_number, R.id.et_convert_name, R.id.et_convert_phone, R.id.et_convert_address };
		String[] values = { number, "张三", "13800138000", "北京市海淀区1号" };
		for (int i = 0; i < ids.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(values[i]);
		}
		form.findViewById(R.id.tv_convert_commit).performClick();
		return form;
	}

	@Test
	public void giftExchangeLowersCoinsIsListedAndTooFewCoinsIsRefused() throws Exception {
		MyConvertActivity a = open(MyConvertActivity.class);
		ListView list = (ListView) a.findViewById(R.id.lv_my_convert);
		TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
		// Row 1 is the 800-coin item with 20 left, which is the one exchanged below.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("品牌雨伞", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("800免单币", ((TextView) row.findViewById(R.id.txtPrice)).getText().toString());
		assertEquals("剩余20件", ((TextView) row.findViewById(R.id.txtNum)).getText().toString());

		Dialog form = exchange(a, 1, "1");
		// Success is shown as a NoticeDialog. Its OK button also closes the exchange form.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("兑换成功，请等待处理", ((TextView) notice.findViewById(R.id.dialog_text)).getText().toString());
		assertEquals("继续兑换", ((TextView) notice.findViewById(R.id.dialog_ok)).getText().toString());
		notice.findViewById(R.id.dialog_ok).performClick();
		assertFalse(form.isShowing());
		// The list reloads and the stock drops from 20 to 19. Coins drop from 1200 to 1200 − 800 =
		// 400.
		TestSupport.waitFor(() -> "剩余19件".equals(((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.txtNum)).getText().toString()));
		assertEquals(400, baseInfo(a).jifenbao);
		// The exchange history from request 17 lists the gift and its 800-coin price.
		MyExchangeResponse history = (MyExchangeResponse) a.mJsonFactory.getData(
				"https://www.api-host.example/plugin.php?mod=mobile_app&act=api&m=User&a=getExchangeList",
				new MyExchangeRequest(1, 0), 17);
		assertEquals("品牌雨伞", history.list.get(0).gift_name);
		assertEquals("800", history.list.get(0).pay);

		// Row 0 is refused with the not-enough-coins toast, and the balance stays at 400.
		exchange(a, 0, "1");
		TestSupport.waitFor(() -> "免单币不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(400, baseInfo(a).jifenbao);
	}

	@Test
	public void freeApplyRefusesAnEmptyOrderAndShowsTheStandInMessage() throws Exception {
		FreeApplyActivity a = open(FreeApplyActivity.class);
		// An empty order number is refused locally, so the toast is read without waiting.
		a.findViewById(R.id.btnCommite).performClick();
		assertEquals("请输入您的淘宝订单号", ShadowToast.getTextOfLatestToast());

		((EditText) a.findViewById(R.id.txtOrder)).setText("1234567890123");
		((EditText) a.findViewById(R.id.txtNum)).setText("2");
		// Submitting with quantity 2 finishes the screen and leaves 1 voucher. The centre's seed
		// shows 3 vouchers, so 3 − 2 = 1.
		a.findViewById(R.id.btnCommite).performClick();
		TestSupport.waitFor(() -> "免单申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.isFinishing());
		assertEquals(1, baseInfo(a).mdquan);
	}

	@Test
	public void inviteShowsCountAndRuleSharesToEachTargetAndOpensMyInvites() throws Exception {
		InviteActivity a = open(InviteActivity.class);
		// The count of 1 matches the single referred user listed by MyInviteActivity.
		TestSupport.waitFor(() -> text(a, R.id.invite_count).equals("1"));
		assertTrue(text(a, R.id.rewardRule).contains("您的邀请码1，"));

		String link = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dorratec.miandanba";
		// The targets and platforms are paired by index. The share sheet is reopened each round
		// and checked to be a ShareDialog.
		int[] targets = { R.id.dialog_share_weixin, R.id.dialog_share_friend, R.id.dialog_share_contect,
				R.id.dialog_share_qzone, R.id.dialog_share_qq };
		String[] platforms = { Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME, QZone.NAME, QQ.NAME };
		for (int i = 0; i < targets.length; i++) {
			a.findViewById(R.id.invite_bg_next).performClick();
			Dialog sheet = ShadowDialog.getLatestDialog();
			assertTrue(sheet instanceof ShareDialog);
			sheet.findViewById(targets[i]).performClick();
			Platform.ShareParams p = ShareSDK.getShared(platforms[i]);
			assertTrue(platforms[i], p.text.contains("我的推荐码：【1】"));
			// Some platforms carry the link in url and others in titleUrl, so either is accepted.
			assertEquals(platforms[i], link, p.url != null ? p.url : p.titleUrl);
			assertEquals("免单吧好友邀请", p.title);
			// Only the first target is checked for the share-success toast.
			if (i == 0) {
				assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
			}
		}

		a.findViewById(R.id.invite_history).performClick();
		// The history button is checked only for the intent it fires; that screen is not built.
		assertEquals(MyInviteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myInvitesListsReferredUsersOrSaysNoneLeft() throws Exception {
		MyInviteActivity a = open(MyInviteActivity.class);
		ListView list = (ListView) a.findViewById(R.id.my_invite_list);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("小明", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());

		// Logs another seeded user in synchronously through request 6 and stores it. The next
		// screen then loads that user's invites, which are empty, so it shows the no-more-data
		// toast and 0 rows.
		LoginReponse other = (LoginReponse) a.mJsonFactory.getData(TestSupport.LOGIN_URL,
				new LoginRequest("xiaoming", "654321", null, null), 6);
		UserInfoUtil.saveUser(other.userid, other.session_token, other.avatar, other.username);
		MyInviteActivity none = open(MyInviteActivity.class);
		TestSupport.waitFor(() -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ListView) none.findViewById(R.id.my_invite_list)).getAdapter().getCount());
	}

	@Test
	public void tutorialHasSixPagesAndTheDotsFollowThePage() throws Exception {
		StudyActivity a = open(StudyActivity.class);
		ViewPager pager = (ViewPager) a.findViewById(R.id.study_list);
		assertEquals(6, pager.getAdapter().getCount());
		ImageView point = (ImageView) a.findViewById(R.id.study_point);
		Bitmap first = ((BitmapDrawable) point.getDrawable()).getBitmap();
		pager.setCurrentItem(5);
		// The test waits until page 5's view is attached to the pager before reading that page's
		// title.
		TestSupport.waitFor(() -> a.views.get(5).getParent() == pager);
		assertEquals(a.getString(R.string.study_step_6),
				((TextView) a.views.get(5).findViewById(R.id.txtTitle)).getText().toString());
		// 圆点随页重画（画法在 ImageUtil.drawPoint；默认图形模式下读不出像素）
		assertNotSame(first, ((BitmapDrawable) point.getDrawable()).getBitmap());
	}

	@Test
	public void taskRulesButtonOpensTheRulesAndClosesTheTaskScreen() {
		TaskActivity a = open(TaskActivity.class);
		// The rules button starts TaskRuleActivity and also finishes the task screen.
		a.findViewById(R.id.bt_task_rule).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(TaskRuleActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
		// The rules screen is built from the captured intent to check its title.
		TaskRuleActivity rules = Robolectric.buildActivity(TaskRuleActivity.class, next).setup().get();
		assertEquals("任务规则", text(rules, R.id.title_text));
	}
}
