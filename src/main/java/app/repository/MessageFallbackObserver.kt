/*
 * Supplies one session's message list from the local database and falls back to an empty list when
 * there is no database or the stream fails with a storage or permission error. messages() installs
 * onError as the flow's catch handler. Those two error types end the stream with a single empty
 * emission, and every other error propagates.
 */
package app.repository

import android.database.sqlite.SQLiteException
import logging.Logger as Logger2
import app.chat.ChatMessageEntity as ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.CancellationException

internal class MessageFallbackObserver(
    private val localDataSource: ChatRepository,
    private val sessionId: Long
) {
    fun messages(hasDatabase: Boolean): Flow<List<ChatMessage>> {
        return if (!hasDatabase) {
            flowOf(emptyList())
        } else {
            localDataSource.messageDao.observeMessages(sessionId)
                .catch { error -> onError(this, error) }
        }
    }

    suspend fun onError(
        collector: FlowCollector<List<ChatMessage>>,
        error: Throwable
    ) {
        // Cancellation is rethrown first, so stopping the collector is never turned into an empty
        // list.
        if (error is CancellationException) {
            throw error
        }

        if (error !is SQLiteException && error !is SecurityException) {
            throw error
        }

        // Only SQLite errors go to the repository's storage error handler; security errors are
        // only logged.
        if (error is SQLiteException) {
            localDataSource.handleStorageError(
                operation = "observe messages",
                error = error
            )
        }

        Logger2.log.error(error, "[ChatRepo] messages database unavailable sessionId=$sessionId, use live messages")
        // This empty list is the last value the flow emits after the error.
        collector.emit(emptyList())
    }
}
