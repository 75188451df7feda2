/*
 * Drives AccelerometerController with accelerometer events sent through Robolectric's shadow
 * SensorManager. In the expected values, a roll 15 degrees past the calibrated one reads 0.5, so
 * 30 degrees is the full range, and controllers built with true read with the opposite sign.
 */
package com.draderix.game.accelerometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import com.draderix.game.base.Play;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerControllerTest {
	SensorManager sensors;
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(accelerometer);
		new Play();
	}

	/** Holds the device rolled by the given degrees. */
	private void roll(double degrees) {
		// Gravity is split between y and z by the angle's sine and cosine, so the roll seen is
		// exactly degrees and x stays 0.
		double g = SensorManager.GRAVITY_EARTH, rad = Math.toRadians(degrees);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 0, (float) (g * Math.sin(rad)), (float) (g * Math.cos(rad)) }).build());
	}

	@Test
	public void calibratedTiltIsReportedAsAShareOfTheRange() {
		AccelerometerController controller = new AccelerometerController(0.5f, 0.5f, false);
		// Calibrating at 20 makes 35 read 0.5 and 5 read -0.5.
		roll(20);
		controller.calibrate();
		roll(35);
		assertEquals(0.5f, controller.getY(), 0.01f);
		roll(5);
		assertEquals(-0.5f, controller.getY(), 0.01f);
		// Uncalibrated, 5 degrees reads -5/30 with true.
		assertEquals(-5 / 30f, new AccelerometerController(0.5f, 0.5f, true).getY(), 0.01f);
		assertEquals(0, new AccelerometerController(0.5f, 0.5f, true).getX(), 0.01f);
	}

	@Test
	public void tiltWrapsAcrossTheHalfTurnAndIsClampedToOne() {
		AccelerometerController controller = new AccelerometerController(0.5f, 0.5f, true);
		roll(170);
		controller.calibrate();
		// -170 is 340 degrees below 170 but only 20 above it across the half turn, giving -20/30
		// with the sign flip; 120 is 50 below, past the range, so it is clamped to 1.
		roll(-170);
		assertEquals(-20 / 30f, controller.getY(), 0.01f);
		roll(120);
		assertEquals(1, controller.getY(), 0.001f);
	}
}
