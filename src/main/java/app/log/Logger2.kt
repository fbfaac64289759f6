package app.log

import timber.log.Timber

/**
 * App log facade over Timber, used as Logger2.instance.info(...) from Kotlin and Logger2.INSTANCE.info(...) from Java.
 */
object Logger2 {
    @JvmField
    val instance: Logger2 = this

    fun info(message: String) {
        Timber.i(message)
    }

    /** Same as info, under the name some room helpers use. */
    fun log(message: String) {
        info(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(error: Throwable?, message: String) {
        Timber.e(error, message)
    }
}
