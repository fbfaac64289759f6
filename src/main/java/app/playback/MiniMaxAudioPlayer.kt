package app.playback

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * Plays streamed TTS audio (16-bit mono PCM chunks from the chat socket) through an AudioTrack, one
 * request (stream) at a time, and publishes the speech level that drives the pet's mouth and body
 * in [progressFlow]. The level follows the chunk the AudioTrack is rendering and the syllables of
 * the reply text given by [updateText] and [appendText].
 *
 * Positions are counted in frames (one 16-bit sample), so a session's rate is frames per second.
 */
class MiniMaxAudioPlayer {
    internal val lock = Any()
    internal var currentSession: PlaybackSession? = null
    internal val pendingChunks = java.util.ArrayDeque<PendingChunk>()
    val requestGate = RequestGate()
    internal val progressHolder = ProgressHolder()
    @JvmField
    val progressFlow: ReadonlyProgressFlow<PlaybackState> = ReadonlyProgressFlow(progressHolder.levelState.asStateFlow())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var localRequests = 0L

    /** Replaces the reply text; markAsCompleted says no more text follows. */
    fun updateText(text: String, markAsCompleted: Boolean) {
        synchronized(progressHolder) {
            progressHolder.setText(text, markAsCompleted)
        }
    }

    /** Adds streamed reply text after the text given so far. */
    fun appendText(text: String) {
        synchronized(progressHolder) {
            progressHolder.setText(progressHolder.text + text, false)
        }
    }

    /** Plays one complete PCM buffer (a bundled recording) with its text, replacing any playback. */
    fun playLocalPcm(pcm: ByteArray, sampleRate: Int, content: String) {
        hardReset()
        updateText(content, true)
        val generation = requestGate.generation
        val streamId = synchronized(lock) { "local-" + (++localRequests) }
        scope.launch { LocalPlaybackStart(this@MiniMaxAudioPlayer, pcm, sampleRate, streamId, generation).run() }
    }

    /**
     * Like [playLocalPcm], but waits until the buffer was handed over: true when the chunk and the
     * end of its stream were accepted, false when the player refused them.
     */
    suspend fun playBytes(pcm: ByteArray, sampleRate: Int, content: String): Boolean {
        hardReset()
        updateText(content, true)
        val generation = requestGate.generation
        val streamId = synchronized(lock) { "local-" + (++localRequests) }
        if (submitChunk(pcm, sampleRate, streamId, 0L, generation, null) != AudioSubmitResult.ACCEPTED) return false
        return finishStream(streamId, 0L, pcm.size.toLong(), "local", generation) == AudioSubmitResult.ACCEPTED
    }

    /** When (System.currentTimeMillis) the current stream's audio started; 0 before any. */
    val playingSinceMillis: Long get() = synchronized(lock) { currentSession?.startedAtMillis ?: 0L }

    /** Stops any playback and starts a new generation, so chunks of older streams come back STALE. */
    fun hardReset() {
        val session = synchronized(lock) {
            requestGate.generation++
            currentSession
        }
        if (session != null) cancelRequest(session, "hard-reset")
    }

    /** Drops the stream [requestId] of [generation] if it is playing. */
    fun rejectStream(requestId: String, generation: Long, reason: String) {
        val session = synchronized(lock) {
            currentSession?.takeIf { generation == requestGate.generation && it.requestId == requestId }
        } ?: return
        Logger2.warn("[MiniMaxAudioPlayer] reject request=$requestId reason=$reason")
        cancelRequest(session, reason)
    }

