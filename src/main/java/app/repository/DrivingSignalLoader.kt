/*
 * When invoked, records the session's local message count, syncs the chat history into a second
 * counter and then ensures the session is synced.
 */
package app.repository

import app.network.dto.ChatHistoryData

class DrivingSignalLoader(
    private val count: VisitCounter,
    private val chatRepository: KeyValueStore,
    private val chatList: ChatHistoryData,
    private val messageResult: VisitCounter,
) {
    suspend operator fun invoke() {
        val sessionId = chatList.sessionId
        // This count is read before syncMessages runs, so it reflects the state before the sync.
        count.count = chatRepository.localStore.getMessageCount(sessionId)
        messageResult.count = chatRepository.syncMessages(chatList)
        chatRepository.ensureSynced(sessionId)
    }
}
