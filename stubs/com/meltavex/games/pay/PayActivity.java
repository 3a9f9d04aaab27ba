/*
 * STAND-IN for the pay app (package com.meltavex.games.pay), a separate app
 * that takes the charge Intent "com.meltavex.games.charge" and sends the
 * payment. This one never pays: it answers every charge unpaid (1002) with
 * the broadcast the SDK waits for, and finishes.
 */
package com.meltavex.games.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent charge = getIntent();
		final Intent answer = new Intent(charge.getStringExtra("packageName"));
		answer.putExtra("level_no", charge.getStringExtra("level_no"));
		answer.putExtra("gameType", charge.getIntExtra("gameType", -1));
		answer.putExtra("callBackCode", 1002);
		answer.putExtra("payType", Integer.parseInt(charge.getStringExtra("payType")));
		sendBroadcast(answer);
		finish();
	}
}
