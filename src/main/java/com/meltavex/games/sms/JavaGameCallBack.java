package com.meltavex.games.sms;

/**
 * Java 游戏接收计费结果的回调，code 见各返回码
 */
public interface JavaGameCallBack {

	void getMessageCallBack(int code, String message);
}
