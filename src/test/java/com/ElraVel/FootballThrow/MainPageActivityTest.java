/*
 * Clicks each menu button in turn and checks that its intent resolves through the manifest to the
 * matching screen, while the menu itself keeps running.
 */
package com.ElraVel.FootballThrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

	@Test
	public void eachButtonOpensItsScreenAndTheMenuStaysOpen() {
		MainPageActivity menu = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		PackageManager pm = menu.getPackageManager();
		int[] buttons = {R.id.bPlay, R.id.bHS, R.id.bHowTo};
		Class<?>[] screens = {PlayPageActivity.class, HSPageActivity.class, HowToPageActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity hands back intents in the order they were started, so button
			// i pairs with screens[i]; the two arrays must stay in the same order.
			assertEquals(screens[i].getName(),
					pm.resolveActivity(shadowOf(menu).getNextStartedActivity(), 0).activityInfo.name);
		}
		assertFalse(menu.isFinishing());
	}
}
