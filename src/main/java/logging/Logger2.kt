package logging

import timber.log.Timber

/**
 * App log facade over Timber: info, warn and error lines (an error may carry its throwable).
 */
object Logger2 {
    /** The [Logger] channel under the names Java and Kotlin callers use. */
    @JvmField
    val instance: Logger = Logger

    @JvmField
    val logger: Logger = Logger

    @JvmField
    val DEFAULT: Logger = Logger

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun warn(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun error(message: String, error: Throwable? = null) {
        Timber.e(error, message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun logException(error: Throwable, message: String) {
        Timber.e(error, message)
    }

    @JvmStatic
    fun error(error: Throwable?, message: String) {
        Timber.e(error, message)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun i(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun w(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun e(message: String) {
        Timber.e(message)
    }
}
