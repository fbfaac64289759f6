package app.chat2

import app.repository.ChatRepository

/**
 * The text chat of the chat screen: start() connects the chat socket if needed, sendMessage sends
 * one user message.
 */
class ChatSession(private val chatRepository: ChatRepository) {
    fun start() {
        chatRepository.connectIfDisconnected()
    }

    fun sendMessage(text: String, type: MessageType) {
        chatRepository.sendMessage(text, null)
    }
}
