package app.room

import da.o_2

private class SuspendWaitContinuation(private val source: o_2) {
    suspend fun awaitSession(): Any? {
        // The result of source.o() is returned unchanged, including null.
        return source.o()
    }
}
