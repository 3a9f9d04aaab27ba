/*
 * Base class for game tests under Robolectric. Each test starts GameActivity through GameHost,
 * stops the game's own thread, and then advances the game by calling frames itself, so every step
 * happens in a fixed order. Helpers drive the menus by tapping fixed points on the 800x480 picture
 * and wait a bounded number of frames for a condition. Other helpers read state back from the
 * board's actors, the SharedPreferences stores, the music player and the screen's pixels. After
 * each test, close tears down the host if one was started.
 */
package com.bin.panel;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.bin.jellyvspaul.GameHost;
import com.bin.jellyvspaul.ScreenShadow;
import com.bin.panel.actor.BaseActor;
import com.bin.panel.actor.Hero;
import com.bin.panel.base.BasePanel;
import com.bin.wrap.Sound;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The game started from GameActivity, stepped frame by frame through its own update and draw. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = ScreenShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	GameHost host;

	GameHost start() {
		// stepped ends the loop thread, so the test's frames calls are the only updates the game
		// gets.
		host = new GameHost().stepped();
		return host;
	}

	@After
	public void close() {
		// A test that never called start has no host to close.
		if (host != null) {
			host.close();
		}
	}

	static SharedPreferences store(String name) {
		// A store opened by name here is the same one the app opens under that name, e.g. "Level",
		// so tests can seed or check saved progress.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	BasePanel panel() {
		return host.view.currentPanel;
	}

	/** Runs frames until the condition holds, failing after max frames. */
	void until(String what, int max, BooleanSupplier condition) {
		// The condition is checked before each frame and once more at the end. A condition that
		// already holds costs no frames, and at most max frames run before the assertion fails.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			host.frames(1);
		}
		assertTrue(what, condition.getAsBoolean());
	}

	<T extends BasePanel> T to(Class<T> type) {
		// Gives the panel change up to 80 frames, then returns the current panel cast to the type.
		until("shows " + type.getSimpleName(), 80, () -> type.isInstance(panel()));
		return type.cast(panel());
	}

	static MediaPlayer player() {
		try {
			// Sound keeps its player in a private static field, so it is read by reflection.
			Field field = Sound.class.getDeclaredField("mediaPlayer");
			field.setAccessible(true);
			return (MediaPlayer) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static boolean music() {
		return player().isPlaying();
	}

	/** From the menu through scene select to a scene's levels. */
	SelectLevelPanel levels(int scene) {
		// The menu's start button, then waits for scene select.
		host.tap(700, 400);
		to(SelectScenePanel.class);
		host.frames(6);
		for (int i = 0; i < scene; i++) {
			// One right-to-left drag per scene index, with frames after each drag for the scroll
			// to settle.
			host.drag(600, 240, 300, 240);
			host.frames(8);
		}
		host.tap(400, 240);
		return to(SelectLevelPanel.class);
	}

	/** Starts a level from the menu, through scene and level select. */
	GamePlayPanel level(int scene, int slot) {
		start();
		levels(scene);
		// Slots sit five to a row, 153 px apart across and 215 px apart down. Slot 7 is tapped at
		// (85 + 2*153, 105 + 215) = (391, 320).
		host.tap(85 + slot % 5 * 153, 105 + slot / 5 * 215);
		GamePlayPanel game = to(GamePlayPanel.class);
		// Two frames, so the level's first updates and draws have run before the test acts.
		host.frames(2);
		return game;
	}

	static BaseActor at(GamePlayPanel game, int type, int row, int column) {
		for (BaseActor actor : game.actors) {
			// Returns the first actor of that type at the cell, or null when the cell holds none.
			if (actor.getType() == type && actor.getRow() == row && actor.getColumn() == column) {
				return actor;
			}
		}
		return null;
	}

	static Hero hero(GamePlayPanel game) {
		for (BaseActor actor : game.actors) {
			// The hero is the actor of type 0.
			if (actor.getType() == 0) {
				return (Hero) actor;
			}
		}
		return null;
	}

	/** A tap on a board cell, at the cell's centre. */
	void tapCell(int row, int column) {
		// Cells are 76 px wide and 68 px high, starting at (24, 38). Row 4, column 1 is tapped at
		// (24 + 76 + 38, 38 + 272 + 34) = (138, 344).
		host.tap(24 + 76 * column + 38, 38 + 68 * row + 34);
	}

	int pixel(int x, int y) {
		// The alpha byte is masked off, leaving 0xRRGGBB for comparison.
		return host.screen().getPixel(x, y) & 0xffffff;
	}
}
