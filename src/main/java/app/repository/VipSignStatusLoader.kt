/*
 * Drives VIP auto-renew signing and status polling, with type 0 creating a sign, 1 polling the
 * sign's status and any other value polling the subscribe order's status. load returns Any?, so
 * callers receive null, a PaymentOrder, the result of repository.fetchVipStatus, or a
 * PaymentStatus. The two status paths never return null: a missing token gives status
 * "unauthorized", and a failed or empty response gives "unknown". Both of those cases pass 24 as
 * the last argument, where a successful response passes 8.
 */
package app.repository

import app.carpet.UserSessionStore
import app.network.dto.VipAutoRenewSignRequest
import com.yimengai.bulu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class VipSignStatusLoader(private val repository: VipStatusRepository, private val signId: String, private val type: Int) {
    suspend fun load(): Any? {
        return when (type) {
            0 -> createSign()
            1 -> signStatus()
            else -> subscribeStatus()
        }
    }

    private suspend fun createSign(): Any? {
        // A missing token returns null here, not a PaymentStatus as in the status paths.
        val userToken = UserSessionStore.observeUserToken(repository.context).first() ?: return null
        val response = repository.client.api.createVipAutoRenewSign(
            authorization = userToken,
            body = VipAutoRenewSignRequest(signId)
        )
        // Missing data returns null even when the response code is 200.
        val data = response.data ?: return null
        val signUrl = data.signUrl
        // When the server reports the sign as already done, the refreshed VIP status is returned
        // instead of an order.
        if (response.code == 200 && data.status == "signed") {
            return withContext(Dispatchers.IO) {
                repository.fetchVipStatus(null)
            }
        }
        // Reaching this point with code 200 but a blank signUrl also yields null.
        if (response.code != 200 || signUrl.isBlank()) {
            return null
        }
        // The order uses the server's signId, or empty if it is null, while the requested signId
        // is passed as the last argument.
        return PaymentOrder(OrderType.VIP_AUTO_RENEW_SIGN, data.signId.orEmpty(), "", repository.context.getString(
            R.string.app_vip_auto_renew_sign_title
        ), 0, signUrl, data.expireAt, if (signUrl.isBlank()) DisplayMode.WAITING else DisplayMode.QR, signId)
    }

    private suspend fun signStatus(): Any? {
        val userToken = UserSessionStore.observeUserToken(repository.context).first()
            ?: return PaymentStatus(signId, "unauthorized", false, null, null, 24)
        return repository.client.api.getVipAutoRenewSignStatus(userToken, signId)
            .takeIf { it.code == 200 }
            ?.data
            ?.let { data ->
                PaymentStatus(data.signId.orEmpty(), if (data.expired) "expired" else data.status.orEmpty(), data.signed, null, data.expireAt, 8)
            }
            ?: PaymentStatus(signId, "unknown", false, null, null, 24)
    }

    private suspend fun subscribeStatus(): Any? {
        val userToken = UserSessionStore.observeUserToken(repository.context).first()
            ?: return PaymentStatus(signId, "unauthorized", false, null, null, 24)
        return repository.client.api.getVipSubscribeOrderStatus(userToken, signId)
            .takeIf { it.code == 200 }
            ?.data
            ?.let { data ->
                PaymentStatus(data.orderId, data.status.orEmpty(), data.paid, null, data.expiresAt, 8)
            }
            ?: PaymentStatus(signId, "unknown", false, null, null, 24)
    }
}
