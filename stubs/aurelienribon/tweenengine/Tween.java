// Stand-in for the Universal Tween Engine (early API): eases a target's values, or calls back
// after a delay. Times are in milliseconds.
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

public class Tween {
	private static final TweenEquation LINEAR = new TweenEquation() {
		@Override
		public float compute(float t) {
			return t;
		}
	};

	private final TweenAccessor<Object> target;
	private final int tweenType;
	private final float duration;
	private float delay;
	private float elapsed;
	private float[] startValues;
	private float[] targetValues = new float[0];
	private int count;
	private TweenEquation equation = LINEAR;
	private final List<TweenCallback> completeCallbacks = new ArrayList<TweenCallback>();

	@SuppressWarnings("unchecked")
	private Tween(TweenAccessor<?> target, int tweenType, float duration) {
		this.target = (TweenAccessor<Object>) target;
		this.tweenType = tweenType;
		this.duration = duration;
	}

	/** The target is its own accessor, as TweenableActor is. */
	public static Tween to(TweenAccessor<?> target, int tweenType, int durationMillis) {
		return new Tween(target, tweenType, durationMillis);
	}

	/** Calls the callback once, when the delay has passed. */
	public static Tween call(TweenCallback callback) {
		return new Tween(null, 0, 0).addCompleteCallback(callback);
	}

	public Tween target(float... values) {
		targetValues = values;
		return this;
	}

	public Tween ease(TweenEquation equation) {
		this.equation = equation;
		return this;
	}

	public Tween delay(int millis) {
		delay += millis;
		return this;
	}

	public Tween addCompleteCallback(TweenCallback callback) {
		completeCallbacks.add(callback);
		return this;
	}

	/** Advances by deltaMillis; true once the tween has completed and told its callbacks. */
	boolean update(float deltaMillis) {
		elapsed += deltaMillis;
		if (elapsed < delay) {
			return false;
		}
		float t = duration <= 0 ? 1 : Math.min(1, (elapsed - delay) / duration);
		if (target != null) {
			if (startValues == null) {
				startValues = new float[Math.max(targetValues.length, 4)];
				count = Math.min(targetValues.length, target.getValues(target, tweenType, startValues));
			}
			float[] values = new float[count];
			float eased = equation.compute(t);
			for (int i = 0; i < count; i++) {
				values[i] = t >= 1 ? targetValues[i] : startValues[i] + (targetValues[i] - startValues[i]) * eased;
			}
			target.setValues(target, tweenType, values);
		}
		if (t < 1) {
			return false;
		}
		for (TweenCallback callback : completeCallbacks) {
			callback.tweenEventOccured(TweenCallback.Types.COMPLETE, this);
		}
		return true;
	}
}
