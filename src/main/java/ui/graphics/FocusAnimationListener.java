package ui.graphics;

import android.animation.ValueAnimator;

import com.ixtabex.carpet.ui.view.FocusButton;

/**
 * Drives FocusButton's pulse: over one cycle the ring grows from the centre circle to maxRadius
 * while its colour fades from the given alpha to transparent.
 */
public final class FocusAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FocusButton button;
    public final int alpha;

    public FocusAnimationListener(FocusButton button, int alpha) {
        this.button = button;
        this.alpha = alpha;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        FocusButton focusButton = this.button;
        focusButton.pulseRadius = focusButton.centerRadius + (focusButton.maxRadius - focusButton.centerRadius) * fraction;
        focusButton.pulsePaint.setAlpha((int) (this.alpha * (1.0f - fraction)));
        focusButton.invalidate();
    }
}
