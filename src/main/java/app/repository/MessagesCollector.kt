/*
 * Adapts a collector of display messages so it can receive lists of stored message entities. Each
 * list is logged with its size, mapped entry by entry, cleared of entries the mapper cannot
 * convert, and then forwarded downstream.
 */
package app.repository

import logging.Logger as Logger2
import app.chat.ChatMessageEntity as ChatMessage
import app.chat2.ChatMessage as ChatDisplayMessage
import app.repository.ChatMessageMapping as ChatMessageMapper
import kotlinx.coroutines.flow.FlowCollector

private class MessagesCollector(
    private val collector: FlowCollector<List<ChatDisplayMessage>>,
    private val sessionId: Long,
    private val localDataSource: ChatRepository
) : FlowCollector<List<ChatMessage>> {
    /** The form TimedFlow builds: the session's messages of the repository that handler holds. */
    constructor(collector: FlowCollector<List<ChatDisplayMessage>>, sessionId: Long, handler: WindowHandler) : this(collector, sessionId, handler.repository)

    override suspend fun emit(value: List<ChatMessage>) {
        Logger2.log.info("[ChatRepo] messages emit sessionId=$sessionId count=${value.size}")
        // Order is kept while null mappings are dropped; for example, five entities with one
        // unmappable entry yield four display messages.
        val list = value.asSequence()
            .map { ChatMessageMapper.map(source = it) }
            .filterNotNull()
            .toList()
        collector.emit(list)
    }
}
