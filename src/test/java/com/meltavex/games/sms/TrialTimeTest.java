/*
 * Tests the five-minute trial clock of setTryGameTime for Java, Cocos and Unity games. idleFor
 * advances Robolectric's main-looper clock. When the trial runs out, the game is told 2001 and a
 * charge Intent starts with isTryGameTime true and the game's gameType.
 */
package com.meltavex.games.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

/** Job 5: the trial clock of setTryGameTime (five minutes of play) for each kind of game. */
public class TrialTimeTest extends SdkTestBase {

	/**
	 * The callback appends " late" if a charge activity has already started, so a plain "2001 003"
	 * proves the game hears first.
	 */
	@Test
	public void javaTrialHoldsDuringItsChargeAndStartsTheTrialChargeWhenItRunsOut() {
		// the game learns of 2001 before the pay app shows
		RenRenJavaGame.startApp(activity, 0, (code, message) -> javaCalls.add(code + " " + message + (app().peekNextStartedActivity() == null ? "" : " late")));
		waitForChargePoints();// the server's 003 is a trial activation (payType 4)
		RenRenJavaGame.setTryGameTime("003");
		idleFor(Duration.ofMinutes(4));
		assertNull(nextCharge());

		RenRenJavaGame.chargeMoney(activity, "003");// the player buys during the trial
		Intent charge = nextCharge();
		assertFalse(charge.getBooleanExtra("isTryGameTime", true));
		idleFor(Duration.ofMinutes(10));
		assertNull("the clock holds while the charge waits", nextCharge());
		pay(charge);
		// The charge at 003 ran moments ago on the wall clock, so the guard is reset to let the
		// trial charge start.
		noChargeMadeYet();
		// Four of the five minutes passed before the charge, leaving one: there is nothing at 59
		// s, and the trial charge starts after 61 s.
		idleFor(Duration.ofSeconds(59));
		assertNull(nextCharge());
		idleFor(Duration.ofSeconds(2));
		charge = nextCharge();
		assertTrue(charge.getBooleanExtra("isTryGameTime", false));
		assertEquals("003", charge.getStringExtra("level_no"));
		assertEquals(Arrays.asList("1002 003", "2001 003"), javaCalls);

		pay(charge);
		idleFor(Duration.ofMinutes(10));
		assertNull("a trial runs out once", nextCharge());
		assertEquals(Arrays.asList("1002 003", "2001 003", "1002 003"), javaCalls);
	}

	@Test
	public void cocosAndUnityTrialsRunOut() {
		RenRenCocosGame.startApp(activity, 0);
		waitForChargePoints();
		RenRenCocosGame.setTryGameTime("003");
		idleFor(Duration.ofMinutes(5));
		Intent charge = nextCharge();
		assertTrue(charge.getBooleanExtra("isTryGameTime", false));
		assertEquals(1, charge.getIntExtra("gameType", 0));
		assertEquals(Arrays.asList("2001 003"), ChargeMoneyCallBack.received);
		// Ends the Cocos session so the Unity part starts fresh; @After runs exit again at the
		// end.
		exit();

		activity = newActivity();
		RenRenUnityGame.startApp(activity, 0);
		waitForChargePoints();
		RenRenUnityGame.setTryGameTime("Trial", "OnTrial", "003");
		idleFor(Duration.ofMinutes(5));
		charge = nextCharge();
		assertTrue(charge.getBooleanExtra("isTryGameTime", false));
		assertEquals(2, charge.getIntExtra("gameType", 0));
		pay(charge);
		// Unity messages join code and level with a dash; 1002 is PayActivity's unpaid answer.
		assertEquals(Arrays.asList("Trial.OnTrial(2001-003)", "Trial.OnTrial(1002-003)"), UnityPlayer.received);
	}
}
