/*
 * Holds the Java game's result callback in one static field, which PayAppUpdater calls when a
 * charge for game type 3 can't proceed.
 */
package com.meltavex.games.sms.utils;

import com.meltavex.games.sms.JavaGameCallBack;

public final class CallbackHolder {

	/** Java 游戏的回调 */
	public static JavaGameCallBack callback = null;
}
