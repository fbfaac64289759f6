package app.playback

import java.util.UUID

/**
 * The id of the TTS replay request in flight, if any. The server answers a replay with audio whose
 * msg_id is this id, so only that audio is played while the ticket is held.
 */
class ReplayTicket {
    @Volatile
    var current: String? = null
        private set

    /** Starts a new replay request and returns its id; any earlier ticket is replaced. */
    @Synchronized
    fun next(): String {
        val ticket = "replay-" + UUID.randomUUID()
        current = ticket
        return ticket
    }

    /** Clears the ticket only if it is still [ticket]. */
    @Synchronized
    fun clearIf(ticket: String) {
        if (current == ticket) current = null
    }

    /** Returns the held ticket and clears it. */
    @Synchronized
    fun take(): String? {
        val ticket = current
        current = null
        return ticket
    }

    fun matches(msgId: String): Boolean = current == msgId
}
