package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger as AppLog
import app.repository.AccountRepository
import app.repository.AssetCategory
import app.repository.DressAsset
import app.repository.CarDrivingStateRepository
import app.repository.DailyCheckinUiState
import app.repository.DailyDiamondReward
import app.repository.DailyDiamondRewardClaim
import app.repository.DiamondRewardRepository
import app.repository.DiaryRepository
import app.repository.DiaryUiState
import app.repository.DressCategory
import app.repository.DressUiState
import app.repository.EnergyRepository
import app.repository.OrderType
import app.repository.PaymentOrder
import app.repository.PaymentStatus
import app.repository.PurchaseResult
import app.repository.VipSignStatusLoader
import app.repository.VipSubscribeFlow
import app.repository.createRechargeOrder
import app.repository.purchaseProduct
import app.repository.queryOrderStatus
import app.repository.PersonalityStateMapper
import app.repository.PersonalityUiState
import app.repository.RoomLoader
import app.repository.RoomRepository
import app.repository.RoomStateHolder
import app.repository.ShopClientHolder
import app.repository.ShopTab
import app.repository.ShopUiState
import app.repository.VipStatus
import app.repository.VipStatusRepository
import app.repository.VipUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicLong
import app.repository.loadDressAssets
import app.repository.equipDressAsset
import app.repository.unequipDressAsset

