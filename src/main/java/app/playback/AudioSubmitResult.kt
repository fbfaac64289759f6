package app.playback

/**
 * Outcome of handing a chunk or the end of a stream to MiniMaxAudioPlayer: queued for playback,
 * dropped because it belongs to an older player generation, or refused (the stream is dropped).
 */
enum class AudioSubmitResult {
    ACCEPTED,
    STALE,
    REJECTED,
}
