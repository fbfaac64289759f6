package ui.display;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of a button: it shrinks to the given scale while pressed and springs back when
 * released or cancelled. The touch is not consumed, so clicks still work.
 */
public final class PressFeedback {
    private PressFeedback() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void apply(View view, float pressedScale) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(80L).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1.0F).scaleY(1.0F).setDuration(120L).start();
            }
            return false;
        });
    }
}
