package app.repository

import app.chat.ChatMessageDao
import app.chat.ChatMessageEntity
import app.realtime.ChatClient
import kotlinx.coroutines.sync.Mutex

/** What an outgoing turn is: its input modality ("text", "voice"). */
class ChatPrompt(val type: String)

/**
 * A chat message row as the turn code builds it; stored as a [ChatMessageEntity] (localId is the
 * row id, idempotencyKey the client message id, status 0 a pending row).
 */
class MessageEntity(
    val localId: String,
    val sessionId: Long,
    val sequenceNo: Long,
    val createdAtMs: Long,
    val role: String,
    val type: String,
    val content: String,
    val status: Int,
    val idempotencyKey: String,
    val createdAt: String,
    val updatedAtMs: Long,
    val unread: Boolean,
    val deleted: Boolean,
) {
    fun toEntity(): ChatMessageEntity = ChatMessageEntity(
        localId, sessionId, sequenceNo, createdAtMs, role, type, content, 0, idempotencyKey, createdAt,
        createdAtMs, status == 0, false
    )
}

/** The row id (localId of the turn code). */
val ChatMessageEntity.localId: String get() = id

/** Puts the messages into the shown list. */
internal fun ChatRepository.insertMessages(vararg messages: MessageEntity) {
    putMessages(*messages.map { it.toEntity() }.toTypedArray())
}

/** Runs [block] against the local cache; a storage failure is handled (see withLocalCache). */
internal suspend fun ChatRepository.runWithStorageGuard(operation: String, block: suspend () -> Unit): Boolean =
    withLocalCache(operation, block)

/** Stores the row unless one with its id exists. */
suspend fun ChatMessageDao.insertIfAbsent(message: MessageEntity) {
    if (getById(message.localId) == null) upsert(message.toEntity())
}

/** The session's row with the client message (idempotency) key. */
suspend fun ChatMessageDao.findByIdempotencyKey(sessionId: Long, key: String): ChatMessageEntity? =
    findByClientMsgId(sessionId, key)

/** Takes the pending turn (only the one with [expectedId] when given). */
internal fun ChatRepository.takeInterruptedTurn(expectedId: String?): InterruptedTurn? = takeTurn(expectedId)

/** The current server session id, null when the server is unreachable. */
internal suspend fun ChatRepository.fetchSessionId(): Long? = ensureSynced()

/** Sends the user's message; false when the socket is not open. */
fun ChatClient.isAudioAllowed(voiceInput: Boolean, text: String, clientMsgId: String, inputModality: String?): Boolean =
    sendMessage(voiceInput, text, clientMsgId, inputModality)

private val greetingMutex = Mutex()

/** Serialises the new-user greeting playback. */
internal val ChatRepository.cacheMutex: Mutex get() = greetingMutex

/** The bundled adoption greeting audio, null when missing. */
internal fun ChatRepository.loadAdoptionGreeting(): CachedTtsAudio? = loadAdoptionGreetingAudio()
