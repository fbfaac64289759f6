package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs [block] with a hand-written Java continuation frame as its completion, as the frames'
 * re-entry calls expect: returns the block's value, or the suspension marker.
 */
fun runFrame(frame: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(frame)

/** The re-entry call of a Java frame whose function the Kotlin code does not have. */
fun noFrameTarget(name: String): Nothing =
    throw UnsupportedOperationException("$name has no Kotlin function to re-enter")
