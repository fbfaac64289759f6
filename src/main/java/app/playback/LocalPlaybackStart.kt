package app.playback

// Submits one complete PCM chunk, then marks the stream final if the chunk was accepted.
internal class LocalPlaybackStart(
    private val player: MiniMaxAudioPlayer,
    private val data: ByteArray,
    private val sampleRate: Int,
    private val streamId: String,
    private val bufferSize: Int,
) {
    suspend fun run() {
        // The whole buffer goes as chunk 0 at offset 0.
        val acceptedSample = player.submitPcm(data, sampleRate, streamId, 0L, bufferSize, null)
        // Only an accepted chunk is finalised, with the byte count equal to the full buffer.
        if (acceptedSample == ActivitySettingsBinding.ACCEPTED) {
            player.submitFinal(
                activeStreamId = streamId,
                finalChunkIndex = 0L,
                finalByteCount = data.size.toLong(),
                finalAudioFormat = "local",
                finalAudioSampleRate = bufferSize,
            )
        }
    }
}
