/*
 * STAND-IN for the SDK's device location lookup. The real one asks the
 * device (and the server) where the player is; here the address stays empty.
 */
package com.meltavex.games.sms.utils;

import android.app.Activity;

public final class LocationInfo {

	public static String address = "";

	public static void requestLocation(final Activity activity) {
	}
}
