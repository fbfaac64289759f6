package app.repository

import app.main.ToastEvent
import app.network.dto.VipSubscribeOrderRequest
import com.ixtabex.carpet.data.network.Api
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

// The names VipSubscribeFlow uses for the payment order, the VIP state and the main view model.

typealias PaymentResult = PaymentOrder

typealias PaymentDisplayMode = DisplayMode

typealias MainUiEvent = ToastEvent

typealias MainViewModel = app.main.MainViewModel

typealias UserSessionStore = app.carpet.UserSessionStore

/** A payment order by the names VipSubscribeFlow uses. */
fun PaymentResult(
    mode: DisplayMode,
    type: OrderType,
    orderId: String,
    orderNo: String,
    title: String,
    amountCents: Int,
    codeUrl: String,
    expireAt: String,
    productId: String
): PaymentOrder = PaymentOrder(type, orderId, orderNo, title, amountCents, codeUrl, expireAt, mode, productId)

fun VipSubscribeOrderRequest(autoRenew: Boolean, productId: String, channel: String): VipSubscribeOrderRequest =
    VipSubscribeOrderRequest(productId, channel, autoRenew)

suspend fun Api.createVipSubscribeOrder(token: String, request: VipSubscribeOrderRequest) =
    createVipSubscribeOrder(token, request)

/** Fetches the VIP status with the stored token. */
suspend fun VipStatusRepository.fetchVipStatus(): VipStatus? = fetchVipStatus(null)

/** Creates the order that signs the auto-renew agreement for [planId]. */
internal suspend fun VipStatusRepository.createAutoRenewSignOrder(planId: String): PaymentOrder? =
    VipSignStatusLoader(this, planId, 0).load() as PaymentOrder?

val VipStatus.autoRenewInfo: VipAutoRenewStatus get() = autoRenew

fun VipUiState.isAutoRenewActive(): Boolean = status?.autoRenew?.enabled == true

/** isSubmitting is the processing flag and awaitingAutoRenewSign the signing flag. */
fun VipUiState.copy(
    isSubmitting: Boolean = processing,
    awaitingAutoRenewSign: Boolean = signing,
    vipStatus: VipStatus? = status,
    autoRenewChecked: Boolean = this.autoRenewChecked
): VipUiState = VipUiState(loading, vipStatus, plans, orders, selectedPlanId, isSubmitting, autoRenewChecked, awaitingAutoRenewSign, canceling)

val app.main.MainViewModel.uiEvents: MutableSharedFlow<ToastEvent> get() = events

/** The VIP payment events; the flow behind vipPaymentEvents is mutable. */
@Suppress("UNCHECKED_CAST")
val app.main.MainViewModel.paymentRequests: MutableSharedFlow<PaymentOrder>
    get() = vipPaymentEvents as MutableSharedFlow<PaymentOrder>
