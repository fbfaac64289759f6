package app.playback

import android.os.SystemClock
import logging.Logger2
import a2.Strings
import kotlinx.coroutines.delay

// Polls the playback head every 50ms and ends the request with [reason] once the head has reached
// the target head and still has after an 80ms settle. Ends it with a "-clock" reason once the physical
// deadline has passed by 100ms, and with "tail-timeout" 10s after the initial physical deadline.
internal class TailMonitor(
    private val player: MiniMaxAudioPlayer,
    private val session: PlaybackSession,
    private val reason: String,
) {
    suspend fun run() {
            // The overall limit is fixed from the deadline seen at start.
            val deadline = synchronized(player.lock) { session.physicalDeadline } + 10_000L
            while (SystemClock.elapsedRealtime() < deadline) {
                delay(50)
                if (!player.isActiveRequest(session)) return
                val target = synchronized(player.lock) { session.targetHead }
                val t = session.track ?: return
                // A failed read counts as head 0, so it never looks finished.
                val head = runCatching { t.playbackHeadPosition.toLong().and(0xFFFFFFFFL) }.getOrDefault(0L)
                // A target of 0 is treated as unset.
                if (target > 0 && head >= target) {
                    // After settling, both head and target are read again, since the target may
                    // have grown meanwhile.
                    delay(80)
                    if (!player.isActiveRequest(session)) return
                    val finalTrack = session.track ?: return
                    val finalHead = runCatching { finalTrack.playbackHeadPosition.toLong().and(0xFFFFFFFFL) }.getOrDefault(0L)
                    val finalTarget = synchronized(player.lock) { session.targetHead }
                    if (finalHead >= finalTarget) {
                        player.cancelRequest(session, reason)
                        return
                    }
                }
                val physicalDeadline = synchronized(player.lock) { session.physicalDeadline }
                // A non-positive deadline disables the clock check; otherwise 100ms of slack is
                // allowed past it.
                if (physicalDeadline <= 0 || SystemClock.elapsedRealtime() < physicalDeadline + 100) continue
                player.cancelRequest(session, reason + "-clock")
                return
            }
            Logger2.info(Strings.format("[MiniMaxAudioPlayer] playback tail timeout request=", session.requestId))
            player.cancelRequest(session, "tail-timeout")
    }
}
