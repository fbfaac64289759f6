/*
 * Each function builds a new state object by passing every field, in the constructor's order, to
 * the class's public constructor. A named argument is used where one is given, and the receiver's
 * value otherwise. Lists are passed on as the same references, so a copy shares them with its
 * receiver. Adding, removing or reordering a constructor parameter needs the matching change here,
 * or a value lands in the wrong slot or the call stops compiling. VipStatus.copy is narrower than
 * the rest and lets only autoRenew change.
 */
package app.main

import app.repository.AssetCategory
import app.repository.DailyCheckinSnapshot
import app.repository.DailyCheckinUiState
import app.repository.DailyDiamondReward
import app.repository.DiaryUiState
import app.repository.DressCategory
import app.repository.DressUiState
import app.repository.ShopTab
import app.repository.ShopUiState
import app.repository.VipAutoRenewStatus
import app.repository.VipStatus
import app.repository.VipUiState

/*
 * The screen states are Java value classes; these give the view model the named-argument copies
 * a Kotlin data class would have. Each argument defaults to the current value.
 */

internal fun DressUiState.copy(
    assets: List<*> = this.assets,
    furnitureItems: List<*> = this.furnitureItems,
    selectedCategory: AssetCategory = this.selectedCategory,
    selectedAssetId: String? = this.selectedAssetId,
    selectedFurnitureId: String? = this.selectedFurnitureId,
    saving: Boolean = this.saving,
    pendingSaveAssetId: String? = this.pendingSaveAssetId,
) = DressUiState(assets, furnitureItems, selectedCategory, selectedAssetId, selectedFurnitureId, saving, pendingSaveAssetId)

/**
 * For example, state.copy(processing = true) gives a ShopUiState equal to state in its nine other
 * fields, including the same products and rechargePacks lists.
 */
internal fun ShopUiState.copy(
    loading: Boolean = this.loading,
    diamondBalance: Int = this.diamondBalance,
    products: List<*> = this.products,
    rechargePacks: List<*> = this.rechargePacks,
    dailyDiamondReward: DailyDiamondReward = this.dailyDiamondReward,
    selectedTab: ShopTab = this.selectedTab,
    selectedDressCategory: DressCategory = this.selectedDressCategory,
    selectedProductId: String? = this.selectedProductId,
    processing: Boolean = this.processing,
    claimingDailyDiamond: Boolean = this.claimingDailyDiamond,
) = ShopUiState(loading, diamondBalance, products, rechargePacks, dailyDiamondReward, selectedTab, selectedDressCategory, selectedProductId, processing, claimingDailyDiamond)

/**
 * spreadIndex is passed through as given; nothing here checks it against the size of entries.
 */
internal fun DiaryUiState.copy(
    loading: Boolean = this.loading,
    entries: List<*> = this.entries,
    spreadIndex: Int = this.spreadIndex,
) = DiaryUiState(loading, entries, spreadIndex)

/**
 * Passing snapshot = null clears the snapshot, while leaving the argument out keeps the current
 * one.
 */
internal fun DailyCheckinUiState.copy(
    loading: Boolean = this.loading,
    claiming: Boolean = this.claiming,
    snapshot: DailyCheckinSnapshot? = this.snapshot,
) = DailyCheckinUiState(loading, claiming, snapshot)

internal fun VipUiState.copy(
    loading: Boolean = this.loading,
    status: VipStatus? = this.status,
    plans: List<*> = this.plans,
    orders: List<*> = this.orders,
    selectedPlanId: String = this.selectedPlanId,
    processing: Boolean = this.processing,
    autoRenewChecked: Boolean = this.autoRenewChecked,
    signing: Boolean = this.signing,
    canceling: Boolean = this.canceling,
) = VipUiState(loading, status, plans, orders, selectedPlanId, processing, autoRenewChecked, signing, canceling)

/**
 * The ten other fields are read from the receiver, so a copy can change only the auto-renew
 * status.
 */
internal fun VipStatus.copy(
    autoRenew: VipAutoRenewStatus? = this.autoRenew,
) = VipStatus(vip, dailyQuota, batteryCapacity, batteryPacksPerMonth, hourlyRecovery, nextRecoveryAt, firstSubscriptionGiftClaimed, firstSubscriptionGiftAssetId, expiresAt, nextQuotaResetAt, autoRenew)

/** A dress request answered "asset not owned" (code 10001002 or msgKey asset_not_owned). */
val app.repository.RoomAiChatAiAudioDeltaDtoCompanion.notOwned: Boolean
    get() = this is app.repository.NotOwnedResult
