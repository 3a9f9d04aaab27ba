package com.meltavex.games.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.meltavex.games.pay.PayActivity;
import com.meltavex.games.sms.business.ChargeFacade;
import com.meltavex.games.sms.business.ChargeProcess;
import com.meltavex.games.sms.utils.ChargeCache;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The engine's side for the SDK's tests: a plain Activity, a Java game's callback, waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	static final String CHARGE = "com.meltavex.games.charge";
	static final ComponentName PAY_APP = new ComponentName("com.game.chinamobile.jelly", PayActivity.class.getName());

	Activity activity;
	/** What the Java game's callback got: "code message" */
	final List<String> javaCalls = Collections.synchronizedList(new ArrayList<String>());
	final JavaGameCallBack javaGame = (code, message) -> javaCalls.add(code + " " + message);

	@Before
	public void newProcess() {
		// What a new process starts with
		ChargeCache.chargeMap = null;
		ChargeCache.appInfo = null;
		UnityPlayer.received.clear();
		ChargeMoneyCallBack.received.clear();
		noChargeMadeYet();
		activity = newActivity();
	}

	@After
	public void exit() {
		int exits = reports("200/42");
		ChargeFacade.exitGame(activity, true);
		waitFor("exit report", () -> reports("200/42") == exits + 1);
		noChargeMadeYet();
	}

	/**
	 * The 3-second guard runs on the wall clock (app code here does not follow Robolectric's
	 * clock), so a test that charges again at once says how long ago the last charge was.
	 */
	static void lastChargeAgo(long millis) {
		try {
			Field last = ChargeProcess.class.getDeclaredField("lastChargeTime");
			last.setAccessible(true);
			last.setLong(null, System.currentTimeMillis() - millis);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void noChargeMadeYet() {
		lastChargeAgo(System.currentTimeMillis());
	}

	static Activity newActivity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Waits (at most 5 s) for what another thread does, running the main looper meanwhile. */
	static void waitFor(String what, BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
		assertTrue(what, done.getAsBoolean());
	}

	static void waitForChargePoints() {
		waitFor("charge points", () -> ChargeCache.chargeMap != null);
	}

	static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** The charge Intent the SDK started (null when none). */
	static Intent nextCharge() {
		idle();
		Intent intent = app().getNextStartedActivity();
		if (intent != null) {
			assertEquals(CHARGE, intent.getAction());
		}
		return intent;
	}

	/** The device's part: starts the activity the manifest resolves for the Intent (the pay app). */
	static void pay(Intent charge) {
		assertNotNull("charge sent", charge);
		Robolectric.buildActivity(PayActivity.class, charge).setup();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static boolean listens(String action) {
		for (ShadowApplication.Wrapper wrapper : app().getRegisteredReceivers()) {
			if (wrapper.getIntentFilter().hasAction(action)) {
				return true;
			}
		}
		return false;
	}

	static void payAppInstalled(boolean installed) {
		if (installed) {
			IntentFilter filter = new IntentFilter(CHARGE);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(PAY_APP, filter);
		} else {
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).clearIntentFilterForActivity(PAY_APP);
		}
	}

	/** How many reports "type/id" the server got. */
	static int reports(String typeAndId) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PolyServerTask")) {
			if (item.msg.startsWith("report " + typeAndId + " ")) {
				count++;
			}
		}
		return count;
	}
}
