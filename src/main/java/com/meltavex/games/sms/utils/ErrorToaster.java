/*
 * Turns a charge result code into a short message and shows it as a toast on the UI thread; codes
 * without a text show nothing.
 */
package com.meltavex.games.sms.utils;

import android.app.Activity;

public final class ErrorToaster {

	/**
	 * 提示返回码的含义，对玩家无意义的返回码不提示
	 */
	public static void showErrorToast(final Activity activity, final int code) {
		final String text = getText(code);
		// getText returns null for unlisted codes, such as 2001, so no toast is posted.
		if (text != null) {
			activity.runOnUiThread(new ToastTask(activity, text));
		}
	}

	private static String getText(final int code) {
		switch (code) {
		case 1001:
			return "支付成功";
		case 1002:
			return "支付失败";
		case 1003:
			return "支付已取消";
		case 1004:
			return "该计费点已关闭";
		case 1005:
			return "计费信息获取失败，请稍后再试";
		case 1006:
			return "网络不可用，请检查网络后再试";
		case 2002:
			return "试玩已取消";
		case 9001:
			return "该关卡已开通";
		case 9002:
			return "该关卡未开通";
		case 9003:
			return "未获取到该关卡的计费信息";
		default:
			return null;
		}
	}
}
