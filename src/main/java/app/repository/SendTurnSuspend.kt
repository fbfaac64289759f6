/*
 * Starts a chat turn. Under connectMutex it settles interrupted turns, then builds a user message
 * and an empty assistant placeholder for the current session. It stores both in memory and in the
 * local store and records the turn's tracking state. It then calls wsClient.isAudioAllowed, and a
 * false result fails the turn.
 */
package app.repository

import com.yimengai.bulu.R
import app.repository.MessageEntity
import kotlinx.coroutines.sync.withLock
import app.repository.ChatPrompt
import java.util.Date
import java.util.UUID

internal suspend fun ChatRepository.sendTurnSuspend(
    turn: InterruptedTurn?,
    prompt: ChatPrompt,
    rawText: String,
) {
    connectMutex.withLock {
        // Both the passed turn and any turn returned by takeInterruptedTurn(null) are settled
        // before the new turn begins.
        turn?.let { settleInterruptedTurn(it) }
        takeInterruptedTurn(null)?.let { settleInterruptedTurn(it) }
        val sessionId = fetchSessionId()
        // Without a session id, nothing is inserted and only an error event is emitted.
        if (sessionId == null) {
            errorEvents.tryEmit(appContext.getString(R.string.app_chat_error_not_ready))
            return
        }
        val now = System.currentTimeMillis()
        val timestamp = timestampFormat.format(Date(now))
        // One UUID links the pair. It is the user message's id and idempotency key, the pending
        // client message id, and the suffix of the assistant's id and key.
        val turnId = UUID.randomUUID().toString()
        val userMessage = MessageEntity(
            localId = turnId,
            sessionId = sessionId,
            sequenceNo = 0L,
            createdAtMs = now,
            role = "user",
            type = prompt.type,
            content = rawText,
            status = 0,
            idempotencyKey = turnId,
            createdAt = timestamp,
            updatedAtMs = now,
            unread = true,
            deleted = false,
        )
        // The placeholder's timestamps are one millisecond later, so with now = 1000 the user
        // message has 1000 and the assistant 1001.
        val assistantMessage = MessageEntity(
            localId = "local-bulu-" + turnId,
            sessionId = sessionId,
            sequenceNo = 0L,
            createdAtMs = now + 1L,
            role = "assistant",
            type = "text",
            content = "",
            status = 0,
            idempotencyKey = "assistant:" + turnId,
            createdAt = timestamp,
            updatedAtMs = now + 1L,
            unread = true,
            deleted = false,
        )
        insertMessages(userMessage, assistantMessage)
        runWithStorageGuard(
            operation = "persist outgoing turn",
        ) {
            localStore.insertIfAbsent(userMessage)
            localStore.insertIfAbsent(assistantMessage)
        }
        // The tracking fields are set together under stateLock: the pending turn points at the
        // placeholder, and activeMsgId is cleared.
        synchronized(stateLock) {
            pendingTurnId = assistantMessage.localId
            activeMsgId = null
            turnHasClientMsgId = true
            pendingClientMsgId = turnId
        }
        val started = wsClient.isAudioAllowed(
            voiceInputState.value,
            rawText,
            turnId,
            prompt.type,
        )
        // The messages inserted above remain when the turn fails here.
        if (!started) {
            failTurn(appContext.getString(R.string.app_chat_error_network_not_ready))
        }
    }
}
