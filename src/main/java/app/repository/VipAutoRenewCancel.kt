/*
 * Cancels VIP auto-renewal with the current user token and, only when the server confirms the
 * cancellation, refetches the VIP status with that same token.
 */
package app.repository

import app.carpet.UserSessionStore
import kotlinx.coroutines.flow.first

class VipAutoRenewCancel(
    private val owner: VipStatusRepository
) {
    suspend fun run(): Boolean {
        // A null token returns false without calling the API.
        val token = UserSessionStore.observeUserToken(owner.context).first() ?: return false
        val response = owner.client.api.cancelVipAutoRenew(token)
        // Both code 200 and a canceled flag of true are required; null data counts as not
        // canceled.
        val canceled = response.code == 200 && response.data?.canceled == true
        if (canceled) {
            owner.fetchVipStatus(token)
        }
        return canceled
    }
}
