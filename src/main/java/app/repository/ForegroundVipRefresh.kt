package app.repository

import timber.log.Timber as Logger2
import kotlin.coroutines.cancellation.CancellationException

// Kind 0 logs and swallows refresh failures; any other kind returns the result and lets failures propagate.
internal suspend fun VipStatusRepository.foregroundVipRefresh(kind: Int): Any? {
    if (kind != 0) {
        return fetchVipStatus(token = null)
    }
    try {
        fetchVipStatus(token = null)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Logger2.e(error, "[VipRepository] Failed to refresh vip status on foreground.")
    }
    // Kind 0 always returns Unit, whether or not the refresh succeeded.
    return Unit
}
