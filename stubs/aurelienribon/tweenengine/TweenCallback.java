// Stand-in for the Universal Tween Engine (early API): told when a tween completes.
package aurelienribon.tweenengine;

public interface TweenCallback {
	enum Types {
		COMPLETE
	}

	void tweenEventOccured(Types type, Tween tween);
}
