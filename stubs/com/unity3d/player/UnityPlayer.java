/*
 * STAND-IN for the Unity engine's side: UnitySendMessage hands a message to
 * a C# method of a scene object. Here it prints what it receives and keeps it.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

	/** "object.method(message)" in the order received */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public static void UnitySendMessage(String objectName, String methodName, String message) {
		final String text = objectName + "." + methodName + "(" + message + ")";
		received.add(text);
		System.out.println("UnityPlayer.UnitySendMessage " + text);
	}
}
