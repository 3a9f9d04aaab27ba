/*
 * Shows or hides one shared progress dialog from any thread. It does this by sending a message to
 * a Handler bound to the main looper. Each setVisible call builds a new handler, but every handler
 * acts on the same static dialog.
 */
package com.meltavex.games.sms.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 下载时的等待框，可在任意线程调用
 */
public final class LoadingDialog extends Handler {

	private static ProgressDialog dialog = null;
	private final Activity activity;

	private LoadingDialog(final Activity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	public static void setVisible(final Activity activity,
			final boolean visible, final String message) {
		// what is 1 to show and 0 to hide; the text travels in obj and is ignored on hide.
		new LoadingDialog(activity).obtainMessage(visible ? 1 : 0, message)
				.sendToTarget();
	}

	public final void handleMessage(final Message msg) {
		if (msg.what == 1) {
			// A dialog that already exists is reused and only its message changes, so two shows in
			// a row leave one dialog.
			if (dialog == null) {
				dialog = new ProgressDialog(activity);
			}
			dialog.setMessage((String) msg.obj);
			dialog.show();
		} else if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
