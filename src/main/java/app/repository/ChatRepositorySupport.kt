package app.repository

import android.content.Context
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.carpet.UserSessionStore
import app.chat.ChatMessageDao
import app.chat.ChatMessageEntity
import app.chat.ChatMessageLookup
import app.chat.SendOptions
import app.di.ChatTurnTiming
import app.network.dto.ChatHistoryData
import app.network.dto.ChatHistoryItem
import app.network.dto.ChatTtsReplayPayload
import app.network.dto.ChatUserMsgPayload
import app.network.dto.ChatWsEnvelope
import app.realtime.ChatClient
import app.speech.AsrRouting
import com.ixtabex.carpet.CarpetApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import timber.log.Timber

// The names ChatRepository uses for the chat message table, the history DTOs, the chat socket
// and the speech repository.

/** Rows of one session, ordered for display; emits again whenever chat_message changes. */
fun ChatMessageDao.observeSession(sessionId: Long): Flow<List<ChatMessageEntity>> =
    createFlow(database, false, arrayOf("chat_message")) { connection ->
        val statement = connection.prepare("SELECT * FROM chat_message WHERE session_id = ? ORDER BY sort_key")
        try {
            statement.bindLong(1, sessionId)
            val rows = ArrayList<ChatMessageEntity>()
            while (statement.step()) {
                rows.add(readChatMessage(statement))
            }
            rows
        } finally {
            statement.close()
        }
    }

suspend fun ChatMessageDao.getById(id: String): ChatMessageEntity? = queryMessage(id) as ChatMessageEntity?

/** Inserts the row, replacing one with the same id. */
suspend fun ChatMessageDao.upsert(entity: ChatMessageEntity) {
    insertMessage(entity)
}

suspend fun ChatMessageDao.deleteById(id: String) {
    deleteMessage(id)
}

suspend fun ChatMessageDao.findByClientMsgId(sessionId: Long, clientMsgId: String): ChatMessageEntity? =
    performSuspending(database, true, false) { connection ->
        ChatMessageLookup(sessionId, 0, clientMsgId).invoke(connection) as ChatMessageEntity?
    }

