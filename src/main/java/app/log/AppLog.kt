package app.log

import timber.log.Timber

/**
 * App log facade over Timber, used as AppLog.INSTANCE.info(...) from Java.
 */
object AppLog {
    fun info(message: String) {
        Timber.i(message)
    }
}
