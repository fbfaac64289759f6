/*
 * Each tick turns the head movement since the last tick into elapsed milliseconds and picks the
 * pending chunk that spans the head position, pruning stale chunks from the front of
 * player.pendingChunks under its lock. If that chunk belongs to the current request generation,
 * its volume drives an attack/release-smoothed loudness, shaped by the envelope from
 * progressHolder at the elapsed time. The result is published to levelState as a PlaybackState.
 * The loop ends once the session is no longer the active request.
 */
package app.playback

import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.delay

// Reads the AudioTrack playback head every 33ms while the request is active and drives the level holder
// from the chunk that is currently being rendered.
internal class PlaybackPositionSync(
    private val session: PlaybackSession,
    private val player: MiniMaxAudioPlayer,
) {
    suspend fun run() {
            // Stands in for the head delta when the head did not advance; at 48000 bytes per
            // second this is 48000*33/1000 = 1584.
            val fallbackBytes = (session.bytesPerSecond * 33L / 1000L).coerceAtLeast(1L)
            var previousHead = 0L
            while (player.isActiveRequest(session)) {
                delay(33L)
                val activeTrack = session.track ?: continue
                // The head is read as an unsigned 32-bit value; if the read throws, the previous
                // head is reused, so the delta falls back to fallbackBytes.
                val headFrames = runCatching { activeTrack.playbackHeadPosition.toLong().and(0xFFFFFFFFL) }.getOrDefault(previousHead)
                val headDelta = (headFrames - previousHead).takeIf { it > 0L } ?: fallbackBytes
                previousHead = headFrames
                val renderPosition = headFrames
                val latencyBytes = session.bytesPerSecond
                val renderChunk = synchronized(player.pendingChunks) {
                    // Drop chunks that ended more than the latency window ago
                    while (player.pendingChunks.isNotEmpty()) {
                        val first = player.pendingChunks.peekFirst() ?: break
                        // The queue is pruned from the front only, so chunks are expected in
                        // ascending order.
                        if (first.offset + latencyBytes >= renderPosition) break
                        player.pendingChunks.removeFirst()
                    }
                    var fallback: PendingChunk? = null
                    for (chunk in player.pendingChunks) {
                        val end = chunk.offset
                        val start = chunk.start
                        // offset acts as the chunk's end and start as its beginning; the chunk
                        // that spans the position wins over any finished one.
                        if (renderPosition < end && start <= renderPosition) return@synchronized chunk
                        if (end <= renderPosition) fallback = chunk
                        if (start > renderPosition) break
                    }
                    // Accept the last finished chunk only if it ended within a quarter of the latency window
                    fallback?.takeIf { renderPosition - it.offset <= latencyBytes / 4L }
                }
                // Chunks from a superseded request generation update nothing.
                if (renderChunk != null && renderChunk.generation == player.requestGate.generation) {
                    // At 48000 bytes per second, a delta of 1584 gives 33ms.
                    val deltaMs = (headDelta.toFloat() * 1000f / session.bytesPerSecond).coerceAtLeast(0f)
                    synchronized(player.progressHolder) {
                        val p = player.progressHolder
                        val rms = renderChunk.volume
                        // rms 0.006 maps to 0 and 0.105 to 1; rms 0.03 gives 0.242, and its square
                        // root is about 0.49.
                        val normalized = if (rms <= 0.006f) 0f else ((rms - 0.006f) / 0.099f).coerceIn(0f, 1f)
                        val loudness = sqrt(normalized)
                        val attack = loudness >= p.smoothed
                        // Rising loudness is followed almost at once (92% new), while falling
                        // loudness keeps 72% of the old value.
                        val peakFollow = p.smoothed * if (attack) 0.08f else 0.72f
                        p.smoothed = (peakFollow + loudness * if (attack) 0.92f else 0.27999997f).coerceIn(0f, 1f)
                        val envelope = p.envelopeAt(p.elapsed)
                        val duration = envelope.width
                        val progress = if (duration <= 0f) 1f else ((p.elapsed - envelope.center) / duration).coerceIn(0f, 1f)
                        val target = if (p.smoothed < 0.016f || envelope.amount <= 0f) {
                            0f
                        } else {
                            // The sine is 0 at both ends of the envelope and 1 at its middle,
                            // which lifts the level mid-envelope.
                            val hem = max(sin(progress.coerceIn(0f, 1f) * PI).toFloat(), 0f)
                            val weighted = p.smoothed * envelope.amount
                            (weighted * (0.78f + hem * 0.36f) * 1.32f + 0.12f * envelope.amount * p.smoothed.coerceAtLeast(0.36f))
                                .coerceIn(0f, 1f)
                        }
                        val center = envelope.target
                        // Gain rises quickly (92% of the target) but decays more slowly (52%).
                        p.gain = (target * (if (target >= p.gain) 0.92f else 0.52f) + p.gain * (if (target >= p.gain) 0.08f else 0.48f)).coerceIn(0f, 1f)
                        p.bias = (p.bias * 0.34f + center * 0.65999997f).coerceIn(-1f, 1f)
                        p.elapsed += deltaMs
                        p.levelState.value = PlaybackState(
                            active = true,
                            level = p.gain,
                            position = if (p.gain < 0.02f) 0f else p.bias,
                            updatedAt = System.currentTimeMillis(),
                        )
                    }
                }
            }
    }
}
