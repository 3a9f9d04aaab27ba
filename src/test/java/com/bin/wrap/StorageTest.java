/*
 * Checks that Storage keeps its current store per thread: the loop thread switching to Options
 * does not change the Level store the test thread opened. So each put lands in the store its own
 * thread chose, and Options gets only the sound value.
 */
package com.bin.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

	/** The game loop's thread opening another store does not move the UI thread's writes. */
	@Test
	public void eachThreadWritesToTheStoreItOpened() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Storage.getPreference(context, "Level");
		Thread loop = new Thread(() -> {
			Storage.getPreference(context, "Options");
			Storage.putCurrentPreference("sound", 1);
		});
		loop.start();
		loop.join();
		// These run after join(), so the loop thread has already opened Options before they are
		// written.
		Storage.putCurrentPreference("level00", 3);
		Storage.putCurrentPreferenceBoolean("openflag01", true);
		assertEquals(3, context.getSharedPreferences("Level", 0).getInt("level00", 0));
		assertTrue(context.getSharedPreferences("Level", 0).getBoolean("openflag01", false));
		assertEquals(0, context.getSharedPreferences("Options", 0).getInt("level00", 0));
		assertEquals(1, context.getSharedPreferences("Options", 0).getInt("sound", 0));
	}
}
