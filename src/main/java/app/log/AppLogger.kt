package app.log

import timber.log.Timber

/**
 * Logger facade over Timber, used as AppLogger.tree.error(...) / .info(...).
 */
object AppLogger {
    val tree: AppLogger get() = this

    fun error(error: Throwable, message: String) {
        Timber.e(error, message)
    }

    fun info(message: String) {
        Timber.i(message)
    }
}
