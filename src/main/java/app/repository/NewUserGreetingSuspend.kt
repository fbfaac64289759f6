/*
 * Plays the bundled greeting audio for a new user after syncing history and finding the greeting
 * message in the current local session. It returns true only when playback started, and false
 * after any failed check.
 */
package app.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import logging.Logger2

internal suspend fun ChatRepository.newUserGreetingSuspend(): Boolean {
    if (!loadHistory()) {
        Logger2.w("[ChatRepo] new-user greeting: history sync failed")
        return false
    }
    var played = false
    // All checks and playback run under cacheMutex. audioReplayPending marks playback in progress,
    // so an overlapping replay returns without playing.
    cacheMutex.withLock {
        if (audioReplayPending) {
            return@withLock
        }
        val sessionId = localSessionId.value
        // A session id of zero or below means no local session is available.
        if (sessionId <= 0L) {
            Logger2.w("[ChatRepo] new-user greeting: current session unavailable")
            return@withLock
        }
        val message = localStore.findByIdempotencyKey(sessionId, "adoption:greeting:v1")
        if (message == null) {
            Logger2.w("[ChatRepo] new-user greeting: message missing in session=$sessionId")
            return@withLock
        }
        val audio = loadAdoptionGreeting()
        if (audio == null) {
            Logger2.w("[ChatRepo] new-user greeting: bundled TTS missing")
            return@withLock
        }
        // The finally block resets the flag, so a cancelled delay or a throwing playBytes cannot
        // leave it set.
        audioReplayPending = true
        try {
            delay(350)
            played = audioPlayer.playBytes(audio.pcm, audio.sampleRate, message.content)
            if (!played) {
                Logger2.w("[ChatRepo] new-user greeting: audio playback did not start")
                return@withLock
            }
            Logger2.i("[ChatRepo] new-user greeting played session=$sessionId message=${message.localId}")
        } finally {
            audioReplayPending = false
        }
    }
    return played
}
