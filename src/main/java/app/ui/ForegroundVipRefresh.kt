package app.ui

import app.repository.VipStatusRepository

/**
 * The VIP refresh the profile screen runs when it comes to the foreground: it fetches the status
 * with the stored token. kind is the call site's (1 in SafeRequestCoroutine).
 */
class ForegroundVipRefresh(val repository: VipStatusRepository, val kind: Int) {
    suspend fun run() = repository.fetchVipStatus(null)
}
