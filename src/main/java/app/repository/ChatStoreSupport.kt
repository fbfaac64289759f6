package app.repository

import android.database.sqlite.SQLiteException
import app.chat.ChatMessageDao
import app.chat.ChatMessageEntity
import app.chat2.ChatMessage
import app.network.dto.ChatHistoryData
import kotlinx.coroutines.flow.Flow

/** The chat repository, as the chat-store helpers name it. */
typealias KeyValueStore = ChatRepository

/** A count handed back by the loaders (DrivingSignalLoader). */
class VisitCounter {
    var count: Int = 0
}

/** The chat repository's message table. */
internal val ChatRepository.messageDao: ChatMessageDao get() = localStore

/** The stored messages of the session. */
fun ChatMessageDao.observeMessages(sessionId: Long): Flow<List<ChatMessageEntity>> = observeSession(sessionId)

/** The stored rows of the session. */
suspend fun ChatMessageDao.getMessageCount(sessionId: Long): Int = countBySession(sessionId)

/** Rewrites the row's content and clears its pending flag. */
suspend fun ChatMessageDao.updateMessageContent(id: String, content: String) {
    updateMessageContent(id, content, false)
}

/** Merges the server history into the local cache; returns how many rows were merged (0 when the cache failed). */
internal suspend fun ChatRepository.syncMessages(history: ChatHistoryData): Int {
    var merged = 0
    withLocalCache("sync server history") { merged = mergeHistory(history) }
    return merged
}

/** A storage failure while [operation] ran; a disk failure disables the local cache. */
internal fun ChatRepository.handleStorageError(operation: String, error: SQLiteException): Boolean =
    handleStorageFailure(operation, error)

/** The row → UI message mapping (ChatMessageMapper), callable with a named argument; null drops the row. */
object ChatMessageMapping {
    fun map(source: ChatMessageEntity): ChatMessage? = ChatMessageMapper().invoke(source) as ChatMessage?
}
