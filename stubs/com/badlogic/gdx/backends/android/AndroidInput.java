// Stand-in for libGDX: Android input (processor, back/escape keys, accelerometer roll and pitch).
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class AndroidInput implements Input, SensorEventListener {
	private final SensorManager sensors;
	private final float[] accel = new float[3];
	private InputProcessor processor;
	private boolean catchBack;

	public AndroidInput(Context context) {
		sensors = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor s = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (s != null) sensors.registerListener(this, s, SensorManager.SENSOR_DELAY_GAME);
	}

	void release() {
		if (sensors != null) sensors.unregisterListener(this);
	}

	/** BACK goes to keyDown(4), consumed only when caught; ESCAPE goes to keyDown(131), always consumed. */
	boolean onKey(KeyEvent event) {
		int code = event.getKeyCode();
		int key = code == KeyEvent.KEYCODE_BACK ? Keys.BACK : code == KeyEvent.KEYCODE_ESCAPE ? Keys.ESCAPE : -1;
		// Keys other than BACK and ESCAPE stop here and never reach the processor, unlike libGDX's
		// Android input, which passes every key on.
		if (key < 0) return false;
		boolean consume = key == Keys.ESCAPE || catchBack;
		if (event.getAction() == KeyEvent.ACTION_DOWN && processor != null) processor.keyDown(key);
		return consume;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public InputProcessor getInputProcessor() {
		return processor;
	}

	@Override
	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	@Override
	public float getRoll() {
		return (float) Math.toDegrees(Math.atan2(accel[1], accel[2]));
	}

	@Override
	public float getPitch() {
		return (float) Math.toDegrees(Math.atan2(-accel[0], Math.sqrt(accel[1] * accel[1] + accel[2] * accel[2])));
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor == null || event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			System.arraycopy(event.values, 0, accel, 0, 3);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
