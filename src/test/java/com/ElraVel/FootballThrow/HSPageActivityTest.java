/*
 * Seeds the high-score preferences and opens the high-score screen. It checks that stored rows
 * show and that missing slots default to "ACE:  " with a score of 0. It also checks that reset
 * changes nothing until confirmed, and that Main Menu finishes the screen.
 */
package com.ElraVel.FootballThrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HSPageActivityTest {

	private HSPageActivity hs;

	/**
	 * Joins a slot's name and score views, e.g. "KEV:  " and "50" give "KEV:  50".
	 */
	private String row(int nameId, int valueId) {
		return ((TextView) hs.findViewById(nameId)).getText() + "" + ((TextView) hs.findViewById(valueId)).getText();
	}

	/**
	 * Answers the reset confirmation with the given dialog button, then idles the main looper so
	 * work posted by the click runs before the asserts.
	 */
	private void reset(int answer) {
		hs.findViewById(R.id.bReset).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheTableResetAsksFirstAndMainMenuFinishes() {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences(app.getString(R.string.sharedname1), 0).edit().putString("hsname1key", "KEV:  ").commit();
		app.getSharedPreferences(app.getString(R.string.sharedvalue1), 0).edit().putString("hsvalue1key", "50").commit();
		// Slot 5 gets only a score, so its row shows the default name with the stored 7.
		app.getSharedPreferences(app.getString(R.string.sharedvalue5), 0).edit().putString("hsvalue5key", "7").commit();

		hs = Robolectric.buildActivity(HSPageActivity.class).setup().get();
		assertTrue(hs.findViewById(R.id.adView) instanceof AdView);
		assertEquals("KEV:  50", row(R.id.hsname1, R.id.hsvalue1));
		assertEquals("ACE:  0", row(R.id.hsname2, R.id.hsvalue2));
		assertEquals("ACE:  7", row(R.id.hsname5, R.id.hsvalue5));

		reset(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("KEV:  50", row(R.id.hsname1, R.id.hsvalue1));
		assertEquals("50", app.getSharedPreferences(app.getString(R.string.sharedvalue1), 0).getString("hsvalue1key", null));

		reset(AlertDialog.BUTTON_POSITIVE);
		assertEquals("ACE:  0", row(R.id.hsname1, R.id.hsvalue1));
		assertEquals("ACE:  0", row(R.id.hsname5, R.id.hsvalue5));
		// A confirmed reset writes the defaults into the preferences as well as the views.
		assertEquals("ACE:  ", app.getSharedPreferences(app.getString(R.string.sharedname1), 0).getString("hsname1key", null));
		assertEquals("0", app.getSharedPreferences(app.getString(R.string.sharedvalue1), 0).getString("hsvalue1key", null));

		hs.findViewById(R.id.bhighscoremainmenu).performClick();
		assertTrue(hs.isFinishing());
	}
}
