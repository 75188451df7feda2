/*
 * Holds the neutral roll and pitch that tilt readings are measured against, plus the X and Y
 * sensitivity that scale those readings into movement. The controller owns one of these and
 * rewrites roll and pitch when it calibrates.
 */
package com.draderix.game.accelerometer;

public class AccelerometerCalibration {
	private float roll;
	private float pitch;
	private float sensitivityX;
	private float sensitivityY;
	public float y;
	
	/**
	 * Takes the neutral angles already in the controller's plus-180 form, so pass 180 for a raw
	 * reading of zero.
	 */
	public AccelerometerCalibration(float startRoll, float startPitch, float sensitivityX, float sensitivityY) {
		this.roll = startRoll;
		this.pitch = startPitch;
		this.sensitivityX = sensitivityX;
		this.sensitivityY = sensitivityY;
	}
	
	public AccelerometerCalibration(float sensitivityX, float sensitivityY) {
		// The controller adds 180 to raw roll and pitch, so 180 here equals a raw reading of zero.
		this.roll = 180;
		this.pitch = 180;
		this.sensitivityX = sensitivityX;
		this.sensitivityY = sensitivityY;
	}

	public float getRoll() {
		return roll;
	}

	public void setRoll(float roll) {
		this.roll = roll;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}


	public void setSensitivityX(float sensitivityX) {
		this.sensitivityX = sensitivityX;
	}

	public void setSensitivityY(float sensitivityY) {
		this.sensitivityY = sensitivityY;
	}
	
	public float getSensitivityX() {
		return this.sensitivityX;
	}
	
	public float getSensitivityY() {
		return this.sensitivityY;
	}
}
