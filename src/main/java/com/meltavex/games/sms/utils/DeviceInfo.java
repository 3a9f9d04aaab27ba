/*
 * Reads facts about the device and the host app for use by the charging code, and creates the
 * download folder. The facts are the SIM operator group, the app's label, package name and
 * version, and its manifest meta-data. The operator, version and meta-data lookups return 0 or an
 * empty string when nothing matches or the package can't be found, instead of throwing.
 */
package com.meltavex.games.sms.utils;

import java.io.File;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

public final class DeviceInfo {

	/**
	 * @return 运营商，1-移动；2-联通；3-电信；0-其他
	 */
	public static int getOperatorType(final Context context) {
		final TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String operator = manager.getSimOperator();
		// Each comparison is written as constant.equals(operator), so a null or unlisted value
		// falls through to the final return 0 instead of throwing.
		if ("46000".equals(operator) || "46002".equals(operator)
				|| "46004".equals(operator) || "46007".equals(operator)
				|| "46008".equals(operator)) {
			return 1;
		}
		if ("46001".equals(operator) || "46006".equals(operator)
				|| "46009".equals(operator)) {
			return 2;
		}
		if ("46003".equals(operator) || "46005".equals(operator)
				|| "46011".equals(operator)) {
			return 3;
		}
		return 0;
	}

	/** 清单 meta-data "repoType"，没有时为 "" */
	public static String getRepoType(final Context context) {
		return getMetaData(context, "repoType");
	}

	public static String getGameName(final Context context) {
		return context.getApplicationInfo()
				.loadLabel(context.getPackageManager()).toString();
	}

	/** 清单 meta-data "appId"，没有时为 "" */
	public static String getAppId(final Context context) {
		return getMetaData(context, "appId");
	}

	public static String getPackageName(final Context context) {
		return context.getPackageName();
	}

	/** 清单 meta-data "channelId"，没有时为 "" */
	public static String getChannelId(final Context context) {
		return getMetaData(context, "channelId");
	}

	public static String getAppVersion(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string when the package isn't found, rather than an exception.
			return "";
		}
	}

	/**
	 * 建立下载目录 &lt;外部存储&gt;/RenRenGamesPay/
	 */
	public static void prepareDownloadDir(final Context context) {
		// mkdirs also creates any missing parent folders. Its result is ignored, so calling this
		// when the folder already exists is harmless.
		new File(Environment.getExternalStorageDirectory(), "RenRenGamesPay")
				.mkdirs();
	}

	private static String getMetaData(final Context context, final String key) {
		try {
			final ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares none. A value written in the manifest as
			// a number is stored as a number, and String.valueOf turns it back into text.
			if (info.metaData != null && info.metaData.get(key) != null) {
				return String.valueOf(info.metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A missing key, absent meta-data or an unknown package all end here with the empty
		// string.
		return "";
	}
}
