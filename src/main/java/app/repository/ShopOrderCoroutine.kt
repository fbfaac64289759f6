/*
 * Wraps the purchase and recharge-order endpoints. Each function reads the current user token,
 * makes one API call and turns the reply into a result value. createRechargeOrder returns an order
 * whose id can be passed to queryOrderStatus.
 */
package app.repository

import app.carpet.UserSessionStore
import app.network.dto.ShopPurchaseRequest
import app.network.dto.ShopRechargeOrderRequest
import com.yimengai.bulu.R
import java.util.UUID
import kotlinx.coroutines.flow.first

suspend fun RoomLoader.purchaseProduct(productId: String): PurchaseResult {
    // A missing token reports NOT_FOUND, the same result as any unrecognised code.
    val token = UserSessionStore.observeUserToken(context).first() ?: return PurchaseResult.NOT_FOUND
    val response = client.api.purchaseShopProduct(
        authorization = token,
        body = ShopPurchaseRequest(
            productId,
            UUID.randomUUID().toString(),
        ),
    )
    // 200 maps to SUCCESS, 40002 to ALREADY_OWNED, 40003 to INSUFFICIENT_BALANCE, and any other
    // code to NOT_FOUND.
    return when (response.code) {
        200, 40002 -> if (response.code == 200) {
            PurchaseResult.SUCCESS
        } else {
            PurchaseResult.ALREADY_OWNED
        }

        40003 -> PurchaseResult.INSUFFICIENT_BALANCE
        else -> PurchaseResult.NOT_FOUND
    }
}

suspend fun RoomLoader.createRechargeOrder(packId: String): PaymentOrder? {
    val token = UserSessionStore.observeUserToken(context).first() ?: return null
    val response = client.api.createShopRechargeOrder(
        authorization = token,
        body = ShopRechargeOrderRequest(packId),
    )
    val data = response.data
    // A blank codeUrl also rejects the order, because the order is built in QR mode from that URL.
    if (response.code != 200 || data == null || data.codeUrl.isBlank()) {
        return null
    }
    return PaymentOrder(
        OrderType.SHOP_RECHARGE,
        data.orderId,
        data.jdoOrderNo.orEmpty(),
        context.getString(R.string.app_shop_recharge_title),
        data.amountCents,
        data.codeUrl,
        data.expireAt,
        DisplayMode.QR,
        "",
    )
}

suspend fun RoomLoader.queryOrderStatus(orderId: String): PaymentStatus {
    // Without a token the status is unpaid and echoes the requested id; both failure paths pass 24
    // as the last value, while success passes 16.
    val token = UserSessionStore.observeUserToken(context).first() ?: return PaymentStatus(
        orderId,
        "unauthorized",
        false,
        null,
        null,
        24,
    )
    val response = client.api.getShopRechargeOrderStatus(token, orderId)
    val data = response.data
    if (response.code != 200 || data == null) {
        return PaymentStatus(orderId, "unknown", false, null, null, 24)
    }
    return PaymentStatus(
        data.orderId,
        data.status.orEmpty(),
        data.paid,
        data.diamondBalance,
        null,
        16,
    )
}
