package app.main

import android.support.v4.media.session.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLog
import app.repository.AccountRepository
import app.repository.AssetCategory
import app.repository.CarDrivingStateRepository
import app.repository.DailyCheckinUiState
import app.repository.DailyRewardState
import app.repository.DiamondRewardRepository
import app.repository.DiaryRepository
import app.repository.DiaryUiState
import app.repository.DressCategory
import app.repository.DressUiState
import app.repository.EnergyRepository
import app.repository.PaymentOrder
import app.repository.PersonalityStateMapper
import app.repository.PersonalityUiState
import app.repository.RoomLoader
import app.repository.RoomRepository
import app.repository.RoomStateHolder
import app.repository.ShopClientHolder
import app.repository.ShopTab
import app.repository.ShopUiState
import app.repository.VipStatusRepository
import app.repository.VipUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

class MainViewModel(
    private val accountRepo: AccountRepository,
    private val drivingStateRepo: CarDrivingStateRepository,
    private val dressRepo: DiamondRewardRepository,
    private val personalityRepo: PersonalityStateMapper,
    private val diaryRepo: DiaryRepository,
    private val shopRepo: RoomLoader,
    private val dailyCheckinRepo: ShopClientHolder,
    private val energyRepo: EnergyRepository,
    private val roomRepo: RoomRepository,
    private val roomAppearanceSync: RoomStateHolder,
    private val vipRepo: VipStatusRepository
) : ViewModel() {

    private var timerJob: Job? = null

    private val refreshMutex = Mutex()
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
    val events: SharedFlow<MainEvent> = _events

    private val _vipPaymentEvents = MutableSharedFlow<PaymentOrder>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val vipPaymentEvents: SharedFlow<PaymentOrder> = _vipPaymentEvents

    private val _dailyCheckinEvents = MutableSharedFlow<DailyRewardState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val dailyCheckinEvents: SharedFlow<DailyRewardState> = _dailyCheckinEvents

    private val _dressState = MutableStateFlow(DressUiState())
    val dressState: StateFlow<DressUiState> = _dressState

    private val _personalityState = MutableStateFlow(PersonalityUiState())
    val personalityState: StateFlow<PersonalityUiState> = _personalityState

    private val _diaryState = MutableStateFlow(DiaryUiState())
    val diaryState: StateFlow<DiaryUiState> = _diaryState

    private val _shopState = MutableStateFlow(ShopUiState())
    val shopState: StateFlow<ShopUiState> = _shopState

    val energy = energyRepo.energy

    private val _dailyCheckinState = MutableStateFlow(DailyCheckinUiState())
    val dailyCheckinState: StateFlow<DailyCheckinUiState> = _dailyCheckinState

    private val _vipState = MutableStateFlow(VipUiState())
    val vipState: StateFlow<VipUiState> = _vipState

    init {
        viewModelScope.launch {
            dailyCheckinRepo.observeDailyReward().collect { reward ->
                startRewardCountdown(reward)
            }
        }

        viewModelScope.launch {
            personalityRepo.observePersonality().collect { personality ->
                _personalityState.value = personality
            }
        }

        viewModelScope.launch {
            energyRepo.observeAutoRefresh()
        }

        initData()
    }

    private suspend fun subscribeVipAutoRenew(productId: String) {
        // A blank id fails at once without touching the signing flag.
        if (productId.isBlank()) {
            _events.emit(MainEvent.VIP_SUBSCRIBE_FAILED)
            return
        }

        _vipState.update { it.copy(signing = true) }

        val order: PaymentOrder? = try {
            vipRepo.subscribeVip(productId = productId, autoRenew = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.error(e, "[MainViewModel] Failed to create vip auto-renew payment.")
            null
        }

        // Cleared on both outcomes before the result is emitted, so the UI never stays in signing.
        _vipState.update { it.copy(signing = false) }
        if (order == null) {
            _events.emit(MainEvent.VIP_SUBSCRIBE_FAILED)
        } else {
            _vipPaymentEvents.emit(order)
        }
    }

    private fun startRewardCountdown(reward: DailyRewardState) {
        // Cancelled before parsing, so an unparseable reward leaves no countdown running.
        timerJob?.cancel()
        timerJob = null

        val claimedAt = b_2.d(reward.claimedAt) ?: return
        val nextClaim = b_2.d(reward.nextClaimAt) ?: return
        // 至少等待 1 秒
        val delayMillis = maxOf(nextClaim - claimedAt + 1000L, 1000L)

        timerJob = viewModelScope.launch {
            delay(delayMillis)
            loadDailyCheckin()
        }
    }

    fun refreshAll() {
        viewModelScope.launch(Dispatchers.IO) {
            // Overlapping calls wait their turn, so refreshes run one after another rather than
            // being skipped.
            refreshMutex.withLock {
                energyRepo.refresh()
            }
        }
    }

    fun selectTab(tab: ShopTab?) {
        // RESOURCE 页按 DRESS 页处理
        val selected = if (tab == ShopTab.RESOURCE) ShopTab.DRESS else tab
        _shopState.update { it.copy(selectedTab = selected, searchKeyword = null) }
    }

    fun setVipProductId(productId: String?) {
        _vipState.update { it.copy(productId = productId) }
    }

    fun setVipBusy(isBusy: Boolean) {
        _vipState.update { st ->
            // 锁定期间始终保持忙碌
            if (st.isBusyLocked) {
                st.copy(busy = true)
            } else {
                st.copy(busy = isBusy)
            }
        }
    }

    fun purchaseProduct(productId: String) {
        // Resolved from the current list before launching. An unknown id is purchased with a null
        // source.
        val product = _shopState.value.products.firstOrNull { it.productId == productId }
        val source = product?.source
        viewModelScope.launch(Dispatchers.IO) {
            shopRepo.purchase(productId, source)
        }
    }

    fun promptWhenReady() {
        val currentState = _shopState.value
        // Checked against the state at call time. A claim is skipped while products are loading.
        if (!currentState.loading && currentState.dailyDiamondReward.claimable) {
            viewModelScope.launch(Dispatchers.IO) {
                shopRepo.claimDailyDiamondReward()
            }
        }
    }

    fun resetState() {
        timerJob?.cancel()
        timerJob = null
        vipRepo.clear()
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
            val item = st.items.firstOrNull { it.equipped }
            // An equipped HIDDEN item keeps the current category. With nothing equipped, the
            // category is kept and the selection becomes null.
            val category = item?.category
                ?.takeUnless { it == DressCategory.HIDDEN }
                ?: st.activeCategory

            st.copy(
                activeCategory = category,
                selectedItemId = item?.itemId
            )
        }
    }

    fun stopDriving() {
        drivingStateRepo.stopDriving()
    }

    /**
     * 执行退出登录，成功后重置状态
     */
    suspend fun logout(): Boolean {
        val success = accountRepo.logout()
        // State is kept when logout fails.
        if (success) {
            resetState()
        }
        return success
    }

    fun initData() {
        accountRepo.refreshAccount()

        startRoomSync()

        viewModelScope.launch(Dispatchers.IO) {
            _dressState.value = dressRepo.loadDressState()
        }

        // The first sync is not forced. Forced syncs come only from matching room snapshots.
        syncAppearance(false)

        refreshAll()

        loadBalance()

        loadDailyCheckin()

        loadDiary()

        loadShopItems()
    }

    fun loadDailyCheckin() {
        viewModelScope.launch(Dispatchers.IO) {
            dailyCheckinRepo.refreshDailyCheckin()
        }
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
                    syncAppearance(force = true)
                }
        }
    }

    fun loadDiary() {
        viewModelScope.launch(Dispatchers.IO) {
            _diaryState.value = diaryRepo.loadDiaries()
        }
    }

    fun syncAppearance(force: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            dressRepo.syncAppearance(force)
        }
    }

    fun loadBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            accountRepo.loadBalance()
        }
    }

    // 拉取可见房间列表
    fun loadRooms() {
        viewModelScope.launch(Dispatchers.IO) {
            roomRepo.fetchVisibleRooms()
        }
    }

    fun loadShopItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val products = shopRepo.loadProducts()
            _shopState.update { it.copy(products = products) }
        }
    }

    fun applySelectedAsset() {
        val asset = _dressState.value.selectedAsset() ?: return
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
            _dressState.update { it.copy(applying = true, applyingItemId = asset.itemId) }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    dressRepo.applyAsset(asset)
                } finally {
                    // Released in finally so a failing applyAsset does not block every later
                    // apply.
                    applyMutex.unlock()
                }
            }
        }
    }

    fun setAssetId(assetId: String) {
        _dressState.update { it.copy(selectedItemId = assetId) }
    }

    fun selectSkin() {
        _dressState.update { st ->
            val skinId = st.items.firstOrNull { it.category == DressCategory.SKIN && it.equipped }?.itemId
                ?: st.items.firstOrNull { it.category == DressCategory.SKIN }?.itemId
            st.copy(activeCategory = DressCategory.SKIN, selectedItemId = skinId)
        }
    }

    fun setCategory(category: AssetCategory) {
        // Changing category clears any search keyword, as selectTab does.
        _shopState.update { it.copy(category = category, searchKeyword = null) }
    }

    fun setSearchKeyword(keyword: String?) {
        _shopState.update { it.copy(searchKeyword = keyword) }
    }
}
