/*
 * Runnable that shows a short toast with the given text; callers post it with runOnUiThread, since
 * a toast must be made on a thread with a looper.
 */
package com.meltavex.games.sms.utils;

import android.app.Activity;
import android.widget.Toast;

final class ToastTask implements Runnable {

	final Activity activity;
	final String text;

	ToastTask(final Activity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}

	public final void run() {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
