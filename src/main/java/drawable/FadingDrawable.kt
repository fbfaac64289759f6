package drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Shows fadeTarget fading in: an animator (AnimatorUpdateDispatcher kind 3) sets the target's
 * alpha and records the reached fraction in fadeFraction.
 */
class FadingDrawable(@JvmField val fadeTarget: Drawable) : DrawableWrapper(fadeTarget) {
    @JvmField var fadeFraction: Float = 0f
}
