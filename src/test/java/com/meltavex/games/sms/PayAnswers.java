package com.meltavex.games.sms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

/**
 * The pay app's answer to a recorded charge Intent, with any code: the only place a paid (1001)
 * answer comes from. Sends the broadcast the pay app sends, then lets the main looper run it.
 */
public class PayAnswers {

	public static void answer(Context context, Intent chargeIntent, int code) {
		Intent answer = new Intent(chargeIntent.getStringExtra("packageName"));
		answer.putExtra("level_no", chargeIntent.getStringExtra("level_no"));
		answer.putExtra("gameType", chargeIntent.getIntExtra("gameType", -1));
		answer.putExtra("callBackCode", code);
		answer.putExtra("payType", Integer.parseInt(chargeIntent.getStringExtra("payType")));
		context.sendBroadcast(answer);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
