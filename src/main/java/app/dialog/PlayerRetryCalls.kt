package app.dialog

import app.shell.PlayerRetryCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * [PlayerRetry.t] for Java callers that hand over their own continuation: returns the boxed Result,
 * or the suspension marker.
 */
@Suppress("UNCHECKED_CAST")
fun retryPlayer(times: Int, obtain: Function0<Any?>?, onRetry: PlayerRetryCallback?, completion: Continuation<Any?>): Any? {
    val block: suspend () -> Any? = { PlayerRetry.t(times, obtain!! as () -> Result<Any?>, onRetry!!) }
    return block.startCoroutineUninterceptedOrReturn(completion)
}
