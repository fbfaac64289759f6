package common

import android.view.View
import kotlin.jvm.internal.Ref
import throttle.ClickThrottle

/**
 * Passes a click on to [delegate] only while [flag] is clear; the flag stays set until the
 * throttle's callback clears it, so repeated taps in that time do nothing.
 */
class ThrottledClickListener(
    val throttle: ClickThrottle,
    val flag: Ref.BooleanRef,
    val delegate: View.OnClickListener,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (flag.element) return
        flag.element = true
        delegate.onClick(view)
        throttle.schedule(view)
    }
}
