/*
 * Runnable that TrialTimer posts to its main-looper handler; running it calls TrialTimer.timeUp.
 */
package com.meltavex.games.sms.trygametime;

final class TrialTimeUpTask implements Runnable {

	public final void run() {
		TrialTimer.timeUp();
	}
}
