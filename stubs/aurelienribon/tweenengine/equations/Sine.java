// Stand-in for the Universal Tween Engine (early API): the sine easing curve.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Sine {
	public static final TweenEquation OUT = new TweenEquation() {
		@Override
		public float compute(float t) {
			return (float) Math.sin(t * Math.PI / 2);
		}
	};
}
