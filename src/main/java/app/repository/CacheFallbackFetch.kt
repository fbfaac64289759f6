/*
 * Applies new content to a locally stored message found by cacheKey. Blank content deletes the
 * row; a positive ttlMillis with an existing row re-inserts a copy under a newly built id;
 * otherwise the content is updated in place with the flag false. Afterwards, if fallbackKey is set
 * and its row exists, that row's stored content is written back through updateMessageContent with
 * the flag false.
 */
package app.repository

import a2.Strings as CacheKeys

internal class CacheFallbackFetch(
    private val cacheRepository: ChatRepository,
    private val cacheKey: String,
    private val content: String,
    private val ttlMillis: Long,
    private val fallbackKey: String?
) {
    suspend operator fun invoke() {
        val localStore = cacheRepository.localStore
        val finalCacheEntity = localStore.queryMessage(cacheKey)
        if (content.isBlank()) {
            localStore.deleteMessage(cacheKey)
        } else {
            // The re-key path needs both conditions: with ttlMillis of 0, or no stored row,
            // control falls to the in-place update.
            if (ttlMillis > 0L && finalCacheEntity != null) {
                // Re-key the entry under a new id, then replace the old row
                val updated = finalCacheEntity.copy(
                    id = CacheKeys.keyWithPrefix(ttlMillis, "s_"),
                    serverMsgId = null,
                    content = content
                )
                // Deleting before inserting keeps the old cacheKey row from staying beside the
                // re-keyed copy.
                localStore.deleteMessage(cacheKey)
                localStore.insertMessage(updated)
            } else {
                localStore.updateMessageContent(cacheKey, content, false)
            }
        }
        if (fallbackKey != null) {
            val fallbackEntity = localStore.queryMessage(fallbackKey)
            if (fallbackEntity != null) {
                localStore.updateMessageContent(fallbackKey, fallbackEntity.content, false)
            }
        }
    }
}
