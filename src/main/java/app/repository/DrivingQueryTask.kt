/*
 * Edits stored chat messages by id: appendToMessage adds text to one message, and deleteQueries
 * deletes up to two messages whose ids are source and text.
 */
package app.repository

class DrivingQueryTask(private val source: String?, private val text: String?, private val chatRepository: KeyValueStore) {
    suspend fun appendToMessage() {
        // source is the message id, and both source and text must be non-null here; a missing
        // message just returns.
        val messageId = source!!
        val message = chatRepository.localStore.queryMessage(messageId) ?: return
        // Surrounding whitespace is only dropped while the message is still empty.
        val contentToAppend = text!!.let { if (message.content.isEmpty()) it.trim() else it }
        // Text that is empty after this step causes no write.
        if (contentToAppend.isEmpty()) return
        val mergedContent = message.content + contentToAppend

        chatRepository.localStore.updateMessageContent(messageId, mergedContent)
    }

    suspend fun deleteQueries() {
        source?.let { chatRepository.localStore.deleteMessage(it) }
        text?.let { chatRepository.localStore.deleteMessage(it) }
    }
}
