package app.shell

import app.log.Logger2

/**
 * Kind 0: called by PlayerRetry before obtaining the home Unity player again after a failed
 * attempt; it logs the attempt and the failure. The first argument is kept for the call site's
 * shape only.
 */
class PlayerRetryCallback(
    @Suppress("UNUSED_PARAMETER") first: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (Int, Throwable) -> Unit {
    override suspend fun invoke(attempt: Int, error: Throwable) {
        check(kind == 0)
        Logger2.instance.warn("[MainShellActivity] Unity player attempt $attempt failed, retrying: $error")
    }
}