    /**
     * Queues one PCM chunk of stream [requestId]. A chunk of another stream replaces the playing one;
     * a chunk with a different sample rate than its stream is refused.
     */
    suspend fun submitChunk(pcm: ByteArray, sampleRate: Int, requestId: String, seq: Long, generation: Long, format: String?): AudioSubmitResult {
        if (sampleRate <= 0) return AudioSubmitResult.REJECTED
        var replaced: PlaybackSession? = null
        val (session, chunkGeneration, start) = synchronized(lock) {
            if (generation != requestGate.generation) return AudioSubmitResult.STALE
            var session = currentSession
            if (session == null || session.requestId != requestId) {
                replaced = session
                session = PlaybackSession(requestId, sampleRate)
                currentSession = session
                pendingChunks.clear()
            }
            if (session.sampleRate != sampleRate || session.markerInstalled) return AudioSubmitResult.REJECTED
            session.generation++
            Triple(session, session.generation, session.targetHead)
        }
        replaced?.let { cancelRequest(it, "replaced") }
        if (session.track == null) startSession(session)
        val frames = pcm.size / 2L
        synchronized(pendingChunks) {
            pendingChunks.addLast(PendingChunk(start, start + frames, generation, rmsOf(pcm)))
        }
        synchronized(lock) {
            session.targetHead = start + frames
            session.physicalDeadline = session.startedAt + session.targetHead * 1000L / sampleRate
        }
        val written = withContext(Dispatchers.IO) {
            runCatching { session.track?.write(pcm, 0, pcm.size) ?: -1 }.getOrDefault(-1)
        }
        if (written < 0 && isActiveRequest(session)) {
            Logger2.warn("[MiniMaxAudioPlayer] write failed request=$requestId seq=$seq format=$format result=$written")
            cancelRequest(session, "write-failed")
            return AudioSubmitResult.REJECTED
        }
        // A stream without an end marker is closed after a pause in its chunks.
        scope.launch { IdleTimeout(this@MiniMaxAudioPlayer, session, chunkGeneration).run() }
        return AudioSubmitResult.ACCEPTED
    }

    /** Marks the end of stream [requestId]; playback ends once the track has played every frame. */
    suspend fun finishStream(requestId: String, seq: Long, totalBytes: Long, format: String?, generation: Long): AudioSubmitResult {
        val session = synchronized(lock) {
            if (generation != requestGate.generation) return AudioSubmitResult.STALE
            currentSession?.takeIf { it.requestId == requestId }
        } ?: return AudioSubmitResult.REJECTED
        Logger2.info("[MiniMaxAudioPlayer] final request=$requestId seq=$seq bytes=$totalBytes format=$format")
        mark(session, "$requestId-final")
        return AudioSubmitResult.ACCEPTED
    }

    /** Installs the end marker of [session] once and starts watching its tail. */
    fun mark(session: PlaybackSession, reason: String) {
        val install = synchronized(lock) {
            if (currentSession !== session || session.markerInstalled) return@synchronized false
            session.markerInstalled = true
            true
        }
        if (install) startTail(session, reason)
    }

    internal fun startTail(session: PlaybackSession, reason: String) {
        scope.launch { TailMonitor(this@MiniMaxAudioPlayer, session, reason).run() }
    }

    internal fun isActiveRequest(session: PlaybackSession): Boolean = synchronized(lock) { currentSession === session }

    /** Stops and releases the track of [session] and, if it is the current one, clears the level. */
    internal fun cancelRequest(session: PlaybackSession, reason: String) {
        val wasCurrent = synchronized(lock) {
            val current = currentSession === session
            if (current) currentSession = null
            current
        }
        val track = session.track
        session.track = null
        if (track != null) {
            runCatching {
                track.pause()
                track.flush()
                track.stop()
            }
            track.release()
        }
        if (wasCurrent) {
            synchronized(pendingChunks) { pendingChunks.clear() }
            synchronized(progressHolder) {
                progressHolder.reset()
            }
        }
        Logger2.info("[MiniMaxAudioPlayer] end request=${session.requestId} reason=$reason")
    }

