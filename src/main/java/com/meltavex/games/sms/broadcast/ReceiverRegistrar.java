/*
 * Singleton that registers RegistrarReceiver on the stored Activity for broadcasts whose action
 * equals the app's package name. init must be called before register or unregister, since it sets
 * the static Activity and package name that those methods and the receiver read.
 */
package com.meltavex.games.sms.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegistrar {

	private static ReceiverRegistrar instance = new ReceiverRegistrar();
	private BroadcastReceiver receiver = new RegistrarReceiver(this);
	private boolean registered = false;
	static String packageName;
	static Activity activity;

	private ReceiverRegistrar() {
	}

	public static ReceiverRegistrar init(final Activity activity) {
		ReceiverRegistrar.activity = activity;
		ReceiverRegistrar.packageName = activity.getPackageName().trim();
		return instance;
	}

	public final void register() {
		// The flag keeps the receiver registered at most once, and unregister acts only after a
		// register.
		if (registered) {
			return;
		}
		registered = true;
		IntentFilter intentFilter = new IntentFilter();
		// Maximum priority so this receiver is ordered ahead of others for the same action.
		intentFilter.setPriority(Integer.MAX_VALUE);
		intentFilter.addAction(packageName);
		activity.registerReceiver(receiver, intentFilter);
	}

	public final void unregister() {
		if (registered) {
			registered = false;
			activity.unregisterReceiver(receiver);
		}
	}
}
