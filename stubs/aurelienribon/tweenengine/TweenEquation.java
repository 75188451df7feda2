// Stand-in for the Universal Tween Engine (early API): an easing curve from 0..1 to 0..1.
package aurelienribon.tweenengine;

public interface TweenEquation {
	float compute(float t);
}
