/*
 * Copies an animator's current value onto both the horizontal and vertical scale of a view on each
 * update, so the view scales evenly; both type branches behave the same.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorListener(
    val view: View,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The animated value must be a Float, so an animator of any other value type
                // throws ClassCastException here.
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            else -> {
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
        }
    }
}
