package app.playback

// Submits one complete PCM chunk, then marks the stream final if the chunk was accepted.
internal class LocalPlaybackStart(
    private val player: MiniMaxAudioPlayer,
    private val data: ByteArray,
    private val sampleRate: Int,
    private val streamId: String,
    private val generation: Long,
) {
    suspend fun run() {
        // The whole buffer goes as chunk 0 at offset 0.
        val acceptedSample = player.submitChunk(data, sampleRate, streamId, 0L, generation, null)
        // Only an accepted chunk is finalised, with the byte count equal to the full buffer.
        if (acceptedSample == AudioSubmitResult.ACCEPTED) {
            player.finishStream(
                requestId = streamId,
                seq = 0L,
                totalBytes = data.size.toLong(),
                format = "local",
                generation = generation,
            )
        }
    }
}
