/*
 * Turns device tilt into two steering values between -1 and 1. calibrate stores the current roll
 * and pitch as the neutral pose, and getX and getY measure how far the device has tilted from it.
 * Every angle is shifted by 180 before use, matching the default calibration.
 */
package com.draderix.game.accelerometer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class AccelerometerController {
	private AccelerometerCalibration calibration;
	private final boolean invert;
	
	public AccelerometerController(float sensitivityX, float sensitivityY, boolean invert) {
		this.calibration = new AccelerometerCalibration(sensitivityX, sensitivityY);
		this.invert = invert;
	}
	
	public void update(float deltaTime) {
	}
	
	/**
	 * Call before reading getX or getY; until then the neutral pose is a raw reading of zero.
	 */
	public void calibrate() {
		float roll = getRoll();
		float pitch = getPitch();
		this.calibration.setRoll(roll);
		this.calibration.setPitch(pitch);
	}
	
	public AccelerometerCalibration getCalibration() {
		return this.calibration;
	}
	
	private float getRoll() {
		return Gdx.input.getRoll() + 180f;		
	}
	
	private float getPitch() {
		return Gdx.input.getPitch() + 180f;		
	}

	public float getY() {
		float startValue = calibration.getRoll();
		float value = getRoll();
		float sensitivity = calibration.getSensitivityY();
		// Sensitivity 0 needs 50 degrees of tilt for full output and sensitivity 1 needs 10; 0.5
		// gives 30, so a 15 degree tilt yields 0.5.
		float range = 50 - (40 * sensitivity);
		float deltaY = angleDifference(value, startValue);
		float moveValueY = deltaY / range;
		// keep within reasonable limits
		if (moveValueY > 1) {
			moveValueY = 1;
		} else if (moveValueY < -1) {
			moveValueY = -1;
		}
		if (invert) moveValueY = -moveValueY;
		return moveValueY;
	}
	
	public float getX() {
		float range = 50 - (40 * calibration.getSensitivityX());
		float value = getRoll();
		float valueX, startX;
		// Roll from 45 up to 225 keeps pitch as read; any other roll negates both the live pitch
		// and its calibrated value.
		if (value < 225f && value >= 135f) {
			valueX = getPitch();
			startX = calibration.getPitch();
		} else if (value < 45f || value >= 315f) {
			valueX = -getPitch();
			startX = -calibration.getPitch();
		} else if (value < 135f && value >= 45f) {
			valueX = getPitch();
			startX = calibration.getPitch();
		} else {
			valueX = -getPitch();
			startX = -calibration.getPitch();
		}
		float deltaX = startX - valueX;
		float moveValueX = deltaX / range;
		// keep within reasonable limits
		if (moveValueX > 1) {
			moveValueX = 1;
		} else if (moveValueX < -1) {
			moveValueX = -1;
		}
		if (invert) moveValueX = -moveValueX;
		return moveValueX;
	}
	
	/**
	 * Wraps the difference into -180 to 180 degrees, so 350 against 10 gives -20 rather than 340.
	 */
	private float angleDifference(float angle1, float angle2) {
	    return (MathUtils.atan2(MathUtils.sinDeg(angle1-angle2), MathUtils.cosDeg(angle1-angle2)) * (180f / MathUtils.PI));
	}
}
