package app.carpet

/** In-memory snapshot of the session store; EMPTY until something is cached. */
class SessionCache {
    companion object {
        @JvmField
        val EMPTY = SessionCache()
    }
}
