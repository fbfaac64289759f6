package app.log

import timber.log.Timber

/**
 * App log facade over Timber, used as Logger.instance.info(...) from Java and Logger.info(...) from Kotlin.
 */
object Logger {
    @JvmField
    val instance: Logger = this

    fun info(message: String) {
        Timber.i(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(error: Throwable?, message: String) {
        Timber.e(error, message)
    }
}
