/*
 * Keeps the current VIP status in a StateFlow and clears it when the membership expires.
 * fetchVipStatus resolves a token, maps a code-200 response into VipStatus and publishes it. It
 * then schedules a job on scope that sets the flow to null after expiresAt. clearExpiryJob cancels
 * that timer and nulls the flow. fetchVipSnapshot combines the status with plans and, for VIP
 * members only, orders.
 */
package app.repository

import android.content.Context
import app.carpet.UserSessionStore
import app.realtime.RealtimeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.OffsetDateTime

class VipStatusRepository(
    internal val context: Context,
    internal val client: RealtimeClient,
) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _vipStatus = MutableStateFlow<VipStatus?>(null)
    val vipStatusFlow: StateFlow<VipStatus?> = _vipStatus.asStateFlow()
    @JvmField var refreshJob: Job? = null
    private var expiryJob: Job? = null

    suspend fun fetchVipStatus(token: String?): VipStatus? {
        // An explicit token wins; otherwise the first stored token is used. When both are null,
        // the status is cleared and null is returned.
        val authToken = token ?: UserSessionStore.observeUserToken(context).first() ?: run {
            clearExpiryJob()
            return null
        }
        val response = client.api.getVipStatus(authToken)
        // Data is used only when the code is 200. Any other code gives a null status, and then the
        // published value and any pending expiry timer are left as they were.
        val resp = response.data?.takeIf { response.code == 200 }
        val status = resp?.let {
            // When autoRenew is absent, a disabled record with an empty plan id stands in, so
            // VipStatus always carries one.
            VipStatus(
                it.vip,
                it.dailyQuota,
                it.batteryCapacity,
                it.batteryPacksPerMonth,
                it.hourlyRecovery,
                it.nextRecoveryAt,
                it.firstSubscriptionGiftClaimed,
                it.firstSubscriptionGiftAssetId,
                it.expiresAt,
                it.nextQuotaResetAt,
                it.autoRenew?.let { renew ->
                    VipAutoRenewStatus(
                        renew.enabled,
                        renew.status,
                        renew.planId,
                        renew.nextRenewAt,
                        renew.channel,
                    )
                } ?: VipAutoRenewStatus(false, "disabled", "", null, "alipay"),
            )
        }
        if (status != null) {
            _vipStatus.value = status
            // The old timer is cancelled even when the new expiresAt is null or unparseable, which
            // leaves no timer at all.
            expiryJob?.cancel()
            status.expiresAt?.let { expires ->
                val expiresAtMillis = runCatching {
                    // expiresAt must be an ISO-8601 date-time with offset; a parse failure yields
                    // null and schedules nothing.
                    OffsetDateTime.parse(expires).toInstant().toEpochMilli()
                }.getOrNull()
                if (expiresAtMillis != null) {
                    // Fire one second after expiry, but never sooner than one second from now
                    val delayMillis = (expiresAtMillis - System.currentTimeMillis() + 1000L).coerceAtLeast(1000L)
                    expiryJob = scope.launch {
                        delay(delayMillis)
                        // The field is cleared before the flow, so the finished job is no longer
                        // referenced when observers see null.
                        expiryJob = null
                        _vipStatus.value = null
                    }
                }
            }
        }
        return status
    }

    fun clearExpiryJob() {
        expiryJob?.cancel()
        expiryJob = null
        _vipStatus.value = null
    }

    /** A session that ended: its VIP status goes with it (clearExpiryJob). */
    fun clear() = clearExpiryJob()

    /**
     * Status, plans and (for an active membership) orders for the VIP page. Without a token the
     * stored status is cleared and the snapshot is empty; a failed orders request leaves orders
     * empty.
     */
    suspend fun fetchVipSnapshot(): VipSnapshot {
        val token = UserSessionStore.observeUserToken(context).first()
        // Without a stored token the flow is nulled directly; this path does not cancel expiryJob,
        // unlike clearExpiryJob.
        if (token == null) {
            _vipStatus.value = null
            return VipSnapshot(null, emptyList<Any>(), emptyList<Any>())
        }
        // As a side effect, this publishes the status and reschedules its expiry timer.
        val status = fetchVipStatus(token)
        // The plans request is not wrapped in runCatching, so its exception propagates, while a
        // failed orders request only empties orders.
        val plansResponse = client.api.getVipPlans(token)
        val orders = if (status == null || !status.vip) {
            emptyList()
        } else {
            runCatching { client.api.getVipOrders(token) }.getOrNull()
                ?.takeIf { it.code == 200 }?.data?.orders.orEmpty()
                .map { it as app.network.dto.VipOrderResponse }
                .map { VipOrderRecord(it.orderId, it.orderNo, it.planId, it.amountCents, it.status, it.refundable, it.paidAt, it.createdAt) }
        }
        // Plans are empty when the code is not 200 or the data or list is missing.
        val plans = plansResponse.data?.takeIf { plansResponse.code == 200 }?.plans.orEmpty()
            .map { it as app.network.dto.VipPlanResponse }
            .map { VipPlan(it.id, it.priceCents, it.unit) }
        return VipSnapshot(status, plans, orders)
    }
}
