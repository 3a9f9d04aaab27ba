/*
 * Tests a Java game's charge when the pay app is missing or must be updated. With no activity for
 * the charge action, the game gets 1002 and a toast, and a later package-added broadcast for the
 * pay app's package starts the waiting charge again. When the server's app info has updateFlag
 * "true", an update dialog comes before the charge: its positive button downloads the APK and
 * starts the installer, while back goes on with the charge. Both tests share SdkTestBase's static
 * state: javaCalls, ChargeCache and the wall-clock charge guard that noChargeMadeYet resets.
 */
package com.meltavex.games.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;

import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.PayAppUpdater;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6 and 7: a pay app installed while a charge waited; the update the server asks for. */
public class PayAppTest extends SdkTestBase {

	@Test
	public void chargeStartsAgainWhenThePayAppGetsInstalled() {
		// Clearing the intent filter leaves nothing to resolve the charge action, so hasPayApp is
		// false below.
		payAppInstalled(false);
		RenRenJavaGame.startApp(activity, 0, javaGame);
		waitForChargePoints();
		assertFalse(new PayAppUpdater(activity, false, null).hasPayApp());
		RenRenJavaGame.chargeMoney(activity, "001");
		assertNull(nextCharge());
		assertEquals(Arrays.asList("1002 001"), javaCalls);
		assertEquals("未检测到支付服务，请安装后再试", toast());

		payAppInstalled(true);
		// The charge above ran moments ago on the wall clock, so without this reset the 3-second
		// guard could block the charge that the broadcast restarts.
		noChargeMadeYet();
		// An added package other than the pay app's leaves the charge waiting.
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
		assertNull(nextCharge());
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.meltavex.games.pay")));
		Intent charge = nextCharge();
		assertEquals("001", charge.getStringExtra("level_no"));
		pay(charge);
		// The second 1002 comes from PayActivity, which answers every charge unpaid.
		assertEquals(Arrays.asList("1002 001", "1002 001"), javaCalls);
	}

	@Test
	public void updateIsDownloadedAndInstalledOrPassedOverWithBack() throws Exception {
		RenRenJavaGame.startApp(activity, 0, javaGame);
		waitForChargePoints();
		File apk = File.createTempFile("pay", ".apk");
		Files.write(apk.toPath(), "new pay app".getBytes(StandardCharsets.UTF_8));
		ChargeCache.appInfo = new ChargeCache.AppInfo();
		ChargeCache.appInfo.updateFlag = "true";
		ChargeCache.appInfo.downloadUrl = apk.toURI().toString();// file: URL, no network
		// The version names the downloaded file, RenRenGamesPay9.apk, checked below.
		ChargeCache.appInfo.version = "9";

		RenRenJavaGame.chargeMoney(activity, "001");
		assertNull(nextCharge());
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(update.isShowing());
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The download runs on another thread, so waitFor polls for up to 5 s and runs the main
		// looper in between.
		waitFor("installer", () -> app().peekNextStartedActivity() != null);
		Intent install = app().getNextStartedActivity();
		File downloaded = new File(Environment.getExternalStorageDirectory(), "RenRenGamesPay/RenRenGamesPay9.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(downloaded), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("new pay app", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
		// Idling lets the main thread hide the progress dialog once the installer has started.
		idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertFalse("loading hidden", loading.isShowing());

		// once per foreground: back on the update dialog goes on with the installed pay app
		RenRenJavaGame.changeToForeground();
		idle();
		noChargeMadeYet();
		RenRenJavaGame.chargeMoney(activity, "001");
		assertNull(nextCharge());
		update = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog handles back when the key is released after a tracked press, so both the down
		// and up events are sent.
		update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(update.isShowing());
		pay(nextCharge());
		// Only PayActivity's unpaid answer reaches the game, because the update dialog itself
		// calls the game back with nothing.
		assertEquals(Arrays.asList("1002 001"), javaCalls);

		// a download that fails hides the loading dialog and says so
		RenRenJavaGame.changeToForeground();
		idle();
		noChargeMadeYet();
		// With the source file deleted, the file: URL can't be read and the download fails.
		assertTrue(apk.delete());
		RenRenJavaGame.chargeMoney(activity, "001");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("failure shown", () -> "网络不可用，请检查网络后再试".equals(toast()));
		assertFalse("loading hidden", ShadowDialog.getLatestDialog().isShowing());
	}
}
