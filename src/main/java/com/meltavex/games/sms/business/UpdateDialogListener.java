/*
 * Handles the update dialog's confirm button. It keeps the charging flag set and starts a
 * DownloadTask on a new thread, passing itself so the task can reach the ChargeProcess and its
 * Activity.
 */
package com.meltavex.games.sms.business;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meltavex.games.sms.utils.ChargeCache;

final class UpdateDialogListener implements DialogInterface.OnClickListener {

	final ChargeProcess process;
	final AlertDialog.Builder builder;
	
	UpdateDialogListener(final ChargeProcess process, AlertDialog.Builder builder){
		this.process = process;
		this.builder = builder;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.builder.create().dismiss();
		ChargeCache.setCharging(true);// 设置计费状态
		new Thread(new DownloadTask(this)).start();
	}
}
