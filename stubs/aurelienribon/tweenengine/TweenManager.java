// Stand-in for the Universal Tween Engine (early API): runs its tweens by the wall-clock time
// that passes between update() calls.
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

public class TweenManager {
	private final List<Tween> tweens = new ArrayList<Tween>();
	private long lastNanos = -1;

	public void add(Tween tween) {
		tweens.add(tween);
	}

	/** A tween added by a callback during this call runs from the next call on. */
	public void update() {
		long now = System.nanoTime();
		float deltaMillis = lastNanos < 0 ? 0 : (now - lastNanos) / 1e6f;
		lastNanos = now;
		for (Tween tween : new ArrayList<Tween>(tweens)) {
			if (tween.update(deltaMillis)) {
				tweens.remove(tween);
			}
		}
	}
}
