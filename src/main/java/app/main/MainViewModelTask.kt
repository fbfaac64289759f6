/*
 * Runs one of the main view model's background jobs, picked by kind, against the MainViewModel it
 * was built with. Most jobs share one pattern: raise a loading or busy flag in a state flow, call
 * a repository, write the result back with update, and emit a RewardState event on
 * viewModel.events. A failure is logged and only clears the flag, so earlier data stays on screen.
 * Cancellation is always rethrown so the coroutine still stops. Kinds 9 and 10 collect flows and
 * keep running until their scope is cancelled.
 */
package app.main

import app.repository.DailyCheckinClaim
import app.repository.DailyCheckinLambda
import app.repository.DailyCheckinSnapshot
import app.repository.DiaryUiState
import app.repository.VipAutoRenewCancel
import app.repository.claimDailyReward
import app.repository.loadShop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger as Logger2
import app.repository.VipAutoRenewStatus
import app.repository.VipPlan
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * The view model's coroutine bodies; [kind] picks one: 0 cancel VIP auto-renewal, 1 claim the
 * daily check-in, 2 shop, 3 daily check-in status, 4 module placeholder, 5 diary, 6 VIP, 7 claim
 * the daily diamonds, 8 token refresh, 9 VIP status changes, 10 session changes, anything else the
 * furniture catalog.
 */
