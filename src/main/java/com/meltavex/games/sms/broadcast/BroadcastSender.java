/*
 * Keeps a single receiver registered for package-installed broadcasts, so a waiting charge can be
 * retried once the pay service is installed. init stores the activity in a static field and
 * returns the one shared instance. register and unregister use that activity, so init must run
 * first.
 */
package com.meltavex.games.sms.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听支付服务的安装，安装后重新发起等待中的计费
 */
public final class BroadcastSender {

	private static BroadcastSender instance = new BroadcastSender();
	private BroadcastReceiver receiver = new ChargeBroadcastReceiver(this);
	private boolean registered = false;
	String chargeKey;
	static Activity activity;

	private BroadcastSender() {
	}

	public static BroadcastSender init(final Activity activity) {
		BroadcastSender.activity = activity;
		return instance;
	}

	public final void register() {
		// The flag makes repeated register calls harmless and stops unregister from removing a
		// receiver that was never registered, which Android rejects with an exception.
		if (registered) {
			return;
		}
		registered = true;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		// Package-added broadcasts carry a package: data URI, so the filter must name that scheme
		// or it never matches.
		intentFilter.addDataScheme("package");
		activity.registerReceiver(receiver, intentFilter);
	}

	public final void unregister() {
		if (registered) {
			registered = false;
			activity.unregisterReceiver(receiver);
		}
	}

	public final void setChargeKey(final String chargeKey) {
		this.chargeKey = chargeKey;
	}
}
