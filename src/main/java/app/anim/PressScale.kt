package app.anim

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback of the app's buttons (R8 merged it as `d_2.c(view, scale)`): the view shrinks
 * to the given scale while pressed and grows back to 1 when released. The touch listener returns
 * false, so the view's click listener still runs.
 */
object PressScale {
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun c(view: View, pressedScale: Float) {
        view.setOnTouchListener { touched, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> animateScale(touched, pressedScale)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateScale(touched, 1f)
            }
            false
        }
    }

    private fun animateScale(view: View, target: Float) {
        ValueAnimator.ofFloat(view.scaleX, target).apply {
            duration = 100L
            addUpdateListener(ScaleAnimatorListener(view, 0))
            start()
        }
    }
}
