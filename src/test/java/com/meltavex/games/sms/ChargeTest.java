/*
 * Checks charging for the Java, Cocos and Unity entry points: chargeMoney sends a charge Intent
 * with the point's data. The answer broadcast for it reaches the game's callback with the code and
 * the level, and some codes also show a toast. The cached charge points decide what a code may do,
 * so cases edit or clear ChargeCache.chargeMap to test missing, closed and late points. Charges
 * are kept at least 3 s apart, and lastChargeAgo places the previous one a given number of
 * milliseconds back.
 */
package com.meltavex.games.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meltavex.games.sms.bean.ChargeMoneyBean;
import com.meltavex.games.sms.utils.ChargeCache;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 4: chargeMoney and its answer, unknown codes and early charges, isOpenLevel. */
public class ChargeTest extends SdkTestBase {

	@Test
	public void chargeReachesPayAppAndItsAnswerComesBack() {
		RenRenJavaGame.startApp(activity, 0, javaGame);
		waitForChargePoints();
		RenRenJavaGame.chargeMoney(activity, "001");
		Intent charge = nextCharge();
		// For 001 the Intent carries pay type "1" and money "6", the Java game type 3 and the
		// game's package name as the answer address, and isTryGameTime is false here.
		assertEquals("001", charge.getStringExtra("level_no"));
		assertEquals("1", charge.getStringExtra("payType"));
		assertEquals("6", charge.getStringExtra("money"));
		assertEquals(3, charge.getIntExtra("gameType", 0));
		assertEquals(activity.getPackageName(), charge.getStringExtra("packageName"));
		assertFalse(charge.getBooleanExtra("isTryGameTime", true));
		waitFor("pay ui report", () -> reports("400/43") == 1);
		pay(charge);
		// Java answers arrive as the code and the level code separated by a space; the Cocos list
		// uses the same form and Unity gets object.method(code-level).
		assertEquals(Arrays.asList("1002 001"), javaCalls);
		assertEquals("支付失败", toast());
		exit();

		activity = newActivity();
		RenRenCocosGame.startApp(activity, 0);
		RenRenCocosGame.chargeMoney("002");
		charge = nextCharge();
		assertEquals(1, charge.getIntExtra("gameType", 0));
		pay(charge);
		assertEquals(Arrays.asList("1002 002"), ChargeMoneyCallBack.received);
		exit();

		activity = newActivity();
		RenRenUnityGame.startApp(activity, 0);
		RenRenUnityGame.chargeMoney("Shop", "OnPay", "001");
		charge = nextCharge();
		assertEquals(2, charge.getIntExtra("gameType", 0));
		pay(charge);
		assertEquals(Arrays.asList("Shop.OnPay(1002-001)"), UnityPlayer.received);
	}

	@Test
	public void chargeStatesGuardAndCodes() {
		RenRenJavaGame.startApp(activity, 0, javaGame);
		waitForChargePoints();
		// a closed point ("false") still goes to the pay app; a second charge within 3 s does not
		ChargeCache.chargeMap.put("004", new ChargeMoneyBean("false", "3", "1", "道具", ""));
		RenRenJavaGame.chargeMoney(activity, "004");
		RenRenJavaGame.chargeMoney(activity, "001");
		Intent charge = nextCharge();
		assertEquals("004", charge.getStringExtra("level_no"));
		assertNull("3-second guard", nextCharge());
		lastChargeAgo(2900);
		RenRenJavaGame.chargeMoney(activity, "001");
		assertNull("3-second guard", nextCharge());
		lastChargeAgo(3000);
		RenRenJavaGame.chargeMoney(activity, "001");
		assertNotNull(nextCharge());

		// codes: paid and the rest with their toasts; 2001 and unknown codes show nothing
		PayAnswers.answer(activity, charge, 1001);
		assertEquals("支付成功", toast());
		PayAnswers.answer(activity, charge, 1003);
		assertEquals("支付已取消", toast());
		PayAnswers.answer(activity, charge, 1006);
		assertEquals("网络不可用，请检查网络后再试", toast());
		int toasts = ShadowToast.shownToastCount();
		PayAnswers.answer(activity, charge, 2001);
		PayAnswers.answer(activity, charge, 4000);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals(Arrays.asList("1001 004", "1003 004", "1006 004", "2001 004", "4000 004"), javaCalls);
	}

	@Test
	public void unknownCodeGives1005AndAnEarlyChargeWaitsForTheChargePoints() {
		RenRenJavaGame.startApp(activity, 0, javaGame);
		// Cocos and Unity get the activity directly, so their charges run without a startApp of
		// their own.
		RenRenCocosGame.activity = activity;
		RenRenUnityGame.activity = activity;
		waitForChargePoints();
		// 009 has no charge point: each engine gets 1005 for it, a toast is shown and no charge is
		// sent.
		RenRenJavaGame.chargeMoney(activity, "009");
		RenRenCocosGame.chargeMoney("009");
		RenRenUnityGame.chargeMoney("Shop", "OnPay", "009");
		idle();
		assertEquals(Arrays.asList("1005 009"), javaCalls);
		assertEquals(Arrays.asList("1005 009"), ChargeMoneyCallBack.received);
		assertEquals(Arrays.asList("Shop.OnPay(1005-009)"), UnityPlayer.received);
		assertEquals("计费信息获取失败，请稍后再试", toast());
		assertNull(nextCharge());

		ChargeCache.chargeMap = null;// the server has not answered yet
		// With no points cached, the charge is held until the points arrive; then it is sent and
		// the map holds 001 again.
		RenRenJavaGame.chargeMoney(activity, "002");
		waitFor("charge after the charge points", () -> app().peekNextStartedActivity() != null);
		assertEquals("002", nextCharge().getStringExtra("level_no"));
		assertNotNull(ChargeCache.chargeMap.get("001"));
	}

	@Test
	public void isOpenLevelAnswersWithAToast() {
		RenRenJavaGame.startApp(activity, 0, javaGame);
		waitForChargePoints();
		HashMap<String, ChargeMoneyBean> points = ChargeCache.chargeMap;
		ChargeCache.chargeMap = null;// not there yet
		// isOpenLevel returns 9001 for an open point, 9002 for a closed one and 9003 when the
		// point or the whole map is missing; its toast is posted, so the looper must run before it
		// is read.
		assertEquals(9003, RenRenJavaGame.isOpenLevel("001"));
		ChargeCache.chargeMap = points;
		ChargeCache.chargeMap.put("004", new ChargeMoneyBean("false", "3", "1", "道具", ""));
		assertEquals(9001, RenRenJavaGame.isOpenLevel("001"));
		idle();
		assertEquals("该关卡已开通", toast());
		assertEquals(9002, RenRenJavaGame.isOpenLevel("004"));
		idle();
		assertEquals("该关卡未开通", toast());
		assertEquals(9003, RenRenJavaGame.isOpenLevel("009"));
		idle();
		assertEquals("未获取到该关卡的计费信息", toast());
	}
}
