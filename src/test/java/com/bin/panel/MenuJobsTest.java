/*
 * Drives the game's menu screens through the shared host from GameTestBase. Each case starts the
 * game, taps screen coordinates and advances frames. It then reads panel fields, stored
 * preferences, pixels or the music state. Stored values are written before start() so the game
 * reads them while starting, and close() followed by start() checks what survives a restart. Panel
 * switches run over several frames, so to() and until() wait for them.
 */
package com.bin.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bin.panel.base.ChangePanel;
import com.bin.panel.base.GameDialogPanel;
import com.bin.wrap.Sound;
import com.bin.wrap.touch.event.ColisionWrap;
import com.game.chinamobile.jelly.R;
import com.meltavex.games.sms.trygametime.TrialTimer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The menu, its options, a dialog over it, scene and level selection, the back key, the pause. */
public class MenuJobsTest extends GameTestBase {

	@Test
	public void startShowsTheMenuWithMusicUnlessTheSoundWasTurnedOff() {
		start();
		assertTrue(panel() instanceof MainMenuPanel);
		assertTrue(music());
		close();
		// A stored sound value of 1 means off, as the menu's own sound button writes below; it
		// must be committed before the second start() so the new menu reads it.
		store("Options").edit().putInt("sound", 1).commit();
		start();
		assertTrue(panel() instanceof MainMenuPanel);
		assertFalse(music());
	}

	@Test
	public void playButtonPlaysItsAnimationThenOpensSceneSelect() {
		MainMenuPanel menu = (MainMenuPanel) start().view.currentPanel;
		// (700, 400) is the play button; the tap only starts its press animation, frame 1, and the
		// menu stays the current panel for a couple of frames.
		host.tap(700, 400);
		assertEquals(1, menu.playSprite.getAnimation());
		host.frames(2);
		assertSame(menu, panel());
		// The switch panel can take up to 40 frames to appear, so the test waits for it instead of
		// counting frames.
		until("switch starts", 40, () -> panel() instanceof ChangePanel);
		// the menu fades out to black first, then scene select fades in
		int shown = light();
		host.frames(1);
		assertTrue(light() < shown);
		to(SelectScenePanel.class);
	}

	/**
	 * Samples the screen on a 16 by 12 grid, every 50 px across 800 and every 40 px down 480, and
	 * adds the shifted colour channels of all 192 samples; the total only serves for comparison
	 * between frames, so a fade towards black lowers it.
	 */
	int light() {
		int sum = 0;
		for (int x = 0; x < 800; x += 50) {
			for (int y = 0; y < 480; y += 40) {
				int color = pixel(x, y);
				sum += (color >> 16) + (color >> 8 & 0xff) + (color & 0xff);
			}
		}
		return sum;
	}

	@Test
	public void optionsSlideTheSideButtonsOutAndBack() {
		MainMenuPanel menu = (MainMenuPanel) start().view.currentPanel;
		// (45, 435) toggles the options: six frames let the help, sound and about buttons slide
		// fully in to x = 15, and a second tap slides them back to x = -69.
		host.tap(45, 435);
		host.frames(6);
		assertEquals(15, menu.buttonHelp.getX());
		assertEquals(15, menu.buttonSound.getX());
		assertEquals(15, menu.buttonAbout.getX());
		host.tap(45, 435);
		host.frames(6);
		assertEquals(-69, menu.buttonAbout.getX());
	}

	@Test
	public void soundTurnedOffInTheMenuAndOnInALevelIsKeptForTheNextStart() {
		start();
		host.tap(45, 435);
		host.frames(6);
		// With the side buttons out, the sound button sits at y = 240; turning it off writes 1
		// under "sound" in the Options store at once.
		host.tap(49, 240);
		assertFalse(music());
		assertEquals(1, store("Options").getInt("sound", 0));
		close();
		start();
		assertFalse(music());
		// Level 0 of scene 0 is at (85, 105); in play, (760, 377) turns the sound back on and
		// stores 0 for the next start.
		levels(0);
		host.tap(85, 105);
		to(GamePlayPanel.class);
		host.tap(760, 377);
		assertTrue(music());
		assertEquals(0, store("Options").getInt("sound", 1));
	}

	@Test
	public void helpAndAboutOpenFromTheMenuAndGoBack() {
		start();
		host.tap(45, 435);
		host.frames(6);
		// Help is at y = 302 and about at y = 364, each 62 px below the sound button's row before
		// it; each screen's back button returns to the menu.
		host.tap(49, 302);
		GameHelpPanel help = to(GameHelpPanel.class);
		host.tap(70, 440);
		to(MainMenuPanel.class);
		assertTrue("tutorial image released", help.imgTutorial.getBitmap().isRecycled());
		host.tap(45, 435);
		host.frames(6);
		host.tap(49, 364);
		to(GameInfoPanel.class);
		host.tap(705, 415);
		to(MainMenuPanel.class);
	}

