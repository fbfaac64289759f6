package app.carpet

/** Outcome of UserSessionStore.saveToken: written to disk, held in memory while the write retries, or refused. */
enum class TokenSaveResult {
    PERSISTED,
    MEMORY_ONLY,
    REJECTED
}
