package app.repository

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.live2d.util.MiscUtils
import app.network.dto.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A response of any payload type (ParallelLoadCoroutine). */
typealias AnyResponse = CommonResponse<*>

/**
 * The furniture request of ParallelLoadCoroutine: [ownResult] when the displayed room is the
 * owner's, else the displayed user's furniture ([continuation] and [arity] are unused).
 */
@Suppress("UNUSED_PARAMETER")
internal fun parallelBaseLoad(
    displayedUserId: String,
    ownerUserId: String,
    ownResult: CommonResponse<*>,
    repository: RoomRepository,
    authorization: String,
    continuation: Continuation<*>?,
    arity: Int,
): suspend CoroutineScope.() -> Any? = {
    if (displayedUserId == ownerUserId) ownResult else repository.dataSource.api.getRoomFurniture(authorization, displayedUserId)
}

/** Runs [query] on [db]'s connection (read-only when [readOnly]; [inTransaction] inside a transaction). */
suspend fun <T> MiscUtils.Companion.withTransaction(
    db: androidx.room.RoomDatabase,
    query: (SQLiteConnection) -> T,
    readOnly: Boolean,
    inTransaction: Boolean,
): T = performSuspending(db, readOnly, inTransaction) { query(it) }

/** The session of the newest stored chat message, null when there is none ([kind] names the query). */
class TransactionBlock(private val kind: Int) : (SQLiteConnection) -> Long? {
    override fun invoke(connection: SQLiteConnection): Long? {
        val statement = connection.prepare("SELECT session_id FROM chat_message ORDER BY sort_key DESC LIMIT 1")
        try {
            return if (statement.step()) statement.getLong(0) else null
        } finally {
            statement.close()
        }
    }
}

/** The number of stored chat messages of [sessionId] ([kind] names the query). */
class DatabaseQuery(private val kind: Int, private val sessionId: Long) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        val statement = connection.prepare("SELECT COUNT(*) FROM chat_message WHERE session_id = ?")
        try {
            statement.bindLong(1, sessionId)
            return if (statement.step()) statement.getLong(0) else 0L
        } finally {
            statement.close()
        }
    }
}
