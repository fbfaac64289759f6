/*
 * Suspends until the wrapped Deferred completes and returns its result.
 */
package app.room

import kotlinx.coroutines.Deferred as o_2

private class SuspendWaitContinuation(private val source: o_2<Any?>) {
    suspend fun awaitSession(): Any? {
        return source.await()
    }
}