class MainViewModel(
    @JvmField val accountRepo: AccountRepository,
    private val drivingStateRepo: CarDrivingStateRepository,
    private val dressRepo: DiamondRewardRepository,
    @JvmField val personalityRepo: PersonalityStateMapper,
    @JvmField val diaryRepo: DiaryRepository,
    @JvmField val shopRepo: RoomLoader,
    @JvmField val checkinRepo: ShopClientHolder,
    @JvmField val energyRepo: EnergyRepository,
    internal val roomRepo: RoomRepository,
    private val roomAppearanceSync: RoomStateHolder,
    @JvmField val vipRepo: VipStatusRepository
) : ViewModel() {

    private var timerJob: Job? = null

    private var roomSyncJob: Job? = null

    private val refreshMutex = Mutex()
    @JvmField val refreshTokenMutex = Mutex()
    private val applyMutex = Mutex()

    /**
     * Incremented on reset and on each apply. startRoomSync compares snapshots against the value
     * it captured, so this invalidates collectors started earlier.
     */
    private val appearanceSyncRequestId = AtomicLong(0L)

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends. A slow collector sees only the
     * newest pending event, and events sent while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<MainEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = _events

    private val _vipPaymentEvents = MutableSharedFlow<PaymentOrder>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val vipPaymentEvents: SharedFlow<PaymentOrder> = _vipPaymentEvents

    val dailyDiamondRewardEvents = MutableSharedFlow<DailyDiamondRewardClaim>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _dressState = MutableStateFlow(DressUiState())
    @JvmField val dressState = _dressState

    private val _personalityState = MutableStateFlow(PersonalityUiState())
    @JvmField val personalityState = _personalityState

    private val _diaryState = MutableStateFlow(DiaryUiState())
    @JvmField val diaryState = _diaryState

    private val _shopState = MutableStateFlow(ShopUiState())
    @JvmField val shopState = _shopState
    /** The dress state under the name the shop page reads its assets and saving flag by. */
    @JvmField val shopStateAlias = _dressState

    val energy = energyRepo.account

    private val _dailyCheckinState = MutableStateFlow(DailyCheckinUiState())
    @JvmField val dailyCheckinState = _dailyCheckinState

    /** dailyCheckinState under the name the sidebar's click reads. */
    @JvmField val checkinState = _dailyCheckinState

    private val _vipState = MutableStateFlow(VipUiState())
    @JvmField val vipState = _vipState
    /** The VIP state under the name the fragments read. */
    @JvmField val vipStateAlias = _vipState

    /**
     * A forced driving state (the test buttons) stops the detected one from reaching the model.
     */
    private val manualDriving = MutableStateFlow(false)

    /** Whether the car counts as moving (gear or speed), while no state is forced. */
    val drivingActive: Flow<Boolean> = combine(drivingStateRepo.drivingState, manualDriving) { state, manual ->
        if (manual) null else CarDrivingStateRepository.isMoving(state)
    }.filter { it != null }.map { it == true }

    init {
        viewModelScope.launch {
            startEnergyMonitor(this)
        }
        viewModelScope.launch(block = MainViewModelTask(this, null, 9))
        viewModelScope.launch(block = MainViewModelTask(this, null, 10))
    }

    private var sessionSeen = false

    /**
     * A new sign-in loads the signed-in user's data; a sign-out (no session) clears every page. The
     * first value is the session at start, which the start-up path loads after the privacy consent.
     */
    fun onSessionChanged(session: Any?) {
        if (!sessionSeen) {
            sessionSeen = true
            return
        }
        if (session != null) initData() else resetState()
    }

    /** A VIP status from the repository (a refresh or its expiry) replaces the club page's one. */
    fun onVipStateChanged(status: VipStatus?) {
        _vipState.update { it.copy(status = status) }
    }

    /**
     * Orders the plan selected on the club page. With the auto-renew box checked and no
     * auto-renewal yet, the order is an auto-renew signing; otherwise a plain subscription. The
     * order is shown by the payment dialog through vipPaymentEvents.
     */
    fun subscribeVip() {
        val state = _vipState.value
        val productId = state.selectedPlanId
        // A blank id fails at once without touching the signing flag.
        if (productId.isBlank()) {
            viewModelScope.launch { _events.emit(MainEvent.VIP_SUBSCRIBE_FAILED) }
            return
        }
        val signing = state.autoRenewChecked && !state.hasVipSubscription()
        _vipState.update { if (signing) it.copy(signing = true) else it.copy(processing = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val order: PaymentOrder? = try {
                if (signing) {
                    VipSignStatusLoader(vipRepo, productId, 0).load() as? PaymentOrder
                } else {
                    VipSubscribeFlow(vipRepo, productId, state.autoRenewChecked).createOrder()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLog.error(e, "[MainViewModel] Failed to create vip payment.")
                null
            }

            // Cleared on both outcomes before the result is emitted, so the UI never stays in signing.
            _vipState.update { it.copy(signing = false, processing = false) }
            if (order == null) {
                _events.emit(MainEvent.VIP_SUBSCRIBE_FAILED)
            } else {
                _vipPaymentEvents.emit(order)
            }
        }
    }

    /**
     * Reloads the daily check-in when the daily diamond reward can be claimed again (next_claim_at,
     * at least 1 s away). The check-in load starts no countdown, so a reward that is claimable now
     * (next_claim_at not after server_now) leads to one reload, not a reload every second.
     */
    fun startRewardCountdown(reward: DailyDiamondReward) {
        // Cancelled before parsing, so an unparseable reward leaves no countdown running.
        timerJob?.cancel()
        timerJob = null

        val serverNow = parseMillis(reward.serverNow) ?: return
        val nextClaim = parseMillis(reward.nextClaimAt) ?: return
        // 至少等待 1 秒
        val delayMillis = maxOf(nextClaim - serverNow + 1000L, 1000L)

        timerJob = viewModelScope.launch {
            delay(delayMillis)
            loadDailyCheckin()
        }
    }

    private fun parseMillis(time: String?): Long? =
        time?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }

    fun refreshAll() {
        viewModelScope.launch(Dispatchers.IO) {
            // Overlapping calls wait their turn, so refreshes run one after another rather than
            // being skipped.
            refreshMutex.withLock {
                refreshEnergy()
            }
        }
        loadDiary()
    }

    fun selectTab(tab: ShopTab?) {
        // RESOURCE 页按 DRESS 页处理
        val selected = if (tab == ShopTab.RESOURCE || tab == null) ShopTab.DRESS else tab
        _shopState.update { it.copy(selectedTab = selected, selectedProductId = null) }
    }

    fun setVipProductId(productId: String?) {
        _vipState.update { it.copy(selectedPlanId = productId.orEmpty()) }
    }

    /** Sets the club page's auto-renew choice. */
    fun setVipBusy(isBusy: Boolean) {
        _vipState.update { st ->
            // 订阅期间自动续费保持开启
            if (st.hasVipSubscription()) {
                st.copy(autoRenewChecked = true)
            } else {
                st.copy(autoRenewChecked = isBusy)
            }
        }
    }

    fun cancelVipAutoRenew() {
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 0))
    }

    fun purchaseProduct(productId: String) {
        // The request goes out even for an id missing from the list; the server decides.
        _shopState.update { it.copy(processing = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                shopRepo.purchaseProduct(productId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLog.error(e, "[MainViewModel] Failed to purchase product.")
                PurchaseResult.NOT_FOUND
            }
            _shopState.update { it.copy(processing = false) }
            _events.emit(
                when (result) {
                    PurchaseResult.SUCCESS -> MainEvent.PURCHASE_SUCCESS
                    PurchaseResult.ALREADY_OWNED -> MainEvent.ALREADY_OWNED
                    PurchaseResult.INSUFFICIENT_BALANCE -> MainEvent.INSUFFICIENT_BALANCE
                    else -> MainEvent.PURCHASE_FAILED
                }
            )
            // A bought dress item or energy pack changes the balance and the owned flags.
            if (result == PurchaseResult.SUCCESS) {
                loadShopItems()
                loadDressState()
            }
        }
    }

    /** Orders a diamond pack; the order is shown by the payment dialog. A blank code_url fails. */
    fun rechargePack(packId: String) {
        viewModelScope.launch(Dispatchers.IO) { orderRechargePack(packId) }
    }

    /** rechargePack's order, as the shell's pack tap runs it (SuspendTask kind 22). */
    suspend fun orderRechargePack(packId: String) {
        val order = try {
            shopRepo.createRechargeOrder(packId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.error(e, "[MainViewModel] Failed to create recharge order.")
            null
        }
        if (order == null || order.codeUrl.isNullOrBlank()) {
            _events.emit(MainEvent.PURCHASE_FAILED)
        } else {
            _vipPaymentEvents.emit(order)
        }
    }

    /** Polled by the payment dialog until the order is paid or ends. */
    suspend fun pollPaymentStatus(order: PaymentOrder): PaymentStatus? =
        when (order.scene) {
            OrderType.SHOP_RECHARGE -> shopRepo.queryOrderStatus(order.orderId)
            OrderType.VIP_SUBSCRIBE -> VipSignStatusLoader(vipRepo, order.orderId, 2).load() as? PaymentStatus
            else -> VipSignStatusLoader(vipRepo, order.orderId, 1).load() as? PaymentStatus
        }

    fun onPaymentPaid(order: PaymentOrder) {
        viewModelScope.launch {
            if (order.scene == OrderType.SHOP_RECHARGE) {
                _events.emit(MainEvent.RECHARGE_SUCCESS)
                loadShopItems()
            } else {
                _events.emit(MainEvent.VIP_SUBSCRIBE_SUCCESS)
                loadVipPlans()
                refreshUserState()
            }
        }
    }

    fun promptWhenReady() {
        val currentState = _shopState.value
        // Checked against the state at call time. A claim is skipped while products are loading.
        if (!currentState.loading && currentState.dailyDiamondReward.claimable) {
            viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 7))
        }
    }

    fun resetState() {
        timerJob?.cancel()
        timerJob = null
        vipRepo.clear()
        energyRepo.clear()
        // Reset both the counter and the latest snapshot so a running room sync cannot re-apply
        // the previous account's appearance.
        appearanceSyncRequestId.incrementAndGet()
        roomAppearanceSync.latest.value = null
        _dressState.value = DressUiState()
        _personalityState.value = PersonalityUiState()
        _diaryState.value = DiaryUiState()
        _shopState.value = ShopUiState()
        _dailyCheckinState.value = DailyCheckinUiState()
        _vipState.value = VipUiState()
    }

    fun updateSelectedShopItem() {
        _dressState.update { st ->
            val item = st.assets.filterIsInstance<DressAsset>().firstOrNull { it.equipped && it.category == st.selectedCategory }
            // With nothing equipped in the category, the selection becomes null.
            st.copy(selectedAssetId = item?.id)
        }
    }

    /**
     * The driving test buttons are shown only without a real car source, where the driving state
     * can only be forced.
     */
    fun checkDrivingMode(): Boolean = drivingStateRepo.carSource.isMockSource

    /** A forced driving state (the test buttons) takes over from the detected one. */
    fun startDriving() {
        manualDriving.value = true
    }

    /**
     * 执行退出登录，成功后重置状态
     */
    suspend fun logout(): Boolean {
        val success = accountRepo.clearLocalSession()
        // State is kept when logout fails.
        if (success) {
            resetState()
        }
        return success
    }

    fun fetchUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            accountRepo.getUserInfo()
        }
    }

    fun initData() {
        fetchUserInfo()

        roomSyncJob?.cancel()
        roomSyncJob = startRoomSync()

        loadDressState()

        // The first load only reads the profile; settling comes from the analyze button.
        loadPersonality(false)

        refreshAll()

        refreshUserState()

        loadDailyCheckin()

        loadShopItems()

        loadVipPlans()
    }

    /**
     * The start's session step once the privacy consent is given: a saved session's token is
     * refreshed first (MainViewModelTask kind 8), so the pages load with the renewed token or a
     * refused one is logged out; without a session the pages load as they are.
     */
    fun resetSession() {
        viewModelScope.launch(Dispatchers.IO) {
            if (accountRepo.hasSessionToken()) MainViewModelTask(this@MainViewModel, null, 8).invoke(this) else initData()
        }
    }

    /** Forgets the check-in board, so nothing stale shows before the next load. */
    fun resetDailyCheckinState() {
        _dailyCheckinState.value = DailyCheckinUiState()
    }

    /** loadDailyCheckin under the name the sidebar's click calls. */
    fun loadCheckin() = loadDailyCheckin()

    fun loadDailyCheckin() {
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 3))
    }

    fun claimDailyCheckin() {
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 1))
    }

    // 只处理发起时的请求编号对应的外观快照
    fun startRoomSync(): Job {
        // Captured once at launch. Any later increment means this collector ignores all further
        // snapshots.
        val requestId = appearanceSyncRequestId.get()
        return viewModelScope.launch(Dispatchers.IO) {
            roomAppearanceSync.latest
                .filter {
                    // Null entries and snapshot-less entries are skipped, including the null
                    // written by resetState.
                    it?.snapshot != null && it.requestId == requestId
                }
                .collectLatest {
                    loadDressState()
                }
        }
    }

    fun loadDiary() {
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 5))
    }

    /** Loads the personality profile; with settle, the server first settles it ("analyze"). */
    fun loadPersonality(settle: Boolean) {
        viewModelScope.launch {
            refreshPersonality(settle)
        }
    }

    fun loadDressState() {
        viewModelScope.launch(Dispatchers.IO) {
            val assets = dressRepo.loadDressAssets()
            _dressState.update { st ->
                // The selection is kept while it still exists, else the equipped asset of the
                // category is selected.
                val selected = st.selectedAssetId?.takeIf { id -> assets.any { it.id == id } }
                    ?: assets.firstOrNull { it.equipped && it.category == st.selectedCategory }?.id
                st.copy(assets = assets, selectedAssetId = selected)
            }
        }
    }

    /** VIP status, energy and the diamond balance of the signed-in user. */
    fun refreshUserState() {
        viewModelScope.launch(Dispatchers.IO) {
            vipRepo.fetchVipStatus(null)
            refreshEnergy()
        }
    }

    fun loadVipPlans() {
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 6))
    }

    fun loadShopItems() {
        viewModelScope.launch(Dispatchers.IO, block = MainViewModelTask(this, null, 2))
    }

    fun applySelectedAsset() {
        val asset = _dressState.value.findSelectedAsset() ?: return
        // 未装备且未拥有的素材不直接应用
        if (!asset.equipped && !asset.owned) {
            // Launched only because emit suspends; with the buffer it returns at once.
            viewModelScope.launch {
                _events.emit(MainEvent.ASSET_NOT_OWNED)
            }
            return
        }

        // 同一时间只处理一个应用请求
        if (applyMutex.tryLock()) {
            // Bumped before applying so snapshots tied to the old id no longer trigger a forced
            // sync.
            appearanceSyncRequestId.incrementAndGet()
            _dressState.update { it.copy(saving = true, pendingSaveAssetId = asset.id) }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // An equipped asset is taken off, any other one put on.
                    val result = if (asset.equipped) dressRepo.unequipDressAsset(asset.id) else dressRepo.equipDressAsset(asset.id)
                    _events.emit(
                        when {
                            result == null -> MainEvent.DRESS_SAVE_FAILED
                            result.notOwned -> MainEvent.ASSET_NOT_OWNED
                            else -> MainEvent.DRESS_SAVE_SUCCESS
                        }
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.error(e, "[MainViewModel] Failed to apply dress asset.")
                    _events.emit(MainEvent.DRESS_SAVE_FAILED)
                } finally {
                    // Released in finally so a failing apply does not block every later
                    // apply.
                    _dressState.update { it.copy(saving = false, pendingSaveAssetId = null) }
                    applyMutex.unlock()
                }
                loadDressState()
            }
        }
    }

    fun setAssetId(assetId: String) {
        _dressState.update { it.copy(selectedAssetId = assetId) }
    }

    fun selectSkin() {
        _dressState.update { st ->
            val skins = st.assets.filterIsInstance<DressAsset>().filter { it.category == AssetCategory.SKIN }
            val skinId = skins.firstOrNull { it.equipped }?.id ?: skins.firstOrNull()?.id
            st.copy(selectedCategory = AssetCategory.SKIN, selectedAssetId = skinId)
        }
    }

    /** setCategory under the name the category chips' click calls. */
    fun selectCategory(category: DressCategory) = setCategory(category)

    fun setCategory(category: DressCategory) {
        // Changing category clears the selected product, as selectTab does.
        _shopState.update { it.copy(selectedDressCategory = category, selectedProductId = null) }
    }

    /** Selects a shop product (the VIP-only and owned products are only selected, not bought). */
    fun setSearchKeyword(keyword: String?) {
        _shopState.update { it.copy(selectedProductId = keyword) }
    }

    /**
     * Leaving the dress or shop page: the dress selection goes back to what is equipped and the
     * selected shop product is cleared.
     */
    fun reset() {
        updateSelectedShopItem()
        setSearchKeyword(null)
    }

    /** The refresh the shell runs after a login: refreshAll, and the diamond balance its resource pill shows. */
    fun refresh() {
        refreshAll()
        loadShopItems()
    }

    /** The balance the shop and VIP pages show, refreshed with the rest of the user state. */
    fun loadBalance() = refreshUserState()

    /** MyFragment's logout: true when the local session was cleared (see logout). */
    suspend fun doLogout(): Boolean = logout()

    /** The logout result MyFragment's logout button shows (CoroutineTask kind 3): the same as logout. */
    suspend fun checkStatus(): Boolean = logout()

    /** The repository whose context MyFragment reads the stored user info with. */
    val carRepo: AccountRepository
        get() = accountRepo

    /** The account repository under the name MyFragment reads. */
    @JvmField val accountRepository: AccountRepository = accountRepo

    /** The driving state as the shell loads and follows it (ShellCoroutine kind 14). */
    @JvmField val loader = ShellDrivingLoader(drivingStateRepo, drivingActive)

    companion object {
        /**
         * The VIP subscription of [owner]'s selected plan (VipSubscribeFlow.renewVip), in the
         * static form OwnerContinuation re-enters; [unused] is not read.
         */
        @JvmStatic
        suspend fun renewVip(owner: MainViewModel, unused: Any?) {
            VipSubscribeFlow(owner.vipRepo, owner.vipState.value.selectedPlanId ?: "", false).renewVip(owner)
        }
    }
}
