package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carpet.UserSessionStore
import app.dialog.ViewModelRefreshTask
import app.repository.AccountRefreshTask
import app.repository.AccountRepository
import app.repository.EnergyRepository
import app.repository.VipStatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountViewModel(
    val accountRepo: AccountRepository,
    val energyRepo: EnergyRepository,
    val vipRepo: VipStatusRepository
) : ViewModel() {
    
    /**
     * Eagerly starts collecting when the view model is built, and the value stays null until the
     * session first emits.
     */
    @JvmField
    val accountStateFlow = SwitchFlow(0, accountRepo.observeSession())
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    
    val carStateFlow = UserSessionStore.observeUserInfo(accountRepo.group)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine emits nothing until both inputs have a value. carStateFlow always has one, so the
     * first pair waits on the avatar selection.
     */
    val combinedStateFlow = combine(carStateFlow, UserSessionStore.observeUserAvatarSelection(accountRepo.group)) {
        c, u -> return@combine Pair(c, u)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null as Pair<Any?, Any?>?)

    @JvmField
    val energyFlow = energyRepo.account
    @JvmField
    val vipFlow = vipRepo.vipStatusFlow

    /** The stored avatar selection alone, held while the view model lives. */
    val avatarSelectionFlow = UserSessionStore.observeAvatarSelection(accountRepo.group)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The flows above under the names the profile screen's Java listeners read (.a or .state). */
    @JvmField val user = StateFlowRef(carStateFlow)
    @JvmField val userInfo = user
    @JvmField val userInfoState = user
    @JvmField val avatarSelection = StateFlowRef(avatarSelectionFlow)
    @JvmField val energy = StateFlowRef(energyFlow)
    @JvmField val vip = StateFlowRef(vipFlow)

    /** The account repository under the name the profile listeners read. */
    @JvmField val repository: AccountRepository = accountRepo

    var refreshJob: Job? = null

    /**
     * The result is whatever logout returns, and the expiry job is cleared only when it returns
     * true.
     */
    suspend fun syncVip(): Boolean {
        val result = accountRepo.logout()
        if (result) {
            vipRepo.clearExpiryJob()
        }
        return result
    }
    
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        accountRepo.scope.launch(block = AccountRefreshTask(null, accountRepo, null, 0) as suspend CoroutineScope.() -> Unit)
        
        // Only one view-model refresh runs at a time. The repository refresh above runs in the
        // repository's scope, so it is not cancelled here.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.Default, block = ViewModelRefreshTask(3, null, this) as suspend CoroutineScope.() -> Unit)
    }

    /** Asks for the VIP status again: the VIP half of refresh. */
    fun loadVipStatus() {
        viewModelScope.launch { SafeRequestCoroutine(this@AccountViewModel, 1).run() }
    }

    /** After a login on the profile page: refresh the account and the VIP status. */
    fun confirm() = refresh()

    /** The profile page's logout: the same as syncVip (log out, then drop the VIP expiry job). */
    suspend fun logout(): Boolean = syncVip()
}
