package com.bin.wrap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储:按名字打开一个 SharedPreferences 作为当前存储，之后的读写都针对它。
 * The current store is kept per thread, since the UI thread and the game loop's thread both
 * open a store and then read or write it.
 */
public class Storage {

	private static final ThreadLocal<SharedPreferences> current = new ThreadLocal<SharedPreferences>();

	public static void getPreference(Context context, String name) {
		current.set(context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public static int getCurrentPreferenceInt(String key) {
		return current.get().getInt(key, 0);
	}

	public static boolean getCurrentPreferenceBoolean(String key) {
		return current.get().getBoolean(key, false);
	}

	public static void putCurrentPreference(String key, int value) {
		current.get().edit().putInt(key, value).commit();
	}

	public static void putCurrentPreference(String key, boolean value) {
		current.get().edit().putBoolean(key, value).commit();
	}

	public static void putCurrentPreferenceBoolean(String key, boolean value) {
		putCurrentPreference(key, value);
	}
}
