package throttle

import android.view.View

/**
 * Time gate of a throttled click: after a click, [callback] runs once [intervalSeconds] have
 * passed (it re-opens the gate).
 */
class ClickThrottle(val intervalSeconds: Int) {
    var callback: Runnable? = null

    fun schedule(view: View) {
        val reset = callback ?: return
        view.postDelayed(reset, intervalSeconds * 1000L)
    }
}
