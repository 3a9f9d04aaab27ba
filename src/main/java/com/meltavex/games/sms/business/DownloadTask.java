/*
 * Background job started from the update dialog. It shows a loading dialog and downloads the pay
 * app package, named after the cached version. It then opens the system installer on that file.
 * Any failure hides the loading dialog and shows toast 1006.
 */
package com.meltavex.games.sms.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.meltavex.games.sms.handler.LoadingDialog;
import com.meltavex.games.sms.utils.ApkDownloader;
import com.meltavex.games.sms.utils.ChargeCache;
import com.meltavex.games.sms.utils.DeviceInfo;
import com.meltavex.games.sms.utils.ErrorToaster;

final class DownloadTask implements Runnable {
	
	final UpdateDialogListener listener;
	
	DownloadTask(final UpdateDialogListener listener){
		this.listener = listener;
	}

	public final void run() {
		try {
			LoadingDialog.setVisible(listener.process.activity, true, "正在下载中，请稍等~~~");
			DeviceInfo.prepareDownloadDir(listener.process.activity);
			ApkDownloader.downloadFile(ChargeCache.appInfo.downloadUrl, "RenRenGamesPay"+ChargeCache.appInfo.version+".apk");
			LoadingDialog.setVisible(listener.process.activity, false, "");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The installer opens the RenRenGamesPay folder on external storage; for example,
			// version "5" gives RenRenGamesPay5.apk there.
			String file = Environment.getExternalStorageDirectory() + "/RenRenGamesPay/"+"RenRenGamesPay"+ChargeCache.appInfo.version+".apk";
			intent.setDataAndType(Uri.parse("file://" + file),
					"application/vnd.android.package-archive");
			listener.process.activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			LoadingDialog.setVisible(listener.process.activity, false, "");
			ErrorToaster.showErrorToast(listener.process.activity, 1006);
		}
	}
}