    private fun startSession(session: PlaybackSession) {
        val minBuffer = AudioTrack.getMinBufferSize(session.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(session.sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .build(),
            )
            .setBufferSizeInBytes(maxOf(minBuffer, session.sampleRate / 5 * 2))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        track.play()
        synchronized(lock) {
            session.track = track
            session.startedAt = SystemClock.elapsedRealtime()
            session.startedAtMillis = System.currentTimeMillis()
        }
        synchronized(progressHolder) {
            progressHolder.elapsed = 0f
        }
        scope.launch { PlaybackPositionSync(session, this@MiniMaxAudioPlayer).run() }
    }

    private fun rmsOf(pcm: ByteArray): Float {
        var sum = 0.0
        val samples = pcm.size / 2
        if (samples == 0) return 0f
        for (i in 0 until samples) {
            val value = ((pcm[2 * i].toInt() and 0xFF) or (pcm[2 * i + 1].toInt() shl 8)).toShort() / 32768.0
            sum += value * value
        }
        return sqrt(sum / samples).toFloat()
    }

    /** Current player generation; hardReset moves it on. */
    class RequestGate {
        @Volatile
        var generation: Long = 0L
    }
}

/**
 * One stream being played. generation counts its accepted chunks; targetHead is the number of
 * frames written and physicalDeadline the elapsedRealtime at which they should have played.
 */
class PlaybackSession(
    val requestId: String,
    val sampleRate: Int,
) {
    var generation: Long = 0L
    var markerInstalled: Boolean = false

    @Volatile
    var track: AudioTrack? = null
    val bytesPerSecond: Long = sampleRate.toLong()
    var startedAt: Long = 0L
    var startedAtMillis: Long = 0L
    var physicalDeadline: Long = 0L
    var targetHead: Long = 0L
}

/** Frames start until offset (exclusive) of one chunk, its player generation and its RMS 0..1. */
class PendingChunk(
    val start: Long,
    val offset: Long,
    val generation: Long,
    val volume: Float,
)

/** One syllable of the reply text: from center for width ms, how open (amount) and where (target). */
class Envelope(
    val center: Float,
    val width: Float,
    val amount: Float,
    val target: Float,
)

/** The level smoothing state PlaybackPositionSync updates on each tick, and the text's syllables. */
class ProgressHolder {
    var smoothed: Float = 0f
    var gain: Float = 0f
    var bias: Float = 0f
    var elapsed: Float = 0f
    var text: String = ""
    private var textCompleted: Boolean = false
    private var envelopes: List<Envelope> = emptyList()
    val levelState = MutableStateFlow(PlaybackState(false, 0f, 0f, 0L))

    fun setText(value: String, completed: Boolean) {
        text = value
        textCompleted = completed
        var start = 0f
        envelopes = value.map { ch ->
            // Letters and CJK characters are spoken syllables; spaces and punctuation are pauses.
            val spoken = Character.isLetterOrDigit(ch)
            val width = if (spoken) SYLLABLE_MS else PAUSE_MS
            Envelope(start, width, if (spoken) 1f else 0f, (ch.code % 3 - 1) * 0.5f).also { start += width }
        }
    }

    /**
     * The syllable at [elapsed] ms. While the text may still grow, or past its end, the syllables
     * repeat so speech keeps moving with the audio; a completed text ends in silence.
     */
    fun envelopeAt(elapsed: Float): Envelope {
        val list = envelopes
        if (list.isEmpty()) return Envelope(0f, SYLLABLE_MS, 1f, 0f)
        val last = list.last()
        val total = last.center + last.width
        if (textCompleted && elapsed >= total) return Envelope(total, SYLLABLE_MS, 0f, 0f)
        val cycles = (elapsed / total).toInt()
        val position = elapsed - cycles * total
        val envelope = list.firstOrNull { position < it.center + it.width } ?: last
        return Envelope(envelope.center + cycles * total, envelope.width, envelope.amount, envelope.target)
    }

    fun reset() {
        smoothed = 0f
        gain = 0f
        bias = 0f
        elapsed = 0f
        levelState.value = PlaybackState(false, 0f, 0f, System.currentTimeMillis())
    }

    private companion object {
        const val SYLLABLE_MS = 180f
        const val PAUSE_MS = 120f
    }
}
