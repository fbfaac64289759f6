/*
 * Hands each call straight to Timber; error and the two-argument log both write an error line, and
 * the one-argument log writes an info line.
 */
package logging

import timber.log.Timber

/**
 * App log facade over Timber, used as Logger.channel.info(...) from Java.
 */
object Logger {
    /**
     * channel, tree and log all hold this one object, so Java reaches it as a static field.
     */
    @JvmField
    val channel: Logger = this

    @JvmField
    val tree: Logger = this

    @JvmField
    val log: Logger = this

    fun debug(message: String) {
        Timber.d(message)
    }

    fun info(message: String) {
        Timber.i(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(error: Throwable?, message: String) {
        Timber.e(error, message)
    }

    fun log(error: Throwable?, message: String) {
        Timber.e(error, message)
    }

    fun log(message: String) {
        Timber.i(message)
    }
}
