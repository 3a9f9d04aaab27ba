/*
 * Runnable that allows the update prompt again by setting ChargeFacade.updatePromptAllowed to true
 * each time it runs.
 */
package com.meltavex.games.sms.business;

final class ForegroundTask implements Runnable {

	final ChargeFacade facade;

	ForegroundTask(final ChargeFacade facade) {
		this.facade = facade;
	}

	public final void run() {
		// 每次回到前台，服务器要求的更新提示可再显示一次
		ChargeFacade.updatePromptAllowed = true;
	}
}
