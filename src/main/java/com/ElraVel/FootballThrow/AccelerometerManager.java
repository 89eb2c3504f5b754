package com.ElraVel.FootballThrow;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands the device's accelerometer readings to one AccelerometerListener, reaching the sensor
 * service through PlayPageActivity.getContext().
 */
public class AccelerometerManager {

	/**
	 * Kept so stopListening unregisters from the same manager the listener was registered with.
	 */
	private static SensorManager sensorManager;
	private static SensorEventListener sensorEventListener;

	private static SensorManager getSensorManager() {
		return (SensorManager) PlayPageActivity.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	// Asked of the device's sensor list every time, so no answer is kept from an earlier screen.
	public static boolean isSupported() {
		return !getSensorManager().getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty();
	}

	public static boolean isListening() {
		return sensorEventListener != null;
	}

	// A new listener replaces the one before it, so readings never reach a screen that is gone.
	public static void startListening(final AccelerometerListener accelerometerListener) {
		if (isListening()) {
			stopListening();
		}
		sensorManager = getSensorManager();
		sensorEventListener = new SensorEventListener() {
			public void onSensorChanged(SensorEvent event) {
				// Values 0, 1 and 2 are the x, y and z axes of the accelerometer reading.
				accelerometerListener.onAccelerationChanged(event.values[0], event.values[1], event.values[2]);
			}

			// Accuracy changes are ignored. Only new readings reach the game.
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Call only after startListening has run at least once. Before that, sensorManager is still
	 * null.
	 */
	public static void stopListening() {
		sensorManager.unregisterListener(sensorEventListener);
		sensorEventListener = null;
	}
}
