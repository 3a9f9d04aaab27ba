package com.meltavex.games.sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meltavex.games.pay.PayActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An engine's part for RenRenUnityGame and RenRenCocosGame: its own Activity, startApp,
 * chargeMoney for the code in -Dcode (default 001), the pay app started as a device would from
 * the Intent, and what came back through the Unity and Cocos stand-ins.
 *
 *     mvn test -Dtest=EngineExample -Dcode=001
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {

	@Test
	public void unityAndCocos() throws InterruptedException {
		String code = System.getProperty("code", "001");

		Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
		RenRenUnityGame.startApp(unity, 0);
		SdkTestBase.waitForChargePoints();
		RenRenUnityGame.chargeMoney("PayManager", "OnPayResult", code);
		payIfAsked();
		RenRenUnityGame.exitApp();

		Thread.sleep(3000);// ChargeProcess lets one charge through every 3 seconds
		Activity cocos = Robolectric.buildActivity(Activity.class).setup().get();
		RenRenCocosGame.startApp(cocos, 0);
		RenRenCocosGame.chargeMoney(code);
		payIfAsked();
		RenRenCocosGame.exitApp();

		System.out.println("Unity got: " + UnityPlayer.received);
		System.out.println("Cocos got: " + ChargeMoneyCallBack.received);
	}

	/** The device's part: the activity the manifest resolves for the charge Intent, if one was sent. */
	public static boolean payIfAsked() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (charge != null) {
			System.out.println("Pay app started for " + charge.getStringExtra("level_no"));
			Robolectric.buildActivity(PayActivity.class, charge).setup();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return charge != null;
	}
}
