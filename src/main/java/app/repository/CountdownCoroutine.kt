/*
 * Reads a stored server id in one transaction and always writes that raw result to homeServerId;
 * only a positive id then becomes the session id, gets synced, and keys a second read.
 */
package app.repository

import app.live2d.util.MiscUtils
import app.repository.TransactionBlock
import app.repository.DatabaseQuery
import kotlin.jvm.internal.Ref

suspend fun ChatRepository.countdown(homeServerId: Ref.ObjectRef<Long?>, lastUserTag: Ref.IntRef) {
    // Only a positive id counts as a stored server id
    val serverId =
        MiscUtils.withTransaction(localStore.database, TransactionBlock(24), true, false)
            .also { homeServerId.element = it }
            ?.takeIf { it > 0L }
            ?: return
    localSessionId.value = serverId
    ensureSynced(serverId)
    // lastUserTag is left unchanged whenever the early return above is taken.
    lastUserTag.element =
        MiscUtils.withTransaction(localStore.database, DatabaseQuery(2, serverId), true, false).toInt()
}
