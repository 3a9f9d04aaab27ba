/*
 * Plays levels through the screen as a player would, tapping cells and buttons and stepping
 * frames. The tests then check the board's actors, the level's state and the saved progress. A
 * test that needs a later level first seeds the Level store to unlock it.
 */
package com.bin.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bin.panel.actor.Arrow;
import com.bin.panel.actor.Hero;
import com.bin.panel.actor.Ice;
import com.bin.panel.actor.Water;

import org.junit.Test;

/** Playing levels: the board's rules, the level's buttons and the animations they wait on. */
public class LevelPlayTest extends GameTestBase {

	@Test
	public void burstsAndDropsCarryTheHeroToTheExitAndVictorySavesProgress() {
		GamePlayPanel game = level(0, 0);
		// A pixel of the level's picture, showing that the level is drawn.
		assertEquals(0xFF8A1E, pixel(290, 276));
		Water small = (Water) at(game, 1, 4, 1);
		// Tapping a water grows it by one shape.
		tapCell(4, 1);
		assertEquals(1, small.getShape());
		tapCell(2, 4);
		// Tapping the water at (2,4) removes it at once.
		assertNull(at(game, 1, 2, 4));
		// its left drop bursts the large water at (2,1), whose drops take the star above it and
		// grow the water below it; its down drop takes the star at (4,4)
		until("chain burst", 60, () -> ((Water) at(game, 1, 2, 1)).isBreak());
		// While the burst water is still on the board its cell stays blocked; the cell is freed
		// once the water is gone.
		assertFalse(game.isAllowMove(2, 1));
		until("burst water gone", 60, () -> at(game, 1, 2, 1) == null);
		assertTrue(game.isAllowMove(2, 1));
		until("two stars", 60, () -> game.collectedStarCount == 2);
		assertEquals(2, ((Water) at(game, 1, 3, 1)).getShape());
		tapCell(3, 1);
		until("victory", 120, () -> game.getState() == GamePlayPanel.STATE_VICTORY);
		// Victory saves two stars for level 0, unlocks level 1 and raises maxlevel to 1.
		assertEquals(2, store("Level").getInt("level00", 0));
		assertTrue(store("Level").getBoolean("openflag01", false));
		assertEquals(1, store("Level").getInt("maxlevel", 0));
		// The victory screen's next-level button. The check waits for the fade, isShowAlpha, to
		// end before looking at the state.
		host.tap(315, 400);
		until("next level", 60, () -> GamePlayPanel.currentLevel == 1 && !game.isShowAlpha);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
	}

	@Test
	public void arrowsTurnTheHeroAndAShakenArrowShakesAgain() {
		// Level 1 is unlocked with a saved record of three stars.
		store("Level").edit().putBoolean("openflag01", true).putInt("level01", 3).commit();
		GamePlayPanel game = level(0, 1);
		Arrow right = (Arrow) at(game, 3, 0, 3);
		tapCell(0, 3);
		// Tapping an arrow only shakes it: its animation is 11 while shaking and 3 when still, and
		// a second tap shakes it again.
		assertEquals(11, right.getPlayerAnimationID());
		until("shake ends", 40, () -> right.getPlayerAnimationID() == 3);
		tapCell(0, 3);
		assertEquals(11, right.getPlayerAnimationID());
		until("shake ends", 40, () -> right.getPlayerAnimationID() == 3);
		// pushed right, the hero turns up, right and down at the arrows, eats the star on its way
		// and reaches the exit
		tapCell(3, 0);
		until("victory", 200, () -> game.getState() == GamePlayPanel.STATE_VICTORY);
		// After the run, the arrow at (0,3) is no longer on the board and the actor at (1,5) is in
		// state 1.
		assertNull(at(game, 3, 0, 3));
		assertEquals(1, at(game, 2, 1, 5).getState());
		// no star shot by a drop: the saved three stay, as a record is only ever raised
		assertEquals(3, store("Level").getInt("level01", 0));
		assertTrue(store("Level").getBoolean("openflag02", false));
		// The victory screen's replay button restarts the level: the state is play again and the
		// hero is back at (3,1).
		host.tap(485, 400);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
		assertEquals(3, hero(game).getRow());
		assertEquals(1, hero(game).getColumn());
		tapCell(3, 0);
		until("victory again", 200, () -> game.getState() == GamePlayPanel.STATE_VICTORY);
		// This button on the victory screen leads to level select.
		host.tap(50, 445);
		to(SelectLevelPanel.class);
	}

