package app.realtime

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * The audio chunks of one TTS stream (keyed by client msg id and msg id) of one player
 * generation, queued in [channel] for the coroutine [job] that plays them in order.
 */
class AudioStreamSession(
    val key: String,
    val generation: Long,
) {
    val channel = Channel<ChatStreamEvent.AudioDelta>(Channel.UNLIMITED)
    var job: Job? = null
}