/** Drops the rows of every session but [sessionId]. */
suspend fun ChatMessageDao.deleteOtherSessions(sessionId: Long) {
    performSuspending(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM chat_message WHERE session_id != ?")
        try {
            statement.bindLong(1, sessionId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}

suspend fun ChatMessageDao.countBySession(sessionId: Long): Int =
    performSuspending(database, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM chat_message WHERE session_id = ?")
        try {
            statement.bindLong(1, sessionId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

/** The session of the most recent stored row, null when the table is empty. */
suspend fun ChatMessageDao.latestSessionId(): Long? =
    performSuspending(database, true, false) { connection ->
        val statement = connection.prepare("SELECT session_id FROM chat_message ORDER BY sort_key DESC LIMIT 1")
        try {
            if (statement.step()) statement.getLong(0) else null
        } finally {
            statement.close()
        }
    }

private fun readChatMessage(statement: SQLiteStatement): ChatMessageEntity {
    val columns = statement.getColumnNames()
    fun text(name: String) = statement.getText(columns.indexOf(name))
    fun long(name: String) = statement.getLong(columns.indexOf(name))
    return ChatMessageEntity(
        text("id"), long("session_id"), long("server_msg_id"), long("sort_key"), text("role"),
        text("modality"), text("content"), long("energy_cost").toInt(), text("client_msg_id"),
        text("created_at"), long("created_at_ms"), long("is_local_pending") != 0L, long("is_error") != 0L
    )
}

/** modality */
val ChatMessageEntity.type: String get() = modality

/** energy_cost */
val ChatMessageEntity.extra: Int get() = energyCost

val ChatMessageEntity.serverId: Long get() = serverMsgId

/** The ordering time (sort_key). */
val ChatMessageEntity.timestamp: Long get() = sortKey

/** A reply still streaming, or a user message still waiting for its reply. */
val ChatMessageEntity.streaming: Boolean get() = isLocalPending

val ChatMessageEntity.pending: Boolean get() = isLocalPending

/** Both [streaming] and [pending] are the is_local_pending flag; a new [timestamp] sets both times. */
fun ChatMessageEntity.copy(
    id: String = this.id,
    serverId: Long = serverMsgId,
    role: String = this.role,
    type: String = modality,
    content: String = this.content,
    extra: Int = energyCost,
    createdAt: String = this.createdAt,
    timestamp: Long = sortKey,
    streaming: Boolean = isLocalPending,
    pending: Boolean = streaming,
    isError: Boolean = this.isError
): ChatMessageEntity = ChatMessageEntity(
    id, sessionId, serverId, timestamp, role, type, content, extra, clientMsgId, createdAt,
    if (timestamp == sortKey) createdAtMs else timestamp, streaming && pending, isError
)

/** modality */
val ChatHistoryItem.type: String get() = modality

/** energy_cost */
val ChatHistoryItem.extra: Int get() = energyCost

@Suppress("UNCHECKED_CAST")
val ChatHistoryData.items: List<ChatHistoryItem> get() = list as List<ChatHistoryItem>

/** Local id of the interrupted assistant message. */
val InterruptedTurn.id: String get() = buluRoomId

/** Local id of the user message of the interrupted turn. */
val InterruptedTurn.clientMsgId: String? get() = userRoomId

fun AsrRepository.cancel() = cancelListening()

suspend fun EnergyRepository.refresh() {
    refreshAccount()
}

private val ChatClient.appContext: Context
    get() = CarpetApplication.appStateDelegate.getValue(CarpetApplication.appConfigHolder, ChatTurnTiming.properties[0]) as Context

/** Opens the chat socket unless one is open; without a token nothing happens. */
suspend fun ChatClient.connect() {
    val token = UserSessionStore.observeUserToken(appContext).first()
    if (token.isNullOrEmpty()) {
        Timber.w("[ChatRepo] connect skipped: no token")
        return
    }
    if (webSocket != null) return
    // The chat socket lives on the API server: https becomes wss and http becomes ws.
    val url = com.yimengai.bulu.BuildConfig.API_BASE_URL.trimEnd('/').replaceFirst("http", "ws") + "/v1/chat/ws"
    val request = Request.Builder()
        .url(url)
        .header("Authorization", token)
        .header("Accept-Language", UserSessionStore.currentLanguage.code)
        .build()
    webSocket = apiClient.newWebSocket(request, listener)
    Timber.i("[ChatWS] connect -> $url")
}

/** Closes the socket; the listener's onClosed reports Disconnected. */
fun ChatClient.disconnect() {
    val socket = webSocket ?: return
    heartbeatJob?.cancel()
    heartbeatJob = null
    webSocket = null
    socket.close(1000, "client disconnect")
}

/** Sends one user message; [sessionId] is not part of the payload. */
fun ChatClient.sendChat(text: String, clientMsgId: String, sessionId: Long?, options: SendOptions?): Boolean =
    sendMessage(options?.voiceMode ?: false, text, clientMsgId, options?.inputModality)

/** Asks the server to speak [content] again; [ticket] comes back as the audio's msg_id. */
fun ChatClient.sendReplay(ticket: String, content: String): Boolean {
    val socket = webSocket ?: return false
    val payload = json.encodeToJsonElement(ChatTtsReplayPayload.Companion.serializer() as KSerializer<ChatTtsReplayPayload>, ChatTtsReplayPayload(ticket, content))
    return socket.send(json.encodeToString(ChatWsEnvelope.Companion.serializer() as KSerializer<ChatWsEnvelope>, ChatWsEnvelope("conversation.tts.replay", payload)))
}

/** Asks the server to stop the reply it is producing. */
fun ChatClient.sendInterrupt(): Boolean {
    val socket = webSocket ?: return false
    return socket.send(json.encodeToString(ChatWsEnvelope.Companion.serializer() as KSerializer<ChatWsEnvelope>, ChatWsEnvelope("conversation.interrupt", JsonObject(emptyMap()))))
}

private val chatConnectMutex = kotlinx.coroutines.sync.Mutex()

/** Serialises connecting and settling turns (LockedRunCoroutine); one chat repository per app. */
val ChatRepository.connectMutex: kotlinx.coroutines.sync.Mutex get() = chatConnectMutex

/** The session id is known once synced; [sessionId] only names the session the caller expects. */
internal suspend fun ChatRepository.ensureSynced(sessionId: Long): Long? = ensureSynced()

/** The stored rows of the session. */
suspend fun ChatMessageDao.countActive(sessionId: Long): Int = countBySession(sessionId)

/** The login state ChatSessionObserver asks: the account repository. */
val ChatRepository.loginState: AccountRepository get() = accountRepo

suspend fun AccountRepository.isLoggedIn(): Boolean = hasSessionToken()

/** Loads the history of the current session (server first, then the local cache). */
internal suspend fun ChatRepository.loadInitial(): Boolean = loadHistory()

/** The current server session id, -1 while unknown. */
internal val ChatRepository.localSessionId: MutableStateFlow<Long> get() = syncTimestamp

/** Local id of the interrupted assistant message. */
val InterruptedTurn.assistantRoomId: String get() = buluRoomId

/** Rewrites the row's content and clears its pending flag; [removeFirstChars] is the error flag. */
suspend fun ChatMessageDao.updateMessageContent(id: String, content: String, removeFirstChars: Boolean) {
    updateMessageContent(id, content, removeFirstChars)
}

/** A copy under a new id and content; a null [serverMsgId] clears the server id (0). */
fun ChatMessageEntity.copy(id: String, serverMsgId: Long?, content: String): ChatMessageEntity =
    copy(id = id, serverId = serverMsgId ?: 0L, content = content)
