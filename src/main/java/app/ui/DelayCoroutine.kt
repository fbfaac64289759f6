/*
 * Type 0 suspends for one second; other types throw NullPointerException.
 */
package app.ui

import kotlinx.coroutines.delay

class DelayCoroutine(val type: Int) {
    suspend fun run() {
        when (type) {
            0 -> delay(1000L)
            else -> throw NullPointerException()
        }
    }
}
