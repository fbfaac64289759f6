package app.playback

import kotlinx.coroutines.delay

// After 600ms, if the session is still the current, not-yet-marked one of the same generation,
// marks it and stops it with the "legacy-idle" reason; failures of the stop are ignored.
internal class IdleTimeout(
    private val player: MiniMaxAudioPlayer,
    private val session: PlaybackSession,
    private val generation: Long,
) {
    suspend fun run() {
            delay(600L)
            // The check and the mark happen under one lock, so concurrent timers stop a session at
            // most once.
            val shouldInstall = synchronized(player.lock) {
                if (player.currentSession !== session || session.markerInstalled || session.generation != generation) {
                    return@synchronized false
                }
                session.markerInstalled = true
                true
            }
            if (shouldInstall) {
                // Stop runs outside the lock.
                runCatching { player.startTail(session, "legacy-idle") }
            }
    }
}
