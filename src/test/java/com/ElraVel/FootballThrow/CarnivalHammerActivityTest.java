/*
 * Checks the launcher entry. The package's launch intent must name CarnivalHammerActivity. That
 * screen must finish by itself within five seconds and start the CLEARSCREEN action, which the
 * manifest resolves to MainPageActivity.
 */
package com.ElraVel.FootballThrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarnivalHammerActivityTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherSplashHandsOnToTheMainMenuAfterAboutTwoSeconds() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage("com.ElraVel.FootballThrow");
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		assertEquals(CarnivalHammerActivity.class, launcher);

		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertFalse(splash.isFinishing());
		// The wait runs on the wall clock in 50 ms sleeps and never idles the main looper, so it
		// passes only if the splash finishes from work that runs while the test thread sleeps; the
		// five-second cap keeps a stuck splash from hanging the test.
		long deadline = System.currentTimeMillis() + 5000;
		while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals("com.ElraVel.FootballThrow.CLEARSCREEN", next.getAction());
		// Resolving the action checks the manifest's intent filter, not just the action string.
		assertEquals(MainPageActivity.class.getName(), pm.resolveActivity(next, 0).activityInfo.name);
	}
}
