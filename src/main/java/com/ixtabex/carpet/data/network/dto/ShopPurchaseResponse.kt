/*
 * Holds a shop purchase result decoded from JSON: the new diamond balance, an ownership flag, an
 * asset id that defaults to empty, and optional energy balance and capacity.
 */
package com.ixtabex.carpet.data.network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopPurchaseResponse(
    @SerialName("diamond_balance") val diamondBalance: Int,
    @SerialName("asset_id") val assetId: String = "",
    val owned: Boolean,
    @SerialName("energy_balance") val energyBalance: Int? = null,
    @SerialName("energy_capacity") val energyCapacity: Int? = null,
) {
    companion object {
        /**
         * Hands out ShopPurchaseResponseSerializer as this type's serializer.
         */
        fun serializer(): KSerializer<ShopPurchaseResponse> = ShopPurchaseResponseSerializer
    }
}
