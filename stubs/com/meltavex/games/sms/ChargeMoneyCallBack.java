/*
 * STAND-IN for the Cocos engine's side: in a real Cocos game this is a native
 * (C++) method that takes the charge result. Here it prints what it receives
 * and keeps it.
 */
package com.meltavex.games.sms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChargeMoneyCallBack {

	/** "code levelNo" in the order received */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public static void getMessageCallBack(int code, String levelNo) {
		received.add(code + " " + levelNo);
		System.out.println("ChargeMoneyCallBack.getMessageCallBack " + code + " " + levelNo);
	}
}
