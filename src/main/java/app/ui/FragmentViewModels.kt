package app.ui

import android.content.Context
import app.bear.DefaultBearModel
import app.floating2.FloatingLive2dManager
import app.main.MainViewModel
import app.repository.AccountRepository
import app.room.RoomUiState
import app.room.RoomViewModel
import com.ixtabex.carpet.ui.module.ShopFragment
import kotlinx.coroutines.flow.StateFlow

/** The shop page's view model under the name ShopFragmentTask reads (ShopFragment.getShopViewModel). */
val ShopFragment.viewModel: MainViewModel
    get() = shopViewModel

/** The context the account's stored session and user info are read with. */
val AccountRepository.group: Context
    get() = context

/** The floating window's bear model, which SwitchCollector kind 6 moves between driving and idle. */
val FloatingLive2dManager.motionState: DefaultBearModel?
    get() = callState

/** The room state under the name the home page's collectors read. */
val RoomViewModel.uiState: StateFlow<RoomUiState>
    get() = uiStateFlow

/** Logging out of the account is clearing its local session (as MainViewModel.logout does). */
suspend fun AccountRepository.logout(): Boolean = clearLocalSession()
