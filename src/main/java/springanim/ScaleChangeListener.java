package springanim;

import android.animation.ValueAnimator;

/**
 * Hears changes of the system animator duration scale (API 33).
 */
public interface ScaleChangeListener extends ValueAnimator.DurationScaleChangeListener {
}
