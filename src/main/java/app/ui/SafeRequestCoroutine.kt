/*
 * Refreshes account data through the given view model: type 0 refreshes the account through the
 * energy repository, and any other type runs a type 1 ForegroundVipRefresh.
 */
package app.ui

import app.repository.VipStatusRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeRequestCoroutine(val repository: AccountViewModel, val type: Int) {
    suspend fun run() {
        // Failures other than cancellation are caught and the result is discarded.
        when (type) {
            0 -> runCatching { repository.energyRepo.refreshAccount() }
            else -> runCatching {
                val vipRepo = repository.vipRepo
                // The VIP refresh runs on the IO dispatcher rather than on the caller's thread.
                withContext(Dispatchers.IO) { ForegroundVipRefresh(vipRepo, 1).run() }
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
