package app.dialog

/** Receives the ticks of a [CountdownTicker] on the Main thread. */
interface CountdownOwner {
    /** [remainingMillis] is zero or negative on the last tick. */
    fun onCountdownTick(remainingMillis: Long)
}
