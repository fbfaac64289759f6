package app.playback

/**
 * Speech level of the TTS audio being played: whether playback drives it (active), the loudness
 * 0..1 (level), a -1..1 position (bias) and when it was computed. Live2dModel.dragSource reads it
 * each frame to move the model with the voice.
 */
data class PlaybackState(
    val active: Boolean,
    val level: Float,
    val position: Float,
    val updatedAt: Long,
) : PlaybackProgress