	@Test
	public void pauseRefreshAndHelpInALevel() {
		GamePlayPanel game = level(0, 0);
		// The pause button; while paused, a cell tap leaves the water unchanged.
		host.tap(765, 30);
		assertEquals(GamePlayPanel.STATE_PAUSE, game.getState());
		tapCell(4, 1);
		assertEquals(0, ((Water) at(game, 1, 4, 1)).getShape());
		// The resume button returns to play.
		host.tap(315, 310);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
		tapCell(4, 1);
		// The refresh button puts the grown water back to shape 0.
		host.tap(765, 95);
		assertEquals(0, ((Water) at(game, 1, 4, 1)).getShape());
		tapCell(4, 1);
		host.tap(765, 30);
		// From the pause menu this button restarts the level: the state is play again and the
		// water is back to shape 0.
		host.tap(485, 310);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
		assertEquals(0, ((Water) at(game, 1, 4, 1)).getShape());
		// The help button opens help, and the button at (70, 440) closes it.
		host.tap(760, 444);
		assertEquals(GamePlayPanel.STATE_HELP, game.getState());
		host.tap(70, 440);
		assertEquals(GamePlayPanel.STATE_PLAY, game.getState());
		host.tap(765, 30);
		// From pause, (50, 445) goes to level select, and later (60, 40) goes to the main menu.
		host.tap(50, 445);
		to(SelectLevelPanel.class);
		host.tap(85, 105);
		to(GamePlayPanel.class);
		host.tap(765, 30);
		host.tap(60, 40);
		to(MainMenuPanel.class);
	}

	@Test
	public void powerBreaksAllIceAndBrokenIceStopsBlocking() {
		// Unlocks level 13, which is reached as scene 1, slot 3.
		store("Level").edit().putInt("maxlevel", 13).putBoolean("openflag13", true).commit();
		GamePlayPanel game = level(1, 3);
		assertEquals(13, GamePlayPanel.currentLevel);
		Ice below = (Ice) at(game, 6, 3, 3);
		Ice other = (Ice) at(game, 6, 4, 5);
		tapCell(3, 3);
		// Tapping ice doesn't break it.
		assertFalse(below.isBreak());
		// pushed right, the hero takes the power and stops before the water at (2,4)
		tapCell(2, 0);
		until("ice breaks", 60, () -> below.isBreak() && other.isBreak());
		Hero hero = hero(game);
		// A direction of -1 means the hero has stopped; here it stops in column 3.
		until("hero stops", 60, () -> hero.getDirection() == -1);
		assertEquals(3, hero.getColumn());
		until("ice gone", 60, () -> at(game, 6, 3, 3) == null);
		// With the broken ice removed, a push down carries the hero through that cell to row 4.
		tapCell(1, 3);
		until("hero moves down", 20, () -> hero.getDirection() == 1);
		until("hero stops", 60, () -> hero.getDirection() == -1);
		assertEquals(4, hero.getRow());
	}

	@Test
	public void dropsPopArrowsInTheirWayAndBurstAtTheEdges() {
		// Unlocks level 2.
		store("Level").edit().putBoolean("openflag02", true).commit();
		GamePlayPanel game = level(0, 2);
		tapCell(1, 5);
		// The burst sends out four drops.
		assertEquals(4, game.actorWaterDrop.size());
		// The drops pop the arrows at (1,6) and (0,5) but leave the one at (1,7).
		until("arrows popped", 60, () -> at(game, 3, 1, 6) == null && at(game, 3, 0, 5) == null);
		assertTrue(at(game, 3, 1, 7) != null);
		// All four drops are gone within 120 frames.
		until("drops gone", 120, () -> game.actorWaterDrop.isEmpty());
	}
}
