package app.carpet

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * A flag write run in UserSessionStore.scope: PersistFlagRetry of the same kind (2 is the room
 * privacy confirmation, retried while it stays set in memory).
 */
class SessionTask(private val context: Context, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PersistFlagRetry(context, null, kind).invoke(scope)
    }
}
