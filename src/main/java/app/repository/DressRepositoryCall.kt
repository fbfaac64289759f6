/*
 * Wraps the dress endpoints of the API client as DressRepository extensions: reading owned assets,
 * listing the shop's skin products, and equipping or unequipping an asset with the stored user
 * token.
 */
package app.repository

import app.carpet.UserSessionStore
import app.network.dto.EquipDressAssetRequest
import kotlinx.coroutines.flow.first
import logging.Logger
import java.util.concurrent.CancellationException

internal suspend fun DressRepository.getDressAssetsData(
    token: String
) = client.api.getDressAssets(token)

internal suspend fun DressRepository.getDressAssetSkins(
    token: String
): List<ProductDto> {
    // A non-200 code, a missing body or a thrown error all yield an empty list; only cancellation
    // is rethrown, so the calling coroutine still stops.
    return try {
        // Shop tab "dress", category "skin" (suits).
        val response = client.api.getShopConfig(token, "dress", "skin")
        if (response.code == 200) {
            response.data?.products ?: emptyList()
        } else {
            emptyList()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error(e, "[DressRepository] Failed to load shop skins while refreshing dress assets.")
        emptyList()
    }
}

internal suspend fun DressRepository.equipDressAsset(
    assetId: String
): UserEquipmentResponse? {
    // Reads the current token once; with no token no request is sent and DressSentinel.empty is
    // returned, otherwise the token goes in the id argument.
    val token = UserSessionStore.observeUserToken(context).first() ?: return DressSentinel.empty
    val response = client.api.equipDressAsset(
        id = token,
        request = EquipDressAssetRequest(assetId = assetId)
    )
    return mapResponse(this, response)
}

internal suspend fun DressRepository.unequipDressAsset(
    assetId: String
): UserEquipmentResponse? {
    val token = UserSessionStore.observeUserToken(context).first() ?: return DressSentinel.empty
    val response = client.api.unequipDressAsset(
        id = token,
        request = EquipDressAssetRequest(assetId = assetId)
    )
    return mapResponse(this, response)
}
