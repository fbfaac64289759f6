package app.playback

import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** A spoken reply: its audio drives the pet's speech level while it plays and the level ends with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplyPlaybackTest {
    private fun tone(sampleRate: Int, millis: Int): ByteArray {
        val samples = sampleRate * millis / 1000
        val pcm = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val v = (sin(2 * PI * 220 * i / sampleRate) * 16000).toInt()
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
        return pcm
    }

    @Test
    fun speechLevelFollowsThePlayedAudioUntilItsEnd() = runBlocking {
        val player = MiniMaxAudioPlayer()
        player.playLocalPcm(tone(16000, 500), 16000, "你好呀")
        val speaking = withTimeout(5_000) { player.progressFlow.first { it.active && it.level > 0f } }
        assertTrue(speaking.level <= 1f)

        // Once the audio's playing time has passed, the stream ends and the level is cleared.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        withTimeout(5_000) { player.progressFlow.first { !it.active } }
        Unit
    }
}
