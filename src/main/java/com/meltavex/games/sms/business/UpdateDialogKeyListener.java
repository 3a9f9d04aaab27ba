/*
 * Handles the back key on the update prompt by dismissing the prompt and running a ChargeTask for
 * the same ChargeProcess on the calling thread.
 */
package com.meltavex.games.sms.business;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 更新提示的返回键：不更新，关闭提示，计费交给已安装的支付服务继续
 */
final class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {

	final ChargeProcess process;

	UpdateDialogKeyListener(final ChargeProcess process) {
		this.process = process;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Other keys return false, so the dialog handles them as usual.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Returning true for both the down and the up event of the back key consumes it, so the
		// dialog's default cancel never runs. Only the up event dismisses the prompt and charges,
		// so one press starts one charge.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			new ChargeTask(process).run();
		}
		return true;
	}
}