	@Test
	public void dialogSitsWhereItIsPlacedAndKeepsItsSizeWhenShownAgain() {
		MainMenuPanel menu = (MainMenuPanel) start().view.currentPanel;
		// The dialog is placed at (100, 50) with a 10 by 5 margin; eight frames let show() and
		// hide() finish, and the width measured on the first show must be the same on the second
		// instead of growing.
		GameDialogPanel dialog = GameDialogPanel.getUninitGameDialog(menu, -1, 0, 0).setContent("Quit?")
				.setContentFontSize(20).setMargin(10, 5).setPosition(100, 50, 0).setNegativeButton(R.drawable.back0);
		dialog.bindNegativeEvent(new ColisionWrap(new int[][] {{100, 50, 100, 60}}, 4));
		dialog.show();
		host.frames(8);
		assertTrue(menu.gameDialogs.contains(dialog));
		assertEquals(100, dialog.posX_draw);
		assertEquals(50, dialog.posY_draw);
		int width = dialog.back_size_width;
		dialog.hide();
		host.frames(8);
		dialog.show();
		host.frames(8);
		assertEquals(width, dialog.back_size_width);
	}

	@Test
	public void sceneSelectMovesBetweenScenesAndOpensOnlyOpenOnes() {
		// maxlevel 12 and three stars on each of the ten levels of scene 1 give the three scene
		// items states 1, 2 and 0; the state-0 item is the one the later tap cannot open.
		SharedPreferences.Editor level = store("Level").edit().putInt("maxlevel", 12);
		for (int j = 0; j < 10; j++) {
			level.putInt("level1" + j, 3);
		}
		level.commit();
		start();
		host.tap(700, 400);
		SelectScenePanel scenes = to(SelectScenePanel.class);
		assertEquals(1, scenes.sceneItem.getStates(0));
		assertEquals(2, scenes.sceneItem.getStates(1));
		assertEquals(0, scenes.sceneItem.getStates(2));
		host.frames(6);
		// Dragging 300 px to the left moves the selection one scene on; the drag to the right
		// further down goes back from scene 2 to scene 1.
		host.drag(600, 240, 300, 240);
		host.frames(8);
		assertEquals(1, scenes.sceneItem.selectedID);
		// the cup over the second scene, now in the middle
		assertEquals(0xFFD700, pixel(520, 145));
		host.drag(600, 240, 300, 240);
		host.frames(8);
		assertEquals(2, scenes.sceneItem.selectedID);
		// Tapping the middle while the third scene is selected leaves scene select in place for 30
		// frames.
		host.tap(400, 240);
		host.frames(30);
		assertSame(scenes, panel());
		host.drag(200, 240, 500, 240);
		host.frames(8);
		host.tap(400, 240);
		to(SelectLevelPanel.class);
		assertEquals(1, SelectLevelPanel.sceneID);
		// Back buttons: (65, 435) on level select, then (60, 435) on scene select.
		host.tap(65, 435);
		to(SelectScenePanel.class);
		host.tap(60, 435);
		to(MainMenuPanel.class);
	}

	@Test
	public void levelSelectShowsOpenLevelsWithStarsAndStartsOnlyThose() {
		// Level 00 gets two stars and openflag01 opens the second level; the third has no flag and
		// stays closed.
		store("Level").edit().putInt("level00", 2).putBoolean("openflag01", true).commit();
		start();
		SelectLevelPanel levels = levels(0);
		assertTrue(levels.levelItems.get(0).isOpen());
		assertEquals(2, levels.levelItems.get(0).getStar());
		assertTrue(levels.levelItems.get(1).isOpen());
		assertFalse(levels.levelItems.get(2).isOpen());
		// Level cells are 153 px apart from x = 85, so 85 + 2 * 153 is the third, closed cell, and
		// 85 + 153 the open second one.
		host.tap(85 + 2 * 153, 105);
		host.frames(30);
		assertSame(levels, panel());
		host.tap(85 + 153, 105);
		to(GamePlayPanel.class);
		assertEquals(1, GamePlayPanel.currentLevel);
	}

	@Test
	public void backKeyAsksToQuitWhereNoResumesTheLoopAndYesQuits() {
		start();
		// While the quit question shows, the loop thread and the music are stopped; No restarts
		// both once the main looper runs, and Yes finishes the activity and ends the trial clock.
		host.activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(null, host.loopThread());
		assertFalse(music());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.idle();
		assertTrue(host.loopThread().isAlive());
		assertTrue(music());
		host.activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.idle();
		assertTrue(host.activity.isFinishing());
		assertTrue(TrialTimer.trialEnded);
	}

	@Test
	public void pausedActivityStopsMusicAndLoopThenResumesBoth() {
		start();
		host.controller.pause();
		assertFalse(music());
		assertEquals(null, host.loopThread());
		host.controller.resume();
		assertTrue(music());
		assertNotNull(host.loopThread());
		assertTrue(host.loopThread().isAlive());
	}

	@Test
	public void aTrackPlayedOnceIsNotStartedAgainByALaterResume() {
		start();
		// The button track is played with 1 as its second argument; after 61 s of main-looper time
		// it has ended, and a later pause and resume must not start it again.
		Sound.playBackground(R.raw.button, 1);
		host.controller.pause();
		host.controller.resume();
		assertTrue(music());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertFalse(music());
		host.controller.pause();
		host.controller.resume();
		assertFalse(music());
	}

	@Test
	public void musicPlaysWhenTheGameOpensAgainAfterItsSoundsWereReleased() {
		start();
		// As on a device, a released player throws when it is used.
		shadowOf(player()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		close();
		// releaseAll() after close() leaves the old player released, so the second start must get
		// music playing without reusing it.
		Sound.releaseAll();
		start();
		assertTrue(music());
	}
}
