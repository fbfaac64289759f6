package gesture

import android.os.SystemClock

/**
 * Counts taps in a sliding 250 ms window. isBlocked() records a tap and returns true once more
 * than maxTaps taps fall inside the window, e.g. with maxTaps 1 the second tap of a double tap.
 * onAction is what the owner runs for such a double tap (called with the tapped hit areas).
 */
class TapGate(private val maxTaps: Int) {
    private val tapTimes = ArrayDeque<Long>()

    @JvmField
    var onAction: ((Any?) -> Any?)? = null

    /** The same callback as [onAction]. */
    var listener: ((Any?) -> Any?)?
        get() = onAction
        set(value) {
            onAction = value
        }

    @Synchronized
    fun isBlocked(): Boolean {
        val now = SystemClock.uptimeMillis()
        while (tapTimes.isNotEmpty() && now - tapTimes.first() >= 250L) {
            tapTimes.removeFirst()
        }
        tapTimes.addLast(now)
        return tapTimes.size > maxTaps
    }
}
