/*
 * Static settings shared by the charging code: the game type that selects Cocos, Unity or Java
 * handling, and two foreground timestamps.
 */
package com.meltavex.games.sms.utils;

public final class GameConfig {

	/** 1-Cocos；2-Unity；3-Java */
	public static int gameType = 0;
	public static long foregroundStartTime = 0L;
	public static long lastForegroundTime = 0L;
}
