/*
 * Runs purchases end to end: a tap in the game makes the SDK send a charge Intent, and charge()
 * finds it among the started activities. The answer comes either from PayActivity built from that
 * Intent, which answers unpaid, or from PayAnswers with a chosen code. Unpaid answers must leave
 * the game where it was, while a 1001 answer unlocks the full version or a tutorial, kept for
 * later.
 */
package com.bin.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bin.jellyvspaul.GameHost;
import com.bin.panel.actor.Hero;
import com.meltavex.games.pay.PayActivity;
import com.meltavex.games.sms.PayAnswers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The full version and the tutorials, bought through the SDK and its pay app. */
public class PurchaseJobsTest extends GameTestBase {

	/** The charge Intent the SDK sent to the pay app. */
	Intent charge() {
		// Polls up to 500 rounds: each round runs the main looper and takes the next started
		// activity, which also removes it, returning it only if its action is the charge action;
		// the 10 ms sleeps give work from other threads about five seconds to arrive.
		for (int i = 0; i < 500; i++) {
			host.idle();
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null && "com.meltavex.games.charge".equals(intent.getAction())) {
				return intent;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no charge reached the pay app");
	}

	/** The device starts the pay app for the charge; the stand-in answers unpaid. */
	void payAppAnswers(Intent charge) {
		// setup() runs the pay activity's whole start; the idle afterwards delivers the answer it
		// broadcasts.
		Robolectric.buildActivity(PayActivity.class, charge).setup();
		host.idle();
	}

	@Test
	public void fullVersionForTheFirstSceneLevelsFiveToTen() {
		// openflag04 opens the fifth level, whose cell is at 85 + 4 * 153 = 697; it belongs to the
		// full version, so tapping it sends charge 001.
		store("Level").edit().putBoolean("openflag04", true).commit();
		start();
		SelectLevelPanel levels = levels(0);
		host.tap(697, 105);
		Intent charge = charge();
		assertEquals("001", charge.getStringExtra("level_no"));
		payAppAnswers(charge);
		host.frames(30);
		assertSame(levels, panel());
		assertFalse(GamePlayPanel.fullVersionFlag);
		// Only after this paid answer does the same tap start level index 4.
		PayAnswers.answer(host.activity, charge, 1001);
		host.tap(697, 105);
		to(GamePlayPanel.class);
		assertEquals(4, GamePlayPanel.currentLevel);
		// kept for the next start
		close();
		start();
		levels(0);
		host.tap(697, 105);
		to(GamePlayPanel.class);
	}

	@Test
	public void winningTheFourthLevelAndNextAfterTheFifthAskForTheFullVersion() {
		store("Level").edit().putBoolean("openflag03", true).commit();
		// Level index 3 is the fourth level: cell (0, 7) pushes the hero down and, once he stops,
		// cell (3, 8) wins it, which asks for charge 001.
		GamePlayPanel game = level(0, 3);
		Hero hero = hero(game);
		tapCell(0, 7);
		until("hero pushed down", 20, () -> hero.getDirection() == 1);
		until("hero stops", 60, () -> hero.getDirection() == -1);
		tapCell(3, 8);
		until("victory", 200, () -> game.getState() == GamePlayPanel.STATE_VICTORY);
		assertEquals("001", charge().getStringExtra("level_no"));
		// the player leaves the pay app unanswered and goes on to the fifth level
		host.tap(315, 400);
		until("fifth level", 60, () -> GamePlayPanel.currentLevel == 4 && !game.isShowAlpha);
		tapCell(5, 3);
		until("victory", 200, () -> game.getState() == GamePlayPanel.STATE_VICTORY);
		// After the second victory the Next tap at (315, 400) must wait on a charge instead of
		// moving on; the unpaid answer then sends the player to level select.
		GameHost.noChargeYet();
		host.tap(315, 400);
		assertEquals(GamePlayPanel.STATE_VICTORY, game.getState());
		payAppAnswers(charge());
		to(SelectLevelPanel.class);
	}

	@Test
	public void aLevelsTutorialOpensOnlyWhenPaid() {
		GamePlayPanel game = level(0, 0);
		// (768, 163) is the tutorial button; it asks for charge 002, and only the paid answer
		// switches to the tutorial state and records tutorial0.
		host.tap(768, 163);
		Intent charge = charge();
		assertEquals("002", charge.getStringExtra("level_no"));
		payAppAnswers(charge);
		host.frames(2);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
		PayAnswers.answer(host.activity, charge, 1001);
		host.frames(1);
		assertEquals(GamePlayPanel.STATE_TUTORIAL, game.getState());
		assertTrue(store("Tutorial").getBoolean("tutorial0", false));
		// the first step stops on the water to tap; Next taps it
		until("first step", 40, () -> game.tutoPauseFlag);
		assertNotNull(game.tutoTapWater);
		assertEquals(1, game.tutoTapWater.getShape());
		// Next at (65, 440) taps the water for the player, moving its shape from 1 to 2 and the
		// step index to 3; (630, 440) resets the index, (55, 40) leaves the tutorial, and a later
		// tap on the button opens it with no charge.
		host.tap(65, 440);
		assertEquals(2, game.tutoTapWater.getShape());
		assertEquals(3, game.tutorialIndex);
		host.tap(630, 440);
		assertEquals(0, game.tutorialIndex);
		host.tap(55, 40);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
		host.tap(768, 163);
		assertEquals(GamePlayPanel.STATE_TUTORIAL, game.getState());
	}
}
