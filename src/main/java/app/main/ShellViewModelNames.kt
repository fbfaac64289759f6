package app.main

import app.repository.CarDrivingStateRepository
import app.repository.PermissionRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

// The MainViewModel flows under the names ShellCoroutine reads them with. Each one goes to the
// collector kind that handles that flow: ShellCollector kinds are MainShellActionHandler's,
// ShellStateAction kinds are ShellCheckinCoroutine's.

/** ShellCollector 0: daily diamond reward claims. */
val MainViewModel.sceneReloadRequests get() = dailyDiamondRewardEvents

/** ShellCollector 1: the diary state (re-applies the diary locale). */
val MainViewModel.uiRequestState get() = diaryState

/** ShellCollector 3: the events shown as toasts. */
val MainViewModel.resetPanelsRequests get() = events

/** ShellCollector 4: VIP orders to pay. */
val MainViewModel.unlockMessages get() = vipPaymentEvents

/** ShellStateAction 0: the daily check-in state. */
val MainViewModel.adProviderCountdown get() = dailyCheckinState

/** ShellStateAction 1: the energy account (top bar). */
val MainViewModel.textState get() = energy

/** ShellStateAction 2: the shop state (bottom bar diamond balance). */
val MainViewModel.showAdWarning get() = shopState

/** Room privacy confirmed: the daily check-in is loaded afresh, as MainActivity does once its gates open. */
fun MainViewModel.onRoomPrivacyConfirmed() {
    resetDailyCheckinState()
    loadDailyCheckin()
}

/**
 * The car and location permission set-up of the driving state, run once the room privacy is
 * confirmed; state is the driving flag the bear follows.
 */
class ShellDrivingLoader(
    private val repository: CarDrivingStateRepository,
    @JvmField val state: Flow<Boolean>
) {
    /** Completed once the permissions were set up. */
    @JvmField val loaded = CompletableDeferred<Unit>()

    suspend fun runLoad(requestPermissions: suspend (PermissionRequest) -> Boolean): Boolean =
        repository.ensureCarPermissions(requestPermissions)
}

/** ShellCoroutine kind 14's permission request: kind 1 asks for the location permissions. */
class ShellLoadAction(
    private val activity: com.ixtabex.carpet.ui.MainShellActivity,
    private val kind: Int
) : suspend (PermissionRequest) -> Boolean {
    override suspend fun invoke(request: PermissionRequest): Boolean =
        activity.requestLocationPermissions(request.permissions)
}

/** syncMainShell: the dress state whose outfit the shell's bear wears. */
val MainViewModel.uiState get() = dressState
