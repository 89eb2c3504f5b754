/*
 * Opens the how-to screen, checks that its layout carries an AdView, and checks that the Main Menu
 * button finishes the screen.
 */
package com.ElraVel.FootballThrow;

import static org.junit.Assert.assertTrue;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPageActivityTest {

	@Test
	public void mainMenuButtonFinishesThePage() {
		HowToPageActivity howTo = Robolectric.buildActivity(HowToPageActivity.class).setup().get();
		assertTrue(howTo.findViewById(R.id.adView) instanceof AdView);
		howTo.findViewById(R.id.bhowtomainmenu).performClick();
		assertTrue(howTo.isFinishing());
	}
}
