package app.repository

import app.carpet.UserSessionStore
import kotlinx.coroutines.flow.first

/**
 * A missing token, a non-200 code or missing data all return null. Callers cannot tell these cases
 * apart.
 */
suspend fun RoomLoader.claimDailyReward(): DailyDiamondRewardClaim? {
    val token = UserSessionStore.tokenFlow(context).first() ?: return null
    val response = client.api.claimDailyDiamondReward(token)
    val data = response.data
    if (response.code != 200 || data == null) {
        return null
    }
    return DailyDiamondRewardClaim(
        reward = DailyDiamondReward(
            minDiamonds = data.minDiamonds,
            maxDiamonds = data.maxDiamonds,
            claimedToday = data.claimedToday,
            claimedReward = data.claimedReward,
            claimable = data.claimable,
            serverNow = data.serverNow,
            nextClaimAt = data.nextClaimAt,
        ),
        rewardDiamonds = data.rewardDiamonds,
        diamondBalance = data.diamondBalance,
        alreadyClaimed = data.alreadyClaimed,
    )
}

/**
 * Every failure path returns a default ShopSnapshot, not null, so callers always get a snapshot.
 */
suspend fun RoomLoader.loadShop(): ShopSnapshot {
    val token = UserSessionStore.tokenFlow(context).first() ?: return ShopSnapshot()
    val response = client.api.getShopConfig(token = token, tab = null, dressCategory = null)
    val data = response.data
    if (response.code != 200 || data == null) {
        return ShopSnapshot()
    }
    // Unknown values fall back to defaults: the tab becomes DRESS and the productType becomes
    // ASSET. A missing or unknown dressCategory becomes a null category, so the product is kept,
    // not dropped.
    return ShopSnapshot(
        diamondBalance = data.diamondBalance,
        products = data.products.map { product ->
            ShopProduct(
                id = product.id,
                name = product.name,
                tab = ShopTab.entries.firstOrNull { it.value == product.tab } ?: ShopTab.DRESS,
                category = product.dressCategory?.let { category ->
                    DressCategory.entries.firstOrNull { it.value == category }
                },
                itemSource = ItemSource.entries.firstOrNull { it.value == product.productType }
                    ?: ItemSource.ASSET,
                itemId = product.rewardEnergy,
                priceDiamonds = product.priceDiamonds,
                owned = product.owned,
                imageUrl = product.imageUrl,
            )
        },
        rechargePacks = data.rechargePacks.map { pack ->
            ShopRechargePack(
                id = pack.id,
                diamonds = pack.diamonds,
                bonusDiamonds = pack.bonusDiamonds,
                priceCents = pack.priceCents,
            )
        },
        dailyReward = DailyDiamondReward(
            minDiamonds = data.dailyDiamondReward.minDiamonds,
            maxDiamonds = data.dailyDiamondReward.maxDiamonds,
            claimedToday = data.dailyDiamondReward.claimedToday,
            claimedReward = data.dailyDiamondReward.claimedReward,
            claimable = data.dailyDiamondReward.claimable,
            serverNow = data.dailyDiamondReward.serverNow,
            nextClaimAt = data.dailyDiamondReward.nextClaimAt,
        ),
    )
}
