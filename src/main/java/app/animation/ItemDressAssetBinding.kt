package app.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * An item's progress animation (AnimatorUpdateDispatcher kind 0): on each frame the animator's
 * fraction, eased by interpolator, becomes progress.fraction.
 */
class ItemDressAssetBinding(
    @JvmField val animator: ValueAnimator,
    @JvmField val interpolator: TimeInterpolator,
) {
    /** The eased fraction the item draws with, 0 to 1. */
    class Progress {
        @JvmField var fraction: Float = 0f
    }

    @JvmField val progress = Progress()
}
