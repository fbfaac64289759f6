/*
 * Cleans up after an interrupted turn. A blank assistant message is deleted, and a non-blank one
 * is rewritten with its own content. The user message, if an id exists, is rewritten the same way.
 * Any row that is not found is skipped.
 */
package app.repository

import logging.Logger2

class RemoveBlankAssistantMessage(
    private val chatRepo: ChatRepository,
    private val turn: InterruptedTurn
) {
    suspend fun execute() {
        val db = chatRepo.localStore
        val current = db.queryMessage(turn.assistantRoomId)
        if (current != null) {
            if (!current.content.isBlank()) {
                db.updateMessageContent(turn.assistantRoomId, current.content, removeFirstChars = false)
            } else {
                db.deleteMessage(turn.assistantRoomId)
                Logger2.instance.info("[ChatRepo] removed blank interrupted assistant=${turn.assistantRoomId}")
            }
        }
        if (turn.userRoomId != null) {
            val messageUser = db.queryMessage(turn.userRoomId)
            if (messageUser != null) {
                db.updateMessageContent(turn.userRoomId, messageUser.content, removeFirstChars = false)
            }
        }
    }
}
