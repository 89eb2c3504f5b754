/*
 * Drives the play screen with made-up accelerometer events. Readings count only after the positive
 * button of the "Hut Hut Hike" dialog is pressed. A throw that rises and falls back sets the
 * strength for TowerPageActivity, which then opens while the play screen finishes.
 */
package com.ElraVel.FootballThrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PlayPageActivityTest {

	private PlayPageActivity play;
	private SensorManager sensorManager;
	private Sensor accelerometer;

	@Before
	public void startOnADeviceWithAnAccelerometer() {
		ActivityController<PlayPageActivity> controller = Robolectric.buildActivity(PlayPageActivity.class).create();
		play = controller.get();
		sensorManager = (SensorManager) play.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added after create but before start and resume, so it is on the sensor
		// list by the time the screen starts and resumes.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		controller.start().resume();
	}

	private void read(float x, float y, float z) {
		// Delivers one reading, in the order x, y, z, to the listeners registered with the sensor
		// manager.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {x, y, z}).setTimestamp(1).build());
	}

	private void pressThrow() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hut Hut Hike", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void throwPeakBecomesTheStrengthAndOpensTheResults() {
		pressThrow();
		// Magnitudes are about 9.81 at rest, then 20, then 29 (the square root of 144 + 256 +
		// 441), then back to rest; the expected 191 comes from this rise and fall.
		read(0, 0, 9.81f);
		read(0, 12, 16);
		read(12, 16, 21);
		read(0, 0, 9.81f);

		assertEquals(191f, TowerPageActivity.currentstrength, 0f);
		Intent next = shadowOf(play).getNextStartedActivity();
		assertEquals("com.ElraVel.FootballThrow.Tower", next.getAction());
		assertEquals(TowerPageActivity.class.getName(),
				play.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		assertTrue(play.isFinishing());
	}

	@Test
	public void readingsBeforeTheButtonAreNotLoggedAndStillnessAloneDoesNotEndTheThrow() {
		// This strong reading arrives before the button and must leave no trace, while the single
		// still reading afterwards is logged as a strength of 0.
		read(0, 0, 40);
		pressThrow();
		read(0, 0, 9.81f);

		assertTrue(play.strengthvector.size() == 1 && play.strengthvector.get(0) == 0f);
		assertNull(shadowOf(play).getNextStartedActivity());
		assertFalse(play.isFinishing());
	}
}
