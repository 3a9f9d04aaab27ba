package com.bin.jellyvspaul;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.bin.panel.base.ChangePanel;
import com.meltavex.games.sms.EngineExample;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: mvn test -Dtest=GameStart -Dinput="690,380 400,240 back no"
 * Runs the game with its own loop, plays each input (a tap at x,y of the 800x480 picture, back
 * for the back key, yes or no for the quit dialog) with -Dpause ms of game time after it
 * (default 3000), and writes a PNG of the screen under target/ after each. A charge that an input
 * asks for starts the pay app as a device would; its code and the SDK's toast are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = ScreenShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {

	@Test
	public void start() throws Exception {
		String[] inputs = System.getProperty("input", "").trim().split("\\s+");
		long pause = Long.parseLong(System.getProperty("pause", "3000"));
		GameHost host = new GameHost();
		new File("target/start").mkdirs();
		play(host, pause);
		show(host, 0, "start");
		int step = 1;
		for (String input : inputs) {
			if (input.isEmpty()) {
				continue;
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (input.equals("back")) {
				host.activity.onBackPressed();
			} else if (input.equals("yes") || input.equals("no")) {
				dialog.getButton(input.equals("yes") ? DialogInterface.BUTTON_POSITIVE
						: DialogInterface.BUTTON_NEGATIVE).performClick();
			} else {
				String[] xy = input.split(",");
				host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			play(host, pause);
			if (EngineExample.payIfAsked()) {
				System.out.println("SDK toast: " + ShadowToast.getTextOfLatestToast());
				play(host, pause);
			}
			show(host, step++, input);
		}
		host.close();
	}

	/** Lets the game's loop run for the given game time, serving the UI thread meanwhile. */
	private static void play(GameHost host, long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += Global.MAX_ELAPSE) {
			Thread.sleep(Global.MAX_ELAPSE);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Global.MAX_ELAPSE));
		}
	}

	private static void show(GameHost host, int step, String input) {
		String png = String.format("target/start/screen-%02d.png", step);
		host.savePng(png);
		Object panel = host.view.currentPanel;
		String name = panel.getClass().getSimpleName();
		if (panel instanceof ChangePanel) {
			name += " -> " + ((ChangePanel) panel).destPanel.getClass().getSimpleName();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			name += " (quit dialog shown)";
		}
		System.out.println("step " + step + " [" + input + "]: " + name + " -> " + png);
	}
}
