package logging

import timber.log.Timber

/**
 * Log facade of the DataStore session store: warnings and errors (an error carries its throwable).
 */
object PreferenceLogger {
    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(error: Throwable, message: String) {
        Timber.e(error, message)
    }
}
