/*
 * STAND-IN for the SDK's event uploader: the real one sends the events kept
 * from earlier runs to the billing server. This program has no server and
 * keeps no events, so it only logs the call.
 */
package com.meltavex.games.sms.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class EventReporter {

	final Context context;

	public EventReporter(final Context context) {
		this.context = context;
	}

	public final void uploadRecords(final Activity activity) {
		Log.i("EventReporter", "no earlier events to upload");
	}
}
