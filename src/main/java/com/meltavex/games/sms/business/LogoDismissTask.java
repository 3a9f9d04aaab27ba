/*
 * Runnable that dismisses the dialog it holds; StartGameTask posts it to close the startup screen
 * after a delay.
 */
package com.meltavex.games.sms.business;

import android.app.Dialog;

final class LogoDismissTask implements Runnable {

	final Dialog dialog;

	LogoDismissTask(final Dialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		dialog.dismiss();
	}
}
