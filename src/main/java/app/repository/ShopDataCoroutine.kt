/*
 * Turns the shop endpoints' replies into app models. claimDailyReward asks the server to claim the
 * daily reward and wraps the returned state, while loadShop fetches the shop config and maps its
 * products, recharge packs and daily reward. Both take the current user token first, and a missing
 * token, a non-200 code or an empty body gives null or an empty ShopSnapshot.
 */
package app.repository

import app.carpet.UserSessionStore
import kotlinx.coroutines.flow.first

suspend fun RoomLoader.claimDailyReward(): DailyDiamondRewardClaim? {
    // Only the first emitted token is used, and a null token skips the network call entirely.
    val token = UserSessionStore.observeUserToken(context).first() ?: return null
    val response = client.api.claimDailyDiamondReward(token)
    val data = response.data
    // A 200 code with no data body counts as a failure too.
    if (response.code != 200 || data == null) {
        return null
    }
    // The nested reward holds the daily state, and the outer fields hold this claim's granted
    // diamonds, the new balance and the alreadyClaimed flag.
    return DailyDiamondRewardClaim(
        DailyDiamondReward(
            data.minDiamonds,
            data.maxDiamonds,
            data.claimedToday,
            data.claimedReward,
            data.claimable,
            data.serverNow,
            data.nextClaimAt,
        ),
        data.rewardDiamonds,
        data.diamondBalance,
        data.alreadyClaimed,
    )
}

suspend fun RoomLoader.loadShop(): ShopSnapshot {
    val token = UserSessionStore.observeUserToken(context).first() ?: return ShopSnapshot()
    val response = client.api.getShopConfig(authorization = token, tab = null, dressCategory = null)
    val data = response.data
    if (response.code != 200 || data == null) {
        return ShopSnapshot()
    }
    return ShopSnapshot(
        data.diamondBalance,
        data.products.map { raw -> val product = raw as app.network.dto.ShopProductResponse
            ShopProduct(
                product.id,
                product.name,
                ShopTab.entries.firstOrNull { it.value == product.tab } ?: ShopTab.DRESS,
                product.dressCategory?.let { category ->
                    DressCategory.entries.firstOrNull { it.value == category }
                },
                ItemSource.entries.firstOrNull { it.value == product.productType }
                    ?: ItemSource.ASSET,
                product.rewardEnergy,
                product.priceDiamonds,
                product.owned,
                product.imageUrl,
                null,
                false,
                false,
            )
        },
        data.rechargePacks.map { raw -> val pack = raw as app.network.dto.ShopRechargePackResponse
            ShopRechargePack(
                pack.id,
                pack.diamonds,
                pack.bonusDiamonds,
                pack.priceCents,
            )
        },
        DailyDiamondReward(
            data.dailyDiamondReward.minDiamonds,
            data.dailyDiamondReward.maxDiamonds,
            data.dailyDiamondReward.claimedToday,
            data.dailyDiamondReward.claimedReward,
            data.dailyDiamondReward.claimable,
            data.dailyDiamondReward.serverNow,
            data.dailyDiamondReward.nextClaimAt,
        ),
    )
}