class MainViewModelTask(
    private val viewModel: MainViewModel,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind outside 0 to 10, negative values included, falls through to the furniture
        // refresh.
        when (kind) {
            0 -> cancelVipAutoRenew()
            1 -> claimDailyCheckin()
            2 -> refreshShop()
            3 -> refreshDailyCheckin()
            4 -> sendModulePlaceholder()
            5 -> refreshDiaryEntries()
            6 -> refreshVip()
            7 -> claimDailyDiamondReward()
            8 -> refreshToken()
            9 -> collectVipEvents()
            10 -> collectSessionFlow()
            else -> refreshDressFurniture()
        }
    }

    suspend fun sendModulePlaceholder() {
        viewModel.events.emit(RewardState.MODULE_PLACEHOLDER)
    }

    suspend fun hasSession(): Boolean {
        return viewModel.accountRepo.hasSessionToken()
    }

    suspend fun collectSessionFlow() {
        // distinctUntilChanged compares sessions with equals, so an equal session emitted twice
        // calls onSessionChanged only once.
        viewModel.accountRepo.observeSession().distinctUntilChanged().collect { session ->
            viewModel.onSessionChanged(session)
        }
    }

    suspend fun collectVipEvents() {
        // Unlike the session flow, VIP states are not deduplicated, so every emission reaches
        // onVipStateChanged.
        viewModel.vipRepo.vipStatusFlow.collect { state ->
            viewModel.onVipStateChanged(state)
        }
    }

    suspend fun refreshDressFurniture() {
        try {
            val roomId = viewModel.roomRepo.loadRoomId()
            // A missing room id skips the catalog call; the empty list that follows clears the
            // furniture items and sets the selection to null.
            val response = if (roomId == null) null else viewModel.roomRepo.loadFurnitureCatalog(roomId)
            // Categories are ordered by sortOrder and then id, and items are sorted the same way
            // inside each category. distinctBy keeps the first occurrence, so a furnitureId listed
            // in two categories keeps its place in the earlier one.
            val sortedItems = response?.categories.orEmpty()
                .sortedWith(compareBy({ it.sortOrder }, { it.id }))
                .flatMap { category ->
                    category.items.sortedWith(compareBy({ it.sortOrder }, { it.id }))
                }
                .distinctBy { it.furnitureId }
            // The selection falls back in three steps. If the old selection is still in the list,
            // it is kept. Otherwise the first item marked isSelected or isInScene is used, and
            // then the first item. For example, with the old id gone and items A (in scene) and B,
            // A is picked.
            viewModel.dressState.update { state ->
                val selectedAssetId = state.selectedFurnitureId
                    ?.takeIf { selected -> sortedItems.any { it.furnitureId == selected } }
                    ?: sortedItems.firstOrNull { it.isSelected || it.isInScene }?.furnitureId
                    ?: sortedItems.firstOrNull()?.furnitureId
                state.copy(furnitureItems = sortedItems, selectedFurnitureId = selectedAssetId)
            }
        } catch (exception: CancellationException) {
            // The CancellationException caught here is the JVM type that coroutine cancellation
            // uses. Rethrowing it keeps the generic handler below from treating a cancel as a
            // failure.
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to refresh dress furniture catalog.")
        }
    }

    suspend fun refreshShop() {
        val shopState = viewModel.shopState
        try {
            // The flag is set inside the try, so the failure branch can always clear it.
            shopState.update { it.copy(loading = true) }
            val snapshot = viewModel.shopRepo.loadShop()
            shopState.update {
                it.copy(
                    loading = false,
                    diamondBalance = snapshot.diamondBalance,
                    products = snapshot.products,
                    rechargePacks = snapshot.rechargePacks,
                    dailyDiamondReward = snapshot.dailyDiamondReward,
                )
            }
            // The countdown starts only after the new reward is stored in shopState, so it works
            // from the same value the UI shows.
            viewModel.startRewardCountdown(snapshot.dailyDiamondReward)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to refresh shop.")
            shopState.update { it.copy(loading = false) }
        }
    }

    suspend fun refreshDailyCheckin() {
        val dailyCheckinState = viewModel.dailyCheckinState
        try {
            dailyCheckinState.update { it.copy(loading = true) }
            // The result is cast to DailyCheckinSnapshot?. A null result still overwrites any
            // earlier snapshot and leaves the shop balance alone.
            val snapshot = DailyCheckinLambda(viewModel.checkinRepo, 1)() as DailyCheckinSnapshot?
            dailyCheckinState.update { it.copy(loading = false, snapshot = snapshot) }
            // The check-in response also carries the diamond balance. Copying it into shopState
            // keeps the shop's balance in step without reloading the shop.
            snapshot?.let { status ->
                viewModel.shopState.update { it.copy(diamondBalance = status.diamondBalance) }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to refresh daily check-in.")
            dailyCheckinState.update { it.copy(loading = false) }
        }
    }

    suspend fun refreshDiaryEntries() {
        val diaryState = viewModel.diaryState
        try {
            diaryState.update { it.copy(loading = true) }
            val entries = viewModel.diaryRepo.buildDiaryEntries()
            diaryState.update {
                // The fallback index is (size minus 1, floored at 0) divided by 2. Five entries
                // give 4 / 2 = 2, and zero entries give 0. It is used only when findSpreadIndex,
                // run on a copy holding the new entries, finds nothing for the text that was
                // showing before.
                DiaryUiState(
                    false,
                    entries,
                    it.copy(entries = entries)
                        .findSpreadIndex(it.currentSpreadText()) ?: entries.size.minus(1).coerceAtLeast(0) / 2,
                )
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to refresh diary entries.")
            diaryState.update { it.copy(loading = false) }
        }
    }

    suspend fun refreshVip() {
        val vipState = viewModel.vipState
        try {
            vipState.update { it.copy(loading = true) }
            val data = viewModel.vipRepo.fetchVipSnapshot()
            vipState.update {
                it.copy(
                    loading = false,
                    status = data.status,
                    plans = data.plans,
                    orders = data.orders,
                    selectedPlanId = it.selectedPlanId
                        .takeIf { id -> data.plans.any { plan -> (plan as VipPlan).id == id } }
                        ?: (data.plans.firstOrNull() as VipPlan?)?.id.orEmpty(),
                    autoRenewChecked = data.status?.autoRenew?.enabled == true,
                )
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to refresh vip.")
            vipState.update { it.copy(loading = false) }
        }
    }

    suspend fun cancelVipAutoRenew() {
        val vipState = viewModel.vipState
        // The canceling flag is raised before the try and is cleared unconditionally below,
        // whether the cancel succeeds or fails.
        vipState.update { it.copy(canceling = true) }
        val canceled = try {
            VipAutoRenewCancel(viewModel.vipRepo).run()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to cancel vip auto renew.")
            false
        }
        vipState.update { current ->
            current.copy(
                canceling = false,
                autoRenewChecked = if (canceled) false else current.autoRenewChecked,
                status = if (canceled) {
                    // On success the status is rebuilt locally, keeping the old planId and
                    // channel, rather than refetched. A null status stays null.
                    current.status?.let { status ->
                        status.copy(
                            autoRenew = VipAutoRenewStatus(
                                false,
                                "canceled",
                                status.autoRenew.planId,
                                null,
                                status.autoRenew.channel,
                            )
                        )
                    }
                } else {
                    current.status
                },
            )
        }
        // The event is emitted only after the state update, so collectors that react to it already
        // see the final canceling and autoRenewChecked values.
        viewModel.events.emit(
            if (canceled) RewardState.VIP_AUTO_RENEW_CANCEL_SUCCESS else RewardState.VIP_AUTO_RENEW_CANCEL_FAILED
        )
    }

    suspend fun claimDailyCheckin() {
        val rewardEvents = viewModel.events
        val dailyCheckinState = viewModel.dailyCheckinState
        // A second call while a claim is marked in progress returns without emitting any event.
        if (dailyCheckinState.value.claiming) return
        dailyCheckinState.update { it.copy(claiming = true) }
        val result = try {
            DailyCheckinLambda(viewModel.checkinRepo, 0)() as DailyCheckinClaim?
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to claim daily check-in.")
            null
        }
        // A null answer from the repository and an exception both end up here. Each clears
        // claiming and reports the same failure event.
        if (result == null) {
            dailyCheckinState.update { it.copy(claiming = false) }
            rewardEvents.emit(RewardState.DAILY_CHECKIN_FAILED)
            return
        }
        val snapshot = result.snapshot
        dailyCheckinState.update { it.copy(claiming = false, snapshot = snapshot) }
        // The snapshot's balance is copied into shopState so the shop shows the new diamonds
        // without a refetch.
        viewModel.shopState.update { it.copy(diamondBalance = snapshot.diamondBalance) }
        rewardEvents.emit(RewardState.DAILY_CHECKIN_SUCCESS)
    }

    suspend fun claimDailyDiamondReward() {
        val rewardEvents = viewModel.events
        val shopState = viewModel.shopState
        // Unlike the check-in claim, nothing checks for a claim already in progress before this
        // flag is set.
        shopState.update { it.copy(claimingDailyDiamond = true) }
        val result = try {
            viewModel.shopRepo.claimDailyReward()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to claim daily diamond reward.")
            null
        }
        if (result == null) {
            shopState.update { it.copy(claimingDailyDiamond = false) }
            rewardEvents.emit(RewardState.DAILY_DIAMOND_REWARD_FAILED)
            return
        }
        shopState.update { it.copy(diamondBalance = result.diamondBalance, dailyDiamondReward = result.reward, claimingDailyDiamond = false) }
        // The countdown restarts from the newly returned reward. The full result goes to
        // dailyDiamondRewardEvents rather than the shared RewardState stream.
        viewModel.startRewardCountdown(result.reward)
        viewModel.dailyDiamondRewardEvents.emit(result)
    }

    suspend fun refreshToken() {
        val accountRepo = viewModel.accountRepo
        val refreshTokenMutex = viewModel.refreshTokenMutex
        // Another refresh is already running; only the holder may unlock.
        if (!refreshTokenMutex.tryLock()) return
        try {
            // The refresh answers true, false or null. Null means neither reload nor sign-out,
            // only the unlock.
            when (accountRepo.refreshToken()) {
                true -> viewModel.initData()
                false -> {
                    // The view model's state is reset only if the local session was actually
                    // cleared. The failure event is emitted in both cases.
                    if (accountRepo.clearLocalSession()) {
                        viewModel.resetState()
                    } else {
                        Logger2.warn("[MainViewModel] Failed to clear session after token refresh failure")
                    }
                    viewModel.events.emit(RewardState.REFRESH_TOKEN_FAILED)
                }
                null -> Unit
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger2.log(exception, "[MainViewModel] Failed to refresh token")
        } finally {
            // This unlock is reached only after tryLock succeeded, so it always releases a lock
            // this call owns.
            refreshTokenMutex.unlock()
        }
    }

    suspend fun dressAssetNotOwned() {
        // Emits ASSET_NOT_OWNED. No branch of invoke reaches this method.
        viewModel.events.emit(RewardState.ASSET_NOT_OWNED)
    }
}
