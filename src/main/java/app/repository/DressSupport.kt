package app.repository

import app.carpet.UserSessionStore
import app.network.dto.CommonResponse
import app.network.dto.EquipDressAssetRequest
import app.network.dto.ShopProductResponse
import com.ixtabex.carpet.data.network.Api
import kotlinx.coroutines.flow.first

// The names DressRepositoryCall uses. Its equip/unequip calls return null when the request failed
// and a result with notOwned when the asset is not owned.

/** The dress repository is DiamondRewardRepository (context, client, mapResponse). */
typealias DressRepository = DiamondRewardRepository

typealias UserEquipmentResponse = RoomAiChatAiAudioDeltaDtoCompanion

object DressSentinel {
    /** Returned when there is no token, so no request was made: nothing was saved. */
    @JvmField
    val empty: UserEquipmentResponse? = null
}

/** DiamondRewardRepository.mapResponse, with null in place of ErrorResult. */
fun mapResponse(repository: DressRepository, response: CommonResponse<*>): UserEquipmentResponse? =
    DiamondRewardRepository.mapResponse(repository, response).takeUnless { it is ErrorResult }

fun EquipDressAssetRequest(assetId: CharSequence): EquipDressAssetRequest = EquipDressAssetRequest(assetId.toString())

suspend fun Api.equipDressAsset(id: String, request: EquipDressAssetRequest) = equipDressAsset(id, request)

suspend fun Api.unequipDressAsset(id: String, request: EquipDressAssetRequest) = unequipDressAsset(id, request)

typealias ProductDto = ShopProductResponse

/**
 * The user's dress assets (GET v1/dress/assets); empty without a token or on a non-200 answer.
 * Wire names map onto the enums by value (the category by its wire name, not the display text); an
 * unknown category, part or source gives null.
 */
suspend fun DiamondRewardRepository.loadDressAssets(): List<DressAsset> {
    val token = UserSessionStore.observeUserToken(context).first() ?: return emptyList()
    val response = getDressAssetsData(token)
    if (response.code != 200) return emptyList()
    return response.data?.assets.orEmpty().map { it as app.network.dto.DressAssetResponse }.map { asset ->
        DressAsset(
            asset.assetId,
            asset.name,
            AssetCategory.entries.firstOrNull { it.value == asset.category },
            AssetType.entries.firstOrNull { it.value == asset.part },
            ActorPosition.entries.firstOrNull { it.value == asset.source },
            asset.thumbnailUrl,
            asset.previewUrl,
            asset.owned,
            asset.equipped
        )
    }
}

/**
 * The dress request DiamondRewardRepository runs on the IO dispatcher: kind 0 puts the asset on,
 * any other kind takes it off.
 */
class DressRepositoryCall(
    private val repository: DiamondRewardRepository,
    private val assetId: String,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> UserEquipmentResponse? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): UserEquipmentResponse? =
        if (kind == 0) repository.equipDressAsset(assetId) else repository.unequipDressAsset(assetId)
}
