/*
 * Covers the SDK's life cycle through SdkTestBase for all three engine entry points: startApp for
 * each game type, then the background, foreground and exit calls. Each startApp is checked for its
 * game type, its start dialog, the charge points it loads, the receivers it registers and the
 * foreground report it sends. Reports are counted by path, so each case takes the count first and
 * waits for it to grow.
 */
package com.meltavex.games.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.meltavex.games.sms.business.ChargeFacade;
import com.meltavex.games.sms.trygametime.TrialTimer;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.GameConfig;

import java.time.Duration;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 8: startApp for each kind of game; background, foreground and exit. */
public class AppLifeTest extends SdkTestBase {

	@Test
	public void startAppLoadsChargePointsSetsReceiversAndShowsStartScreen() {
		for (int gameType = 1; gameType <= 3; gameType++) {
			// Clearing the cached charge points makes each round load them again, so the key check
			// below proves this startApp fetched them.
			ChargeCache.chargeMap = null;
			payAppInstalled(gameType != 2);// the Unity game starts on a phone without the pay app
			activity = newActivity();
			// Taken before startApp so the wait below can tell this round's report from earlier
			// ones.
			int foregrounds = reports("200/41");
			if (gameType == 1) {
				RenRenCocosGame.startApp(activity, 0);
			} else if (gameType == 2) {
				RenRenUnityGame.startApp(activity, 0);
			} else {
				RenRenJavaGame.startApp(activity, 0, javaGame);
			}
			idle();
			assertEquals(gameType, GameConfig.gameType);
			int logoId = activity.getResources().getIdentifier("renren_logo_layout", "id", activity.getPackageName());
			Dialog logo = ShadowDialog.getLatestDialog();
			assertTrue(logo.isShowing());
			assertNotNull(logo.findViewById(logoId).getBackground());
			assertNull("the game's own view stays the content", activity.findViewById(logoId));
			waitForChargePoints();
			assertEquals("[001, 002, 003]", new TreeSet<String>(ChargeCache.chargeMap.keySet()).toString());
			// Only the round started without the pay app registers for package installs.
			assertEquals("waits for the pay app", gameType == 2, listens(Intent.ACTION_PACKAGE_ADDED));
			waitFor("foreground report", () -> reports("200/41") == foregrounds + 1);
			// Three seconds of main-looper time close the start dialog.
			idleFor(Duration.ofSeconds(3));
			assertFalse(logo.isShowing());
			exit();
		}
		payAppInstalled(true);
	}

	@Test
	public void backgroundForegroundAndExit() {
		payAppInstalled(false);
		RenRenJavaGame.startApp(activity, 0, javaGame);
		// The pay app is installed only after startApp, so this start also registered for package
		// installs, which exit must remove.
		payAppInstalled(true);
		waitForChargePoints();
		RenRenJavaGame.setTryGameTime("001");
		RenRenJavaGame.chargeMoney(activity, "001");
		Intent charge = nextCharge();
		// A receiver on the package name is how the pay app's answer comes back.
		assertTrue(listens(activity.getPackageName()));

		int backgrounds = reports("200/42");
		int foregrounds = reports("200/41");
		RenRenJavaGame.changeToBackground();
		waitFor("background report", () -> reports("200/42") == backgrounds + 1);
		assertTrue("the answer is still awaited", listens(activity.getPackageName()));
		// Cleared so the foreground call can be seen setting it again.
		ChargeFacade.updatePromptAllowed = false;
		long before = System.currentTimeMillis();
		RenRenJavaGame.changeToForeground();
		idle();
		waitFor("foreground report", () -> reports("200/41") == foregrounds + 1);
		assertTrue(GameConfig.foregroundStartTime >= before);
		assertEquals(GameConfig.foregroundStartTime, GameConfig.lastForegroundTime);
		assertTrue("a flagged update may be offered again", ChargeFacade.updatePromptAllowed);

		RenRenJavaGame.exitApp();
		waitFor("exit report", () -> reports("200/42") == backgrounds + 2);
		assertTrue(TrialTimer.trialEnded);
		assertFalse(listens(activity.getPackageName()));
		assertFalse(listens(Intent.ACTION_PACKAGE_ADDED));
		// After exitApp the receivers are gone, so even a late answer calls nothing, and ten
		// minutes of looper time show the trial clock sends no charge.
		PayAnswers.answer(activity, charge, 1002);
		assertEquals("no answer after exit", 0, javaCalls.size());
		idleFor(Duration.ofMinutes(10));
		assertNull("the trial clock stopped", nextCharge());
	}
}
