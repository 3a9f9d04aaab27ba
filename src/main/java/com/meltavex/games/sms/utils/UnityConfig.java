/*
 * Static names of the Unity object and method that receive charge results, and of the ones that
 * receive trial results.
 */
package com.meltavex.games.sms.utils;

public final class UnityConfig {

	/** 计费结果的接收者 */
	public static String objectName;
	public static String methodName;
	/** 试玩结果的接收者 */
	public static String tryObjectName;
	public static String tryMethodName;
}
