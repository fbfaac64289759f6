package app.repository

import app.network.dto.VipSubscribeOrderRequest
import com.yimengai.bulu.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Creates a VIP subscription order and turns it into a [PaymentResult].
 * Returns `null` when there is no session token, no order in the response,
 * a non-200 code, or (for the non-alipay channel) a blank code URL.
 *
 * [productId] is the plan id sent to `createVipSubscribeOrder`.
 * [alipay] selects the "alipay" or "auto" channel and the display mode of the
 * resulting [PaymentResult]: alipay waits, the other channel shows a QR code.
 */
internal class VipSubscribeFlow(
    private val repo: VipStatusRepository,
    private val productId: String,
    private val alipay: Boolean,
) {

    suspend fun createOrder(): PaymentResult? {
        val context = repo.context
        // No session token yields null rather than an exception, so the caller sees this as an
        // ordinary failed order.
        val token = UserSessionStore.observeUserToken(context).first() ?: return null
        val response = repo.client.api.createVipSubscribeOrder(
            token = token,
            request = VipSubscribeOrderRequest(
                productId = productId,
                channel = if (alipay) "alipay" else "auto",
                autoRenew = alipay,
            ),
        )
        val order = response.data ?: return null
        // Data alone isn't enough; a non-200 code also fails. A blank code URL fails only the QR
        // channel, because the alipay result waits instead of showing a code.
        if (response.code != 200 || (!alipay && order.codeUrl.isBlank())) return null
        return PaymentResult(
            type = OrderType.VIP_SUBSCRIBE,
            orderId = order.orderId,
            orderNo = order.jdoOrderNo,
            title = context.getString(
                if (alipay) R.string.app_vip_auto_renew_pay_title
                else R.string.app_vip_action_open,
            ),
            amountCents = order.amountCents,
            codeUrl = order.codeUrl,
            expireAt = order.expireAt,
            mode = if (alipay) PaymentDisplayMode.WAITING else PaymentDisplayMode.QR,
            productId = order.planId,
        )
    }

    /**
     * Subscribes to the plan selected in the view model's VIP state.
     *
     * 1. Snapshot the selected plan and the auto-renew checkbox, mark the state as submitting
     * 2. With auto-renew checked, re-fetch the VIP status and fold it into the state
     * 3. If auto-renew is checked but not yet active, create an auto-renew order;
     *    otherwise create a regular subscription order
     * 4. Clear the submitting flags and publish either the payment result or a failure event
     */
    suspend fun renewVip(vm: MainViewModel) {
        val repo = vm.vipRepo
        val state = vm.vipState
        val snapshot = state.value
        // The plan and checkbox are read once, so changes to the selection during the status fetch
        // don't alter what gets ordered.
        val currentVipPlanId = snapshot.selectedPlanId
        val autoRenewWasChecked = snapshot.autoRenewChecked
        // This first awaitingAutoRenewSign is based on the cached status. It is recomputed after
        // the fetch.
        state.update {
            it.copy(
                isSubmitting = true,
                awaitingAutoRenewSign = autoRenewWasChecked && !it.isAutoRenewActive(),
            )
        }
        val result = try {
            var autoRenewActive = false
            if (autoRenewWasChecked) {
                val status = withContext(Dispatchers.IO) { repo.fetchVipStatus() }
                if (status != null) {
                    state.update {
                        it.copy(
                            vipStatus = status,
                            // An active auto-renew on the backend forces the checkbox on
                            autoRenewChecked = if (status.autoRenewInfo.enabled) true else it.autoRenewChecked,
                        )
                    }
                }
                // A failed fetch (null) counts as not active, so a checked box then leads to a
                // sign order.
                autoRenewActive = status != null && status.autoRenewInfo.enabled
            }
            // Overwrites the provisional flag with the result based on the fetched status.
            state.update { it.copy(awaitingAutoRenewSign = autoRenewWasChecked && !autoRenewActive) }
            if (autoRenewWasChecked && !autoRenewActive) {
                withContext(Dispatchers.IO) { repo.createAutoRenewSignOrder(currentVipPlanId) }
            } else {
                withContext(Dispatchers.IO) {
                    // This branch is reached with the box unchecked, giving the "auto" channel and
                    // a QR code. It is also reached with the box checked and auto-renew already
                    // active, giving the "alipay" channel with autoRenew on.
                    VipSubscribeFlow(repo, currentVipPlanId, autoRenewWasChecked).createOrder()
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not logged or reported as a subscription failure.
            throw e
        } catch (e: Exception) {
            Logger2.error(e, "[MainViewModel] Failed to subscribe vip.")
            null
        }
        // Both flags are cleared before either event is emitted, on success and on a caught
        // failure alike.
        state.update { it.copy(isSubmitting = false, awaitingAutoRenewSign = false) }
        if (result == null) {
            vm.uiEvents.emit(MainUiEvent.VIP_SUBSCRIBE_FAILED)
        } else {
            vm.paymentRequests.emit(result)
        }
    }
}
