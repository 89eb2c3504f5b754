/*
 * Runs the results screen with a set throw strength and advances the main looper's clock to drive
 * its timed ball and dialogs. It checks where a score lands among the five stored slots and which
 * dialog follows. It also checks that a recreated screen asks for a name only once.
 */
package com.ElraVel.FootballThrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TowerPageActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Slot n uses the string resource sharedname1 + n - 1, so the five name ids must be
	 * consecutive, and the value ids likewise; keys follow "hsname" + n + "key".
	 */
	private void store(int slot, String name, String score) {
		app.getSharedPreferences(app.getString(R.string.sharedname1 + slot - 1), 0).edit()
				.putString("hsname" + slot + "key", name).commit();
		app.getSharedPreferences(app.getString(R.string.sharedvalue1 + slot - 1), 0).edit()
				.putString("hsvalue" + slot + "key", score).commit();
	}

	private String stored(int slot) {
		return app.getSharedPreferences(app.getString(R.string.sharedname1 + slot - 1), 0).getString("hsname" + slot + "key", null)
				+ app.getSharedPreferences(app.getString(R.string.sharedvalue1 + slot - 1), 0).getString("hsvalue" + slot + "key", null);
	}

	/**
	 * The strength is a static field, so it is set before the activity is built.
	 */
	private TowerPageActivity throwOf(float strength) {
		TowerPageActivity.currentstrength = strength;
		return Robolectric.buildActivity(TowerPageActivity.class).setup().get();
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void enterName(String name) {
		AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(nameDialog).getView()).setText(name);
		click(nameDialog, AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void newTopScoreIsNamedStoredFirstAndHighScoresOpens() {
		store(1, "BOB:  ", "40");
		store(2, "AL:  ", "30");
		TowerPageActivity tower = throwOf(50);

		// Back is pressed before and during the flight, and neither press finishes the screen.
		tower.onBackPressed();
		assertFalse(tower.isFinishing());
		idle(600);
		FrameLayout frame = tower.findViewById(R.id.towerframe);
		View ball = frame.getChildAt(0);
		assertTrue(ball instanceof Ball);
		// Measuring and drawing the ball into a 100 by 140 bitmap runs its drawing code without a
		// window.
		ball.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(140, View.MeasureSpec.EXACTLY));
		ball.draw(new Canvas(Bitmap.createBitmap(100, 140, Bitmap.Config.ARGB_8888)));
		tower.onBackPressed();
		assertFalse(tower.isFinishing());

		// By 4100 ms in total the frame is back to one child and the name dialog is up.
		idle(3500);
		assertEquals(1, frame.getChildCount());
		assertEquals("TOUCHDOWN!  A New Top High Score of 50!", title(ShadowAlertDialog.getLatestAlertDialog()));
		// Entering KEV puts 50 in slot 1 and shifts BOB and AL down one slot each.
		enterName("KEV");
		assertEquals("KEV:  50", stored(1));
		assertEquals("BOB:  40", stored(2));
		assertEquals("AL:  30", stored(3));

		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thanks for Playing!", title(thanks));
		click(thanks, AlertDialog.BUTTON_NEGATIVE);
		Intent next = shadowOf(tower).getNextStartedActivity();
		assertEquals("com.ElraVel.FootballThrow.HS", next.getAction());
		assertEquals(HSPageActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		assertTrue(tower.isFinishing());
	}

	@Test
	public void tieRanksBelowTheStoredScoreAndAThrowBelowTheFifthAsksNoName() {
		for (int slot = 1; slot <= 5; slot++) {
			// Scores are 50, 40, 30, 20 and 10 in slots 1 to 5.
			store(slot, "P" + slot + ":  ", String.valueOf(60 - 10 * slot));
		}
		throwOf(40);
		idle(4000);
		assertEquals("A New High Score of 40!", title(ShadowAlertDialog.getLatestAlertDialog()));
		// The tie with the 40 in slot 2 goes below it into slot 3; the scores under it shift down
		// one slot, and the 10 in slot 5 drops out.
		enterName("TIE");
		assertEquals("P2:  40", stored(2));
		assertEquals("TIE:  40", stored(3));
		assertEquals("P3:  30", stored(4));
		assertEquals("P4:  20", stored(5));

		// The fifth score is now 20, so a throw of 5 skips the name dialog and goes straight to
		// the thanks dialog, leaving slot 5 as it was.
		throwOf(5);
		idle(4000);
		assertEquals("Thanks for Playing!", title(ShadowAlertDialog.getLatestAlertDialog()));
		assertEquals("P4:  20", stored(5));
	}

	@Test
	public void recreatingTheScreenWhileItsTimersRunAsksForTheNameOnce() {
		TowerPageActivity.currentstrength = 50;
		Robolectric.buildActivity(TowerPageActivity.class).setup().recreate();
		idle(4000);
		// Only one dialog is shown in total, so the timers of the destroyed first instance must
		// not raise a second name dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
